package net.minecraft.util.text;

/** Stand-in: the game's plain chat text. */
public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
