// Stand-in for Minecraft's BlockEntityRendererProvider: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    /** What a renderer is built with. */
    class Context {
        private final Font font;

        public Context(Font font) {
            this.font = font;
        }

        /** With the font of Minecraft.getInstance(). */
        public Context() {
            this(Minecraft.m_91087_().f_91062_);
        }

        /** getFont */
        public Font m_173586_() {
            return font;
        }
    }
}
