/*
 * Block item for an image panel that supplies a client renderer built on first request. The
 * mjVariant flag is false unless the three-argument constructor is used, and it is passed into
 * that renderer.
 */
package fr.lordedor.item;

import fr.lordedor.client.ImagePanelItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ImagePanelItem extends BlockItem {
    /**
     * Fixed at construction and read only when the renderer is created.
     */
    private final boolean mjVariant;

    public ImagePanelItem(Block block, Properties properties) {
        this(block, properties, false);
    }

    public ImagePanelItem(Block block, Properties properties, boolean mjVariant) {
        super(block, properties);
        this.mjVariant = mjVariant;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ImagePanelItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created on the first getCustomRenderer call and reused afterwards, so each
                // extension instance holds at most one renderer.
                if (renderer == null) {
                    renderer = new ImagePanelItemRenderer(mjVariant);
                }
                return renderer;
            }
        });
    }
}
