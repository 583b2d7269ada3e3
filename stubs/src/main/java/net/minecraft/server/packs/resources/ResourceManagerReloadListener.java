// Stand-in for Minecraft's ResourceManagerReloadListener: a listener run on each resource reload; no part of the mod.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener {
    /** onResourceManagerReload */
    void m_6213_(ResourceManager manager);
}
