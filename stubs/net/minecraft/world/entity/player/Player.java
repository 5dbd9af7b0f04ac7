// Stand-in for Minecraft's player type, the supertype that events hand on.
package net.minecraft.world.entity.player;

public class Player {}
