// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    /** The translation key (translatable) or the text (literal). */
    public final String text;
    public final boolean translatable;
    private Style style = Style.f_131099_;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** The key of a translatable text (no language is loaded on this side), else the text. */
    @Override public String getString() { return text; }
    @Override public Style getStyle() { return style; }
    public MutableComponent withStyle(Style s) { style = s; return this; }
    public MutableComponent m_130948_(Style s) { return withStyle(s); }
}
