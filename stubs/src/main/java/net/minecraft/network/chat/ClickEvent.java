// Stand-in for Minecraft's ClickEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND, COPY_TO_CLIPBOARD }
}
