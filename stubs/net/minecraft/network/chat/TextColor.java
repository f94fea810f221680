// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.chat;

public class TextColor {
    private final int value;

    private TextColor(int value) { this.value = value; }

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }
    /** "#RRGGBB"; null when not a colour. */
    public static TextColor parseColor(String s) {
        if (!s.startsWith("#")) return null;
        try { return fromRgb(Integer.parseInt(s.substring(1), 16)); } catch (NumberFormatException e) { return null; }
    }
    public static TextColor m_131268_(String s) { return parseColor(s); }

    public int m_131265_() { return value; }

    @Override public String toString() { return String.format("#%06X", value); }
}
