// Stand-in for Minecraft's sound registry entries.
package net.minecraft.sounds;

import java.util.Optional;

public interface SoundEvents {
    Optional<String> f_12210_ = Optional.of("f_12210_");
}
