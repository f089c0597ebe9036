package net.minecraft.client.gui;

/** Stand-in: the client's font renderer (no-op). */
public class FontRenderer {
}
