// Stand-in for Minecraft's LogoRenderer: the class the mod's title mixin targets; no part of the mod.
package net.minecraft.client.gui.components;

public class LogoRenderer {
}
