package net.minecraft.util.text;

/** Stand-in: the game's chat text. */
public interface ITextComponent {
    String getString();
}
