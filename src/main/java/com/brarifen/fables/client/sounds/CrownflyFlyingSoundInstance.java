/*
 * Client-only looping sound tied to one crownfly. Each m_7788_ call copies the entity's m_20185_,
 * m_20186_ and m_20189_ values into f_119575_ to f_119577_ and sets f_119573_ from the entity's
 * motion. It stops the sound once m_213877_(), m_21224_() or isResting() reports true.
 */
package com.brarifen.fables.client.sounds;

import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrownflyFlyingSoundInstance extends AbstractTickableSoundInstance {

    private final CrownflyEntity crownfly;

    public CrownflyFlyingSoundInstance(CrownflyEntity crownfly) {
        super(FablesModSounds.CROWNFLY_LOOP.get(), SoundSource.NEUTRAL, SoundInstance.m_235150_());
        this.crownfly = crownfly;
        this.f_119575_ = (float) crownfly.m_20185_();
        this.f_119576_ = (float) crownfly.m_20186_();
        this.f_119577_ = (float) crownfly.m_20189_();
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.0F;
    }

    @Override
    public void m_7788_() {
        // The early return after stopping leaves every field as it was on the last live call.
        if (crownfly.m_213877_() || crownfly.m_21224_() || crownfly.isResting()) {
            m_119609_();
            return;
        }

        this.f_119575_ = (float) crownfly.m_20185_();
        this.f_119576_ = (float) crownfly.m_20186_();
        this.f_119577_ = (float) crownfly.m_20189_();

        float speed = (float) crownfly.m_20184_().m_165924_();

        // When m_20096_() is true, f_119573_ is 0 whatever the speed. Otherwise speed passes
        // through m_14036_ with 0.0F and 0.5F, then through m_14179_ with 0.0F and 1.2F.
        if (crownfly.m_20096_()) {
            this.f_119573_ = 0.0F;
        } else {
            this.f_119573_ = Mth.m_14179_(Mth.m_14036_(speed, 0.0F, 0.5F), 0.0F, 1.2F);
        }

        this.f_119574_ = 1.0F;
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public boolean m_7767_() {
        // Returns the inverse of crownfly.m_20067_(), read from the entity on each call rather
        // than stored.
        return !crownfly.m_20067_();
    }
}
