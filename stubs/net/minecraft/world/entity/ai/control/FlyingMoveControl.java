// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Moves in 3D at the flying speed; gravity is off while it has somewhere to go and, when it hovers in place, also while idle. */
public class FlyingMoveControl extends MoveControl {
    public final int maxTurn;
    public final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void tick() {
        // while it has somewhere to go it steers its height itself: no gravity
        if (hasWanted) f_24974_.m_20242_(true);
        else if (!hoversInPlace) f_24974_.m_20242_(false);
        super.tick();
    }

    @Override
    protected double speed() {
        return f_24974_.m_21051_(Attributes.f_22280_) != null ? value(Attributes.f_22280_) : super.speed();
    }
}
