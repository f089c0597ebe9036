/*
 * Carries the client's mod list as UTF strings packed into one byte array. The handler decodes
 * them on the server and compares them with the allowed list. Only an exact match removes the
 * sender from ModListChecker.lastSeen, so a wrong list is never rejected here: it is left pending
 * until the timeout check kicks the player.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ModListPacket
{
    byte[] data;

    public ModListPacket(byte[] data)
    {
        this.data = data;
    }

    //Reading
    public ModListPacket(PacketBuffer buffer)
    {
        data = buffer.func_179251_a();
    }


    //Writing
    public static void encode(ModListPacket packet, PacketBuffer buffer)
    {
        // The array is written with its length, matching the read in the buffer constructor.
        buffer.func_179250_a(packet.data);
    }


    //Handling
    public static void handle(ModListPacket packet, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(()->
        {
            ByteArrayInputStream stream = new ByteArrayInputStream(packet.data);
            DataInputStream dataStream = new DataInputStream(stream);
            try {
                ArrayList<String> mods = new ArrayList<>();

                // Each readUTF takes a length prefix and that many bytes, and this loop reads
                // names until the array is used up.
                while (dataStream.available() > 0)
                {
                    mods.add(dataStream.readUTF());
                }

                ArrayList<String> checkedMods = new ArrayList<>();
                checkedMods.addAll((List<String>) AntiCheatConfig.CONFIG.allowedMods.get());

                // The client must report exactly the configured mods, no more and no fewer
                for (String checkedMod : (ArrayList<String>)checkedMods.clone())
                {
                    if (mods.contains(checkedMod))
                    {
                        // remove drops only the first copy, so reporting [a, a] against allowed
                        // [a] leaves one a and fails at the size check.
                        mods.remove(checkedMod);
                        checkedMods.remove(checkedMod);
                    }
                    else {
                        return;
                    }
                }
                if (mods.size() > 0)
                    return;
                else
                    ModListChecker.lastSeen.remove(contextSupplier.get().getSender().func_110124_au());

            } catch (IOException e) {
                // Malformed data is only printed; the entry stays and the timeout still applies.
                e.printStackTrace();
            }

        });
        context.setPacketHandled(true);

    }
}
