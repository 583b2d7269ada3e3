// Stand-in for Forge's Dist: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.api.distmarker;

/** The stand-in always runs as CLIENT (a client with its integrated server). */
public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
