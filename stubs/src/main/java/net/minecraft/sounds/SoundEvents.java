// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11898_ = new SoundEvent();
}
