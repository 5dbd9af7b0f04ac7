// Stand-in for Minecraft's server player: what reaches its client is printed as "[NAME] ...".
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final String name;
    private final int permissionLevel;
    /**
     * Random for each instance, unlike Minecraft, where the UUID comes from the game profile.
     */
    private final UUID uuid = UUID.randomUUID();
    private Object level = "overworld";
    private double x, y, z;
    private float yRot, xRot;

    public ServerPlayer(String name, int permissionLevel, double x, double y, double z) {
        this.name = name; this.permissionLevel = permissionLevel; this.x = x; this.y = y; this.z = z;
    }

    private void show(Object line) { System.out.println("[" + name + "] " + line); }
    public void m_213846_(Component message) { show(message); }
    /**
     * Volume and pitch are ignored; only the sound and its category reach the output.
     */
    public void m_6330_(Object sound, SoundSource source, float volume, float pitch) { show("sound " + sound + " " + source); }
    public void m_143403_(GameType mode) { show("game mode " + mode); }
    public void m_7292_(MobEffectInstance effect) { show("effect " + effect); }
    public void m_8999_(Object level, double x, double y, double z, float yRot, float xRot) {
        this.level = level; this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
        show("teleport " + level + " " + x + " " + y + " " + z + " " + yRot + " " + xRot);
    }
    public Object m_284548_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public UUID m_20148_() { return uuid; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public boolean m_20310_(int level) { return permissionLevel >= level; }
}
