// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.core.animation;

import java.util.*;

public final class RawAnimation {
    public record Stage(String animationName, boolean loop) {}

    public final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String name) { stages.add(new Stage(name, false)); return this; }
    public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }

    /** Stage names joined by ",", e.g. "IDLE". */
    @Override public String toString() { return String.join(",", stages.stream().map(Stage::animationName).toList()); }
}
