/*
 * Defines a key mapping with translation key key.fables.summon_crownfly, bound to V by default and
 * grouped under key.categories.fables.
 */
package com.brarifen.fables.client.keybinds;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class FablesKeybinds {

    public static final KeyMapping SUMMON_CROWNFLY = new KeyMapping(
            "key.fables.summon_crownfly",
            GLFW.GLFW_KEY_V,
            "key.categories.fables"
    );
}
