// Stand-in for Forge's item pickup event, with the item entity and its stack.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public record EntityItemPickupEvent(Player getEntity, ItemEntity getItem) {
    public record ItemEntity(ItemStack m_32055_) {}
    public record ItemStack(String item, int m_41613_, List<String> tags) {
        public boolean m_204117_(String tag) { return tags.contains(tag); }
        public Component m_41786_() { return Component.m_237113_(item); }
    }
}
