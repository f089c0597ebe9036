package net.minecraftforge.server.permission;

/** Stand-in: Forge's default permission levels. */
public enum DefaultPermissionLevel {
    ALL, OP, NONE
}
