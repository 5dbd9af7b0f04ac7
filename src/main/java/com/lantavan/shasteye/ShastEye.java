/*
 * Server-side monitoring mod that reports suspicious player activity to operators. Forge events
 * feed shared static state: pickups of large valuable stacks raise per-player suspicion counts and
 * append to per-player log files, breaks of two specific block kinds raise a per-player counter
 * that alerts past ten, and each server tick refreshes a TPS estimate. The /shast stats command
 * reads that state into a report with click actions, and /shast spy moves the calling operator to
 * a target in spectator mode. Alerts reach only online players passing a level-2 check.
 */
package com.lantavan.shasteye;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod("shasteye")
public class ShastEye {

    /**
     * Maps player UUID to the number of flagged pickups; nothing in this class removes entries, so
     * counts persist until restart.
     */
    private static final HashMap<UUID, Integer> dupeWarnings = new HashMap<>();
    /**
     * Counts breaks of either watched block per player, never reset here, so every break after the
     * tenth re-alerts.
     */
    private static final HashMap<UUID, Integer> oreCounter = new HashMap<>();
    private static double currentTPS = 20.0;
    private static long lastTickTime = 0;

    public ShastEye() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    private static Component getHeader() {
        return Component.m_237113_("👁 ")
            .m_7220_(Component.m_237113_("ShastCraft 3")
                .m_130938_(s -> s.m_131136_(true).m_131148_(TextColor.m_131268_("#9600FF"))))
            .m_7220_(Component.m_237113_(" 👁"));
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Root command gated by a level-2 permission check; both subcommands inherit that gate.
        event.getDispatcher().register(Commands.m_82127_("shast")
            .requires(source -> source.m_6761_(2))

            .then(Commands.m_82127_("stats").executes(context -> {
                CommandSourceStack source = context.getSource();

                source.m_288197_(ShastEye::getHeader, false);
                source.m_288197_(() -> Component.m_237113_(" "), false);

                // A single slow tick can trip this, since the TPS is not averaged: a tick that
                // takes 80 ms gives 12.5, below 15.
                String lagStr = currentTPS < 15 ? "§c§l⚠ ЕСТЬ" : "§2§l✔ НЕТ";
                source.m_288197_(() -> Component.m_237113_("  §8[§f1§8] §7Лаг-машины: " + lagStr), false);
                
                // This counts distinct flagged players, not pickups: one player flagged five times
                // gives 1.
                int count = dupeWarnings.size();
                String dupeStr = count > 0 ? "§c§l⚠ ЕСТЬ (" + count + ")" : "§2§l✔ ЧИСТО";
                source.m_288197_(() -> Component.m_237113_("  §8[§f2§8] §7Подозрения: " + dupeStr), false);

                source.m_288197_(() -> Component.m_237113_("  §8[§f3§8] §7Сервер TPS: §a§l" + String.format("%.2f", currentTPS)), false);

                // Relative path resolves against the server's working directory, the same
                // directory logAction writes into.
                File logPath = new File("shast_logs");
                Component logsBtn = Component.m_237113_("  §8[§f4§8] §d§nСкопировать путь к логам на сервере")
                    .m_130938_(s -> s.m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, logPath.getAbsolutePath()))
                    .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("§fНажми, чтобы скопировать путь"))));
                source.m_288197_(() -> logsBtn, false);

                source.m_288197_(() -> Component.m_237113_(" "), false);

                if (!dupeWarnings.isEmpty()) {
                    source.m_288197_(() -> Component.m_237113_("  §d§nЦели для проверки:"), false);
                    dupeWarnings.forEach((uuid, c) -> {
                        // Names come from the server's profile cache by UUID, falling back to "?"
                        // when the lookup is empty.
                        String name = ServerLifecycleHooks.getCurrentServer().m_129927_().m_11002_(uuid)
                                .map(p -> p.getName()).orElse("?");
                        
                        // Each line shows that player's own pickup count plus a button that runs
                        // the spy subcommand on the name.
                        Component pLine = Component.m_237113_("  §f▶ " + name + " §d[" + c + "] ")
                                .m_7220_(Component.m_237113_("§8[§dTP§8]")
                                    .m_130938_(st -> st.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/shast spy " + name))));
                        
                        source.m_288197_(() -> pLine, false);
                    });
                }
                // Returning 1 reports success to the dispatcher.
                return 1;
            }))

            .then(Commands.m_82127_("spy")
                .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(context -> {
                    ServerPlayer admin = context.getSource().m_81375_();
                    ServerPlayer target = EntityArgument.m_91474_(context, "target");
                    
                    // Mode switch, effect and teleport run in this order on the caller before it
                    // lands on the target.
                    admin.m_143403_(GameType.SPECTATOR);
                    // The arguments 9999 and 0 are the effect's duration and amplifier; the two
                    // false flags are passed for ambient and visibility.
                    admin.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 9999, 0, false, false));
                    // Moves the caller into the target's level at its coordinates and rotation.
                    admin.m_8999_(target.m_284548_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), target.m_146908_(), target.m_146909_());
                    return 1;
                })))
        );
    }

    @SubscribeEvent
    public void onPickup(EntityItemPickupEvent event) {
        // The pattern match skips any entity that is not a server player.
        if (event.getEntity() instanceof ServerPlayer p) {
            var stack = event.getItem().m_32055_();
            boolean isValuable = stack.m_204117_(Tags.Items.STORAGE_BLOCKS) || stack.m_204117_(Tags.Items.INGOTS);
            
            // Only a single picked-up stack of at least 32 counts: 31 ingots pass silently, 32 are
            // flagged, and each qualifying pickup adds one.
            if (isValuable && stack.m_41613_() >= 32) {
                dupeWarnings.put(p.m_20148_(), dupeWarnings.getOrDefault(p.m_20148_(), 0) + 1);
                broadcastAlert("§d§lДЮП", p.m_7755_().getString());
                logAction(p, "ДЮП: " + stack.m_41786_().getString());
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreak(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer p) {
            if (event.getState().m_60713_(Blocks.f_50089_) || event.getState().m_60713_(Blocks.f_152474_)) {
                int count = oreCounter.getOrDefault(p.m_20148_(), 0) + 1;
                oreCounter.put(p.m_20148_(), count);
                // With a fresh counter, breaks one to ten stay silent and the eleventh raises the
                // first alert.
                if (count > 10) broadcastAlert("§eX-Ray?", p.m_7755_().getString());
            }
        }
    }

    private void broadcastAlert(String reason, String name) {
        Component alert = Component.m_237113_("§0§l👁 §5§lShastCraft 3 §8» " + reason + " §8[§f" + name + "§8]");
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // The guard skips broadcasting whenever no server instance is available.
        if (server != null) {
            server.m_6846_().m_11314_().forEach(admin -> {
                // Each qualifying online player gets the chat line and a sound at full volume and
                // pitch.
                if (admin.m_20310_(2)) {
                    admin.m_213846_(alert);
                    admin.m_6330_(SoundEvents.f_12210_.get(), SoundSource.AMBIENT, 1f, 1f);
                }
            });
        }
    }

    private void logAction(ServerPlayer p, String info) {
        File dir = new File("shast_logs");
        // The log directory is created on first write.
        if (!dir.exists()) dir.mkdirs();
        // The true flag appends, so each player's file grows by one line per event; exceptions are
        // swallowed so a logging failure never interrupts the pickup handler.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, p.m_7755_().getString() + ".txt"), true))) {
            // The int casts truncate toward zero, so X -3.7 is logged as -3.
            out.println("[" + LocalDateTime.now() + "] " + info + " | X:" + (int)p.m_20185_() + " Z:" + (int)p.m_20189_());
        } catch (Exception ignored) {}
    }

    // Estimates TPS from the wall-clock time between consecutive server ticks, capped at 20.
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            long now = System.currentTimeMillis();
            // The first tick only records a timestamp, and a zero diff is skipped to avoid
            // dividing by zero; 50 ms between ticks gives exactly 20.
            if (lastTickTime != 0) {
                long diff = now - lastTickTime;
                if (diff > 0) {
                    currentTPS = Math.min(20.0, 1000.0 / diff);
                }
            }
            lastTickTime = now;
        }
    }
}
