// Stand-in for Minecraft's chat hover event.
package net.minecraft.network.chat;

public record HoverEvent(Object action, Component value) {
    public interface Action { String f_130831_ = "SHOW_TEXT"; }
    public String toString() { return "{" + action + " " + value + "}"; }
}
