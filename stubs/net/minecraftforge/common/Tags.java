// Stand-in for Forge's common item tags.
package net.minecraftforge.common;

public interface Tags {
    interface Items { String STORAGE_BLOCKS = "forge:storage_blocks", INGOTS = "forge:ingots"; }
}
