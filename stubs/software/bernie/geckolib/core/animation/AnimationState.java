// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.*;

public class AnimationState<T extends GeoAnimatable> {
    private final float partialTick;
    private final boolean moving;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    AnimationController<T> controller;

    /**
     * Drops the animatable and never reads moving, while GeckoLib returns both from
     * getAnimatable() and isMoving().
     */
    public AnimationState(T animatable, float partialTick, boolean moving) {
        this.partialTick = partialTick;
        this.moving = moving;
    }

    public float getPartialTick() { return partialTick; }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> ticket) { return (D) data.get(ticket); }
    public <D> void setData(DataTicket<D> ticket, D value) { data.put(ticket, value); }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
