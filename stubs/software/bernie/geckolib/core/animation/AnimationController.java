// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** Name, predicate and triggerable animations; process() records what plays (no keyframes). */
public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public final String name;
    private final AnimationStateHandler<T> handler;
    public final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    public RawAnimation currentAnimation; // null when stopped
    public String triggeredAnimation; // playing trigger name, until stopped
    private RawAnimation pending;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) { this(animatable, name, 0, handler); }

    public AnimationController(T animatable, int transitionTicks, AnimationStateHandler<T> handler) { this(animatable, "base_controller", transitionTicks, handler); }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void setAnimation(RawAnimation animation) { pending = animation; }

    public void tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return;
        triggeredAnimation = animName; // played from the next frame
    }

    public void stopTriggeredAnimation(String animName) {
        if (triggeredAnimation != null && (animName == null || animName.equals(triggeredAnimation))) {
            triggeredAnimation = null;
            currentAnimation = null;
        }
    }

    /** One frame: a triggered animation keeps playing, else the predicate decides; one the animation file lacks isn't played. */
    public PlayState process(AnimationState<T> state, Set<String> animations) {
        if (triggeredAnimation != null) {
            currentAnimation = playable(triggerableAnimations.get(triggeredAnimation), animations);
            return PlayState.CONTINUE;
        }
        state.controller = this;
        pending = null;
        PlayState result = handler.handle(state);
        currentAnimation = result == PlayState.STOP ? null : playable(pending, animations);
        return result;
    }

    private static RawAnimation playable(RawAnimation animation, Set<String> animations) {
        return animation != null && animation.stages.stream().allMatch(s -> animations.contains(s.animationName())) ? animation : null;
    }
}
