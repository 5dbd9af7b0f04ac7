// Stand-in for Forge's block events, with the broken block's state.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;

public interface BlockEvent {
    record BreakEvent(Player getPlayer, BlockState getState) {}
    record BlockState(String block) { public boolean m_60713_(String other) { return block.equals(other); } }
}
