/*
 * Declares the block entity types of the lordedor namespace through a Forge DeferredRegister. Each
 * display block class in fr.lordedor.block that keeps its own data gets one type. Each entry is a
 * supplier, so a type is built only when the block entity type registry is populated. At that
 * moment the supplier reads its matching block from ModBlocks. REGISTRY must be attached to the
 * mod event bus for any entry to exist, and every block it names must already be registered by
 * ModBlocks.REGISTRY.
 */
package fr.lordedor.registry;

import fr.lordedor.block.HrpCarpetBlockEntity;
import fr.lordedor.block.HrpDisplayCarpetBlockEntity;
import fr.lordedor.block.HrpFloatingMjBlockEntity;
import fr.lordedor.block.HrpFloatingPanelBlockEntity;
import fr.lordedor.block.HrpSignBlockEntity;
import fr.lordedor.block.ImagePanelBlockEntity;
import fr.lordedor.block.ImagePanelMjBlockEntity;
import fr.lordedor.block.SlateTextBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * The namespace matches ModBlocks.REGISTRY, so each type id shares its path with the block it
     * serves, for example lordedor:hrp_sign for the hrp_sign block.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "lordedor");

    /**
     * The blocks listed after the factory are the ones this type may be attached to. A block whose
     * entity uses this type must appear among them.
     */
    public static final RegistryObject<BlockEntityType<HrpCarpetBlockEntity>> HRP_CARPET =
            REGISTRY.register("hrp_carpet",
                    () -> BlockEntityType.Builder.m_155273_(HrpCarpetBlockEntity::new,
                            ModBlocks.HRP_CARPET.get()
                    ).m_58966_(null));

    /**
     * One type serves both sign blocks, so the standing and the wall variant carry the same entity
     * class. Any further sign shape has to be added to this list too, or it cannot hold this
     * entity.
     */
    public static final RegistryObject<BlockEntityType<HrpSignBlockEntity>> HRP_SIGN =
            REGISTRY.register("hrp_sign",
                    () -> BlockEntityType.Builder.m_155273_(HrpSignBlockEntity::new,
                            ModBlocks.HRP_SIGN.get(),
                            ModBlocks.HRP_WALL_SIGN.get()
                    ).m_58966_(null));

    /**
     * ModBlocks.X.get() is called inside the supplier rather than when the class loads. A
     * RegistryObject only has a value once blocks are registered, so the call has to wait until
     * then.
     */
    public static final RegistryObject<BlockEntityType<HrpFloatingPanelBlockEntity>> HRP_FLOATING_PANEL =
            REGISTRY.register("hrp_floating_panel",
                    () -> BlockEntityType.Builder.m_155273_(HrpFloatingPanelBlockEntity::new,
                            ModBlocks.HRP_FLOATING_PANEL.get()
                    ).m_58966_(null));

    /**
     * The MJ variant has a type of its own with its own entity class. The plain floating panel's
     * type does not list this block.
     */
    public static final RegistryObject<BlockEntityType<HrpFloatingMjBlockEntity>> HRP_FLOATING_MJ =
            REGISTRY.register("hrp_floating_mj",
                    () -> BlockEntityType.Builder.m_155273_(HrpFloatingMjBlockEntity::new,
                            ModBlocks.HRP_FLOATING_MJ.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<HrpDisplayCarpetBlockEntity>> HRP_DISPLAY_CARPET =
            REGISTRY.register("hrp_display_carpet",
                    () -> BlockEntityType.Builder.m_155273_(HrpDisplayCarpetBlockEntity::new,
                            ModBlocks.HRP_DISPLAY_CARPET.get()
                    ).m_58966_(null));

    /**
     * IMAGE_PANEL and IMAGE_PANEL_MJ are likewise kept as two types, each bound to exactly one
     * block.
     */
    public static final RegistryObject<BlockEntityType<ImagePanelBlockEntity>> IMAGE_PANEL =
            REGISTRY.register("image_panel",
                    () -> BlockEntityType.Builder.m_155273_(ImagePanelBlockEntity::new,
                            ModBlocks.IMAGE_PANEL.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ImagePanelMjBlockEntity>> IMAGE_PANEL_MJ =
            REGISTRY.register("image_panel_mj",
                    () -> BlockEntityType.Builder.m_155273_(ImagePanelMjBlockEntity::new,
                            ModBlocks.IMAGE_PANEL_MJ.get()
                    ).m_58966_(null));

    /**
     * slate_text is the only slate block with a type. SLATE_BOARD in ModBlocks appears in no
     * builder here, so it holds no per-position data.
     */
    public static final RegistryObject<BlockEntityType<SlateTextBlockEntity>> SLATE_TEXT =
            REGISTRY.register("slate_text",
                    () -> BlockEntityType.Builder.m_155273_(SlateTextBlockEntity::new,
                            ModBlocks.SLATE_TEXT.get()
                    ).m_58966_(null));
}
