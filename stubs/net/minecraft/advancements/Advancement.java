// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements;

import com.google.gson.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** An advancement: id, parent and its data-file JSON (display, criteria, requirements). */
public class Advancement {
    public final ResourceLocation id;
    public final Advancement parent;
    /**
     * Keeps the built JSON and the criterion names, unlike Minecraft's Advancement, which holds
     * parsed display, rewards, criteria and requirements objects; this stub's Builder also has no
     * way to set rewards.
     */
    public final JsonObject json;
    public final List<String> criteria = new ArrayList<>();

    public Advancement(ResourceLocation id, Advancement parent, JsonObject json) {
        this.id = id; this.parent = parent; this.json = json;
        if (json.has("criteria")) criteria.addAll(json.getAsJsonObject("criteria").keySet());
    }

    public static class Builder {
        private Advancement parent;
        private JsonObject display;
        private final JsonObject criteria = new JsonObject();

        public static Builder m_138353_() { return new Builder(); }
        public Builder m_138398_(Advancement parent) { this.parent = parent; return this; }
        public Builder m_138371_(ItemLike icon, Component title, Component description, ResourceLocation background, FrameType frame, boolean showToast, boolean announceChat, boolean hidden) {
            display = new JsonObject();
            display.add("icon", CriterionTriggerInstance.obj("item", new JsonPrimitive(BuiltInRegistries.ITEM.getKey(icon.m_5456_()).toString())));
            display.add("title", Component.Serializer.toJsonTree(title));
            display.add("description", Component.Serializer.toJsonTree(description));
            if (background != null) display.addProperty("background", background.toString());
            display.addProperty("frame", frame.name().toLowerCase(Locale.ROOT));
            display.addProperty("show_toast", showToast);
            display.addProperty("announce_to_chat", announceChat);
            display.addProperty("hidden", hidden);
            return this;
        }
        public Builder m_138386_(String name, CriterionTriggerInstance criterion) { criteria.add(name, criterion.toJson()); return this; }

        /** Builds the advancement under id, hands it to the consumer and returns it. */
        public Advancement m_138389_(Consumer<Advancement> consumer, String id) {
            JsonObject o = new JsonObject();
            if (parent != null) o.addProperty("parent", parent.id.toString());
            if (display != null) o.add("display", display);
            o.add("criteria", criteria);
            JsonArray req = new JsonArray(); // every criterion is required
            for (String c : criteria.keySet()) { JsonArray a = new JsonArray(); a.add(c); req.add(a); }
            o.add("requirements", req);
            Advancement a = new Advancement(ResourceLocation.parse(id), parent, o);
            consumer.accept(a);
            return a;
        }
    }
}
