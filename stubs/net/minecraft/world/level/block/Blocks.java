// Stand-in for Minecraft's block registry entries.
package net.minecraft.world.level.block;

public interface Blocks {
    String f_50089_ = "diamond_ore", f_152474_ = "deepslate_diamond_ore";
}
