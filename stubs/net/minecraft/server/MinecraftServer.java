// Stand-in for the Minecraft 1.20.1 server, with a console on standard input (see README.md).
package net.minecraft.server;

import com.lantavan.shasteye.ShastEye;
import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public record MinecraftServer(List<ServerPlayer> m_11314_, Map<UUID, GameProfile> profiles) {
    public MinecraftServer m_6846_() { return this; }
    public MinecraftServer m_129927_() { return this; }
    public Optional<GameProfile> m_11002_(UUID uuid) { return Optional.ofNullable(profiles.get(uuid)); }

    public ServerPlayer player(String name) {
        for (ServerPlayer player : m_11314_) if (player.m_7755_().getString().equals(name)) return player;
        throw new IllegalArgumentException("No player was found");
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = ServerLifecycleHooks.server = new MinecraftServer(new ArrayList<>(), new HashMap<>());
        new ShastEye();
        Commands dispatcher = Commands.m_82127_("");
        MinecraftForge bus = MinecraftForge.EVENT_BUS;
        bus.post(new RegisterCommandsEvent(dispatcher));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] w = line.split(" ");
            try {
                switch (w[0]) {
                    case "join" -> {
                        ServerPlayer player = new ServerPlayer(w[1], Integer.parseInt(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
                        server.m_11314_.add(player);
                        server.profiles.put(player.m_20148_(), new GameProfile(w[1]));
                    }
                    case "pickup" -> bus.post(new EntityItemPickupEvent(server.player(w[1]), new EntityItemPickupEvent.ItemEntity(
                        new EntityItemPickupEvent.ItemStack(w[2], Integer.parseInt(w[3]), List.of(w).subList(4, w.length)))));
                    case "break" -> bus.post(new BlockEvent.BreakEvent(server.player(w[1]), new BlockEvent.BlockState(w[2])));
                    case "tick" -> {
                        Thread.sleep(Long.parseLong(w[1]));
                        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
                    }
                    // Unlike the real console, which runs commands as the server, any line outside
                    // the four verbs runs as the player named by its first word, with the command
                    // taken after the first slash.
                    default -> dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(server.player(w[0])));
                }
            } catch (Exception e) {
                // Any failure prints only its message, and the loop goes on with the next line.
                System.out.println(e.getMessage());
            }
        }
    }
}
