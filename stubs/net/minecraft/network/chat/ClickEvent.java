// Stand-in for Minecraft's chat click event.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { COPY_TO_CLIPBOARD, RUN_COMMAND }
    public String toString() { return "{" + action + " " + value + "}"; }
}
