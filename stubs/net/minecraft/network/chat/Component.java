// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.chat;

/** A text: a translation key or a literal string, with a style. */
public interface Component {
    String getString();
    Style getStyle();

    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }
    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent m_237113_(String text) { return literal(text); }

    /** JSON form: {"translate": key} or {"text": text}, plus "color" ("#RRGGBB") when styled. */
    class Serializer {
        public static com.google.gson.JsonElement toJsonTree(Component c) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            MutableComponent m = (MutableComponent) c;
            o.addProperty(m.translatable ? "translate" : "text", m.text);
            if (m.getStyle().getColor() != null) o.addProperty("color", m.getStyle().getColor().toString());
            return o;
        }
        public static MutableComponent fromJson(com.google.gson.JsonElement json) {
            com.google.gson.JsonObject o = json.getAsJsonObject();
            MutableComponent m = o.has("translate") ? translatable(o.get("translate").getAsString()) : literal(o.get("text").getAsString());
            return o.has("color") ? m.withStyle(Style.EMPTY.withColor(TextColor.parseColor(o.get("color").getAsString()))) : m;
        }
    }
}
