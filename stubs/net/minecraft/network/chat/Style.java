// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style(null);
    public static final Style f_131099_ = EMPTY;
    private final TextColor color;

    private Style(TextColor color) { this.color = color; }

    public TextColor getColor() { return color; }
    public Style withColor(TextColor c) { return new Style(c); }
    public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
    public Style m_178520_(int rgb) { return withColor(rgb); }
}
