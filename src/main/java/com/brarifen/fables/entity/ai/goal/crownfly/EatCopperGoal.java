/*
 * Sends a tamed, idle crownfly to the nearest dropped item matching Items.f_151051_, uses up one
 * item from that stack on arrival, and starts molting. m_8036_ picks targetCopper. m_8056_ and
 * m_8037_ keep repathing toward it, and m_8037_ calls m_8041_ after eating, so the target is
 * cleared at once.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.entity.CrownflyEntity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EatCopperGoal extends Goal {

    private final CrownflyEntity crownfly;
    private ItemEntity targetCopper;

    public EatCopperGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Each early return is a cheap state check made before the entity scan below.
        if (!crownfly.m_21824_()) return false;
        if (crownfly.m_21827_()) return false;
        if (crownfly.m_5448_() != null) return false;
        if (crownfly.wantsToMolt()) return false;

        // Scans the crownfly's box grown by 8 through m_82400_ for live item entities holding the
        // matching item.
        List<ItemEntity> items = crownfly.m_9236_().m_6443_(
                ItemEntity.class,
                crownfly.m_20191_().m_82400_(8),
                item -> item.m_6084_() && item.m_32055_().m_150930_(Items.f_151051_)
        );

        if (items.isEmpty()) return false;

        // Picks the item with the smallest m_20280_ to the crownfly.
        targetCopper = items.stream()
                .min(Comparator.comparingDouble(crownfly::m_20280_))
                .orElse(null);

        return targetCopper != null;
    }

    @Override
    public boolean m_8045_() {
        // Drops the target if it is gone, its stack turned into another item, or the crownfly now
        // has a target.
        return targetCopper != null && targetCopper.m_6084_()
                && targetCopper.m_32055_().m_150930_(Items.f_151051_)
                && crownfly.m_5448_() == null;
    }

    @Override
    public void m_8056_() {
        moveToCopper();
    }

    @Override
    public void m_8037_() {
        if (targetCopper == null) return;

        // Repathing every tick follows the item if it moves.
        moveToCopper();
        crownfly.m_21563_().m_24960_(targetCopper, 30f, 30f);

        // Within 1.5 by m_20270_, one item is taken from the stack, and the entity is discarded
        // only when the stack becomes empty; a stack of 3 leaves 2 on the ground.
        if (crownfly.m_20270_(targetCopper) <= 1.5) {
            ItemStack stack = targetCopper.m_32055_();
            stack.m_41774_(1);
            if (stack.m_41619_()) {
                targetCopper.m_146870_();
            }
            crownfly.playEatCopperSound();
            crownfly.startMolting();
            crownfly.setState(CrownflyEntity.CrownflyState.FLYING);
            // Clearing targetCopper here makes m_8045_ return false on its next check.
            m_8041_();
        }
    }

    @Override
    public void m_8041_() {
        targetCopper = null;
        crownfly.m_21573_().m_26573_();
    }

    private void moveToCopper() {
        if (targetCopper != null) {
            crownfly.m_21573_().m_5624_(targetCopper, 1.25);
        }
    }
}
