/*
 * Runs the console class as a child java process for each test, pipes a script of console lines
 * into it and asserts on what it prints to standard output. Every script first joins player A with
 * permission level 2, so A can type the commands under test.
 */
package com.lantavan.shasteye;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

// Each test feeds the stand-in server's console, in a fresh JVM since the mod counts in statics.
public class ShastEyeTest {
    static String run(String input) throws Exception {
        Process console = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", "target/classes", "net.minecraft.server.MinecraftServer").start();
        console.getOutputStream().write(("join A 2 0 0 0\n" + input).getBytes(UTF_8));
        // Closing stdin ends the console's read loop, so the process exits and readAllBytes
        // returns; stderr is never read.
        console.getOutputStream().close();
        return new String(console.getInputStream().readAllBytes(), UTF_8);
    }

    @Test public void statsAfterOneTick() throws Exception {
        String out = run("tick 0\nA /shast stats");
        // The child inherits this working directory, so its shast_logs folder resolves to the same
        // absolute path as here.
        assertTrue(out, out.contains("✔ НЕТ") && out.contains("✔ ЧИСТО") && out.contains("l20.00")
            && out.contains("{COPY_TO_CLIPBOARD " + new File("shast_logs").getAbsolutePath() + "}{SHOW_TEXT §fНажми"));
    }

    @Test public void spy() throws Exception {
        assertTrue(run("join S 0 5 6 7\nA /shast spy S").contains("SPECTATOR\n[A] effect MobEffectInstance[effect=night_vision, duration=9999, amplifier=0, ambient=false, particles=false]\n[A] teleport overworld 5.0 6.0 7.0"));
    }

    @Test public void dupeFlagsBigTaggedStacksAlertsOpsAndLogs() throws Exception {
        File log = new File("shast_logs/S.txt");
        // Deleting the old log first means the check below sees only this run's entries.
        log.delete();
        String out = run("join S 1 1.5 0 -3.7\npickup S gold_ingot 31 forge:ingots\npickup S dirt 64 minecraft:dirt\n"
            + "pickup S gold_block 32 forge:storage_blocks\npickup S gold_ingot 64 forge:ingots\nA /shast stats");
        assertTrue(out, out.contains("[A] §0§l👁 §5§lShastCraft 3 §8» §d§lДЮП §8[§fS§8]\n[A] sound") && !out.contains("[S]")
            && out.contains("ЕСТЬ (1)") && out.contains("S §d[2] §8[§dTP§8]{RUN_COMMAND /shast spy S}"));
        // S joined at X 1.5, Z -3.7, so the expected X:1 Z:-3 means coordinates are truncated
        // toward zero.
        assertTrue(Files.readString(log.toPath()).contains("] ДЮП: gold_ingot | X:1 Z:-3"));
    }

    @Test public void xrayAlertsFromEleventhDiamondOre() throws Exception {
        // One deepslate and ten plain diamond ores make eleven breaks, and exactly one X-Ray alert
        // is expected.
        assertTrue(run("break A deepslate_diamond_ore\n" + "break A diamond_ore\n".repeat(10)).split("X-Ray").length == 2);
    }

    @Test public void slowTicksShowLag() throws Exception {
        assertTrue(run("tick 0\ntick 100\nA /shast stats").contains("Лаг-машины: §c§l⚠ ЕСТЬ"));
    }

    @Test public void commandErrors() throws Exception {
        // M at level 1 fails the requirement; equals also proves that nothing else is printed, not
        // even by the joins.
        assertTrue(run("join M 1 0 0 0\nM /shast stats\nA /shast spy Ghost").equals("Unknown or incomplete command\nNo player was found\n"));
    }
}
