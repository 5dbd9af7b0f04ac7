// Stand-in for Minecraft's chat click event.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_FILE, RUN_COMMAND }
    public String toString() { return "{" + action + " " + value + "}"; }
}
