// Stand-in for Forge's DistExecutor: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The side this process runs as: always the client in the stand-in. */
    public static final Dist CURRENT = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == CURRENT) toRun.get().run();
    }
}
