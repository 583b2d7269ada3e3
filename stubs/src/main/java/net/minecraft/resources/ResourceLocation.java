// Stand-in for Minecraft's ResourceLocation: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.resources;

/** A namespaced id "namespace:path"; namespace defaults to "minecraft". */
public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        // Throws IllegalArgumentException where Minecraft throws its own
        // ResourceLocationException.
        if (!validNamespace(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!validPath(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        // Text that starts with ':' gets an empty namespace here; Minecraft keeps "minecraft" for
        // it.
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft",
                id.indexOf(':') >= 0 ? id.substring(id.indexOf(':') + 1) : id);
    }

    /** tryParse: null when the text is no valid id. */
    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean validNamespace(String s) {
        return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    private static boolean validPath(String s) {
        return s.chars().allMatch(c -> c == '/' || c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
