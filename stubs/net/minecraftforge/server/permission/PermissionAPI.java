package net.minecraftforge.server.permission;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;

/** Stand-in: Forge's default permission handler: a node has the level it was registered with. */
public class PermissionAPI {
    private static final Map<String, DefaultPermissionLevel> nodes = new HashMap<>();

    public static void registerNode(String node, DefaultPermissionLevel level, String description) {
        nodes.put(node, level);
    }

    public static boolean hasPermission(PlayerEntity player, String node) {
        DefaultPermissionLevel level = nodes.get(node);
        return level == DefaultPermissionLevel.ALL || level == DefaultPermissionLevel.OP && player.op;
    }
}
