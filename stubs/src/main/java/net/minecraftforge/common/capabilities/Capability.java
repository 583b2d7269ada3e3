// Stand-in for Forge's Capability: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.common.capabilities;

/** A named kind of capability. */
public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
