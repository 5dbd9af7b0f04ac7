// Stand-in for Minecraft's player argument: the word typed names an online player.
package net.minecraft.commands.arguments;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class EntityArgument {
    public static EntityArgument m_91466_() { return new EntityArgument(); }
    public static ServerPlayer m_91474_(Commands.Context context, String name) {
        return ServerLifecycleHooks.getCurrentServer().player(context.arguments().get(name));
    }
}
