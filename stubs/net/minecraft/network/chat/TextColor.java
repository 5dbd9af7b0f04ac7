// Stand-in for Minecraft's text colour: an RGB value parsed from "#RRGGBB".
package net.minecraft.network.chat;

public class TextColor {
    public static Integer m_131268_(String hex) { return Integer.valueOf(hex.substring(1), 16); }
}
