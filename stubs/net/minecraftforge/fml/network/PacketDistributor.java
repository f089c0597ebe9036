package net.minecraftforge.fml.network;

/** Stand-in: Forge's packet targets: ALL reaches every player. */
public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketDistributor noArg() {
        return this;
    }
}
