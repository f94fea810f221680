// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** No audio: records queued sounds and ticks the playing tickable ones. */
public class SoundManager {
    public final List<TickableSoundInstance> queued = new ArrayList<>();
    public final List<TickableSoundInstance> playing = new ArrayList<>(); // allowed to play, not stopped

    public void m_120372_(TickableSoundInstance sound) {
        queued.add(sound);
        if (sound.m_7767_()) playing.add(sound);
    }

    public void tick() {
        playing.removeIf(s -> {
            if (!s.m_7801_()) s.m_7788_();
            return s.m_7801_();
        });
    }
}
