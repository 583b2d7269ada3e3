/*
 * Draws a display carpet block entity: the carpet's own block model when shouldShowCarpet allows
 * it, then the contents of nine slots on a 3x3 grid over the block. Each non-empty slot shows one
 * to five single-item copies, each raised a little higher and nudged by fixed per-copy offsets and
 * tilts so they read as a pile. Grid positions are laid out as if the block faced south, then
 * turned to the block's facing, and each item's yaw is turned by the same facing. Visibility reads
 * the shared flag in HrpDisplayCarpetVisibility, a key mapping and the local player's hands.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.lordedor.block.HrpDisplayCarpetBlock;
import fr.lordedor.block.HrpDisplayCarpetBlockEntity;
import fr.lordedor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.data.ModelData;

public class HrpDisplayCarpetRenderer implements BlockEntityRenderer<HrpDisplayCarpetBlockEntity> {

    private final ItemRenderer itemRenderer;

    /**
     * Centre of each grid column or row in block units, indexed by slot % 3 or slot / 3; the cells
     * sit 0.31 apart and stay inside the block.
     */
    private static final double[] POSITIONS = {0.19, 0.50, 0.81};
    private static final float ITEM_SCALE = 0.31F;
    /**
     * Caps the copies drawn per slot and must match the length of every per-copy array below,
     * since copy indexes them directly.
     */
    private static final int MAX_VISIBLE_COPIES = 5;

    // Small per-copy offsets so stacked copies look like a loose pile
    private static final double[] OFFSET_X = {0.000, 0.013, -0.011, 0.017, -0.015};
    private static final double[] OFFSET_Z = {0.000, -0.012, 0.014, 0.010, -0.017};
    private static final float[] ROTATION_Y = {0.0F, 4.0F, -4.5F, 6.0F, -3.0F};
    private static final float[] TILT_X = {0.0F, 1.0F, -1.2F, 0.8F, -0.7F};
    private static final float[] TILT_Z = {0.0F, -1.0F, 1.3F, -0.8F, 1.1F};

    public HrpDisplayCarpetRenderer(BlockEntityRendererProvider.Context context) {
        // The item renderer is fetched from the global client, not from the provider context,
        // which goes unused.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_6922_(
            HrpDisplayCarpetBlockEntity carpet,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        // Without a level nothing is drawn; the same level is later handed to the item renderer.
        if (carpet.m_58904_() == null) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();

        // The block model is drawn from this renderer, so it appears only when shouldShowCarpet
        // agrees, while the items below always draw.
        if (shouldShowCarpet(minecraft)) {
            BakedModel model = minecraft.m_91289_().m_110910_(carpet.m_58900_());

            // A tint of 1,1,1 leaves the model's colours as baked; the buffer's render type is
            // chosen from the block state.
            minecraft.m_91289_().m_110937_().renderModel(
                    poseStack.m_85850_(),
                    bufferSource.m_6299_(ItemBlockRenderTypes.m_109284_(carpet.m_58900_(), false)),
                    carpet.m_58900_(),
                    model,
                    1.0F,
                    1.0F,
                    1.0F,
                    packedLight,
                    packedOverlay,
                    ModelData.EMPTY,
                    null
            );
        }

        Direction facing = carpet.m_58900_().m_61143_(HrpDisplayCarpetBlock.FACING);

        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = carpet.m_8020_(slot);

            if (stack.m_41619_()) {
                continue;
            }

            // Slot 5 gives column 2 and row 1, so x 0.81 and z 0.50 before rotation.
            int column = slot % 3;
            int row = slot / 3;

            // Empty stacks were skipped, so this is 1 to 5: a count of 64 draws 5 copies, a count
            // of 2 draws 2.
            int visibleCopies = Math.min(stack.m_41613_(), MAX_VISIBLE_COPIES);

            for (int copy = 0; copy < visibleCopies; copy++) {
                double localX = POSITIONS[column] + OFFSET_X[copy];
                double localZ = POSITIONS[row] + OFFSET_Z[copy];

                // For EAST, local (0.19, 0.50) becomes (0.50, 0.81).
                double[] position = rotatePosition(localX, localZ, facing);

                // Paired with the pop at the end of the loop, so each copy's transforms start
                // again from the block origin.
                poseStack.m_85836_();

                // Copy 0 sits at 0.085 and copy 4 at 0.157, so each copy lies above the one before
                // it.
                double height = 0.085D + copy * 0.018D;

                poseStack.m_85837_(
                        position[0],
                        height,
                        position[1]
                );

                poseStack.m_85841_(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);

                float facingRotation = getFacingRotation(facing);
                // (slot * 17) % 7 runs 0 to 6, giving a yaw shift from -1.65 to +1.65 degrees;
                // slot 2 gives 34 % 7 = 6, so (6 - 3) * 0.55 = 1.65.
                float slotVariation = ((slot * 17) % 7 - 3) * 0.55F;

                poseStack.m_252781_(
                        Axis.f_252436_.m_252977_(
                                facingRotation + 180.0F + ROTATION_Y[copy] + slotVariation
                        )
                );

                // The fixed 90-degree turn is combined with the copy's small tilt, so each copy
                // leans slightly differently.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F + TILT_X[copy]));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(TILT_Z[copy]));

                ItemStack displayed = stack.m_41777_();
                displayed.m_41764_(1);

                // The last argument, slot * 31 + copy, is distinct for each drawn copy; slot 2,
                // copy 3 gives 65.
                itemRenderer.m_269128_(
                        displayed,
                        ItemDisplayContext.FIXED,
                        packedLight,
                        packedOverlay,
                        poseStack,
                        bufferSource,
                        carpet.m_58904_(),
                        slot * 31 + copy
                );

                poseStack.m_85849_();
            }
        }
    }

    /**
     * Shown when the toggle is on, the show key is held down, or the local player holds a
     * display carpet in either hand.
     */
    private static boolean shouldShowCarpet(Minecraft minecraft) {
        if (HrpDisplayCarpetVisibility.isAlwaysVisible()) {
            return true;
        }

        if (ModKeyMappings.SHOW_HRP_DISPLAY_CARPETS.m_90857_()) {
            return true;
        }

        // Without a local player the hand check cannot run, so the carpet stays hidden unless one
        // of the two checks above passed.
        if (minecraft.f_91074_ == null) {
            return false;
        }

        return minecraft.f_91074_.m_21205_().m_150930_(ModItems.HRP_DISPLAY_CARPET.get())
                || minecraft.f_91074_.m_21206_().m_150930_(ModItems.HRP_DISPLAY_CARPET.get());
    }

    // Maps grid coordinates (laid out for SOUTH) to the block's facing
    private static double[] rotatePosition(double x, double z, Direction facing) {
        // NORTH mirrors both axes, EAST and WEST swap x and z: cell (0.19, 0.19) becomes (0.81,
        // 0.81) for NORTH and (0.81, 0.19) for WEST; UP and DOWN keep the south layout.
        return switch (facing) {
            case SOUTH -> new double[]{x, z};
            case NORTH -> new double[]{1.0D - x, 1.0D - z};
            case EAST -> new double[]{z, 1.0D - x};
            case WEST -> new double[]{1.0D - z, x};
            default -> new double[]{x, z};
        };
    }

    /**
     * Yaw in degrees that matches the quarter turns of rotatePosition; vertical facings fall back
     * to 0.
     */
    private static float getFacingRotation(Direction facing) {
        return switch (facing) {
            case SOUTH -> 0.0F;
            case NORTH -> 180.0F;
            case EAST -> 90.0F;
            case WEST -> -90.0F;
            default -> 0.0F;
        };
    }
}
