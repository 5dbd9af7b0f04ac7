// Stand-in for Minecraft's effect registry entries.
package net.minecraft.world.effect;

public interface MobEffects {
    String f_19611_ = "night_vision";
}
