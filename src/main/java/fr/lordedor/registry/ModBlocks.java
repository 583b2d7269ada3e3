/*
 * Registers the mod's blocks with a Forge DeferredRegister. Each block is a supplier that builds
 * it from its BlockBehaviour properties once the block registry is populated. The entries group
 * into a few kinds. There are two plain Blocks and display blocks whose entity types sit in
 * ModBlockEntities. Some display blocks come in pairs, a plain form and an MJ form that differ
 * only in their property chain. There are twelve crop blocks with one identical chain, a barley
 * top block, and two grape vines that differ by the item they are given. Other registries reach
 * these blocks through the RegistryObject fields and call get() only after registration.
 */
package fr.lordedor.registry;

import fr.lordedor.block.AsparagusCropBlock;
import fr.lordedor.block.BarleyCropBlock;
import fr.lordedor.block.BarleyCropTopBlock;
import fr.lordedor.block.BeanCropBlock;
import fr.lordedor.block.CabbageCropBlock;
import fr.lordedor.block.CeleryCropBlock;
import fr.lordedor.block.FennelCropBlock;
import fr.lordedor.block.FlaxCropBlock;
import fr.lordedor.block.GrapeVineBlock;
import fr.lordedor.block.HrpCarpetBlock;
import fr.lordedor.block.HrpDisplayCarpetBlock;
import fr.lordedor.block.HrpFloatingMjBlock;
import fr.lordedor.block.HrpFloatingPanelBlock;
import fr.lordedor.block.HrpSignBlock;
import fr.lordedor.block.HrpWallSignBlock;
import fr.lordedor.block.ImagePanelBlock;
import fr.lordedor.block.ImagePanelMjBlock;
import fr.lordedor.block.LeekCropBlock;
import fr.lordedor.block.LettuceCropBlock;
import fr.lordedor.block.RadishCropBlock;
import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.block.SwissChardCropBlock;
import fr.lordedor.block.TurnipCropBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All blocks of the mod, keyed by the ids given to register(). Under the "lordedor" namespace
 * these ids are saved in worlds and name models and loot tables, so renaming one breaks existing
 * content.
 */
public class ModBlocks {
    /**
     * Nothing declared below is constructed until REGISTRY is attached to the mod event bus.
     * Before that, the RegistryObject fields have no value to return.
     */
    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lordedor");

    /**
     * A bare Block with no class of its own. Its behaviour comes entirely from the property chain,
     * and no block entity type lists it.
     */
    public static final RegistryObject<Block> EXAMPLE_BLOCK = REGISTRY.register("example_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(2.0f)
                    .m_60999_()
            )
    );

    /**
     * Also a bare Block. Unlike SLATE_TEXT it has no block entity, so it stores no data per
     * position.
     */
    public static final RegistryObject<Block> SLATE_BOARD = REGISTRY.register("slate_board",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(1.5f, 6f)
                    .m_60918_(SoundType.f_154677_)
                    .m_60999_()
            )
    );

    /**
     * SlateTextBlock is paired with ModBlockEntities.SLATE_TEXT, which lists this block under the
     * same id. With PushReaction.DESTROY a piston breaks it instead of moving it together with its
     * block entity.
     */
    public static final RegistryObject<Block> SLATE_TEXT = REGISTRY.register("slate_text",
            () -> new SlateTextBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60955_()
                    .m_60966_()
                    .m_280170_()
                    .m_222994_()
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * HRP_SIGN and HRP_WALL_SIGN use the same property chain except for lootFrom. Both are listed
     * as valid blocks of the single ModBlockEntities.HRP_SIGN type.
     */
    public static final RegistryObject<Block> HRP_SIGN = REGISTRY.register("hrp_sign",
            () -> new HrpSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60978_(1.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()
            )
    );

    /**
     * lootFrom(HRP_SIGN) makes the wall sign use the standing sign's drops, so only hrp_sign needs
     * a loot table. It receives the RegistryObject, which Forge resolves lazily, so the standing
     * sign does not have to exist while this block is built.
     */
    public static final RegistryObject<Block> HRP_WALL_SIGN = REGISTRY.register("hrp_wall_sign",
            () -> new HrpWallSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60978_(1.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()
                    .lootFrom(HRP_SIGN)
            )
    );

    /**
     * HRP_CARPET and HRP_DISPLAY_CARPET share the same strength and sound. This one lacks the
     * m_60910_ call that the display carpet, the panels and the signs all make.
     */
    public static final RegistryObject<Block> HRP_CARPET = REGISTRY.register("hrp_carpet",
            () -> new HrpCarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
            )
    );

    /**
     * The plain floating panel. HRP_FLOATING_MJ below keeps the same sound but changes the
     * strength call and adds m_222994_ and PushReaction.BLOCK.
     */
    public static final RegistryObject<Block> HRP_FLOATING_PANEL = REGISTRY.register("hrp_floating_panel",
            () -> new HrpFloatingPanelBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_154677_)
                    .m_60955_()
            )
    );

    /**
     * Compared with HRP_FLOATING_PANEL, the strength call here takes -1.0f and 3600000.0f instead
     * of a single 0.3f. PushReaction.BLOCK stops pistons from moving or destroying it.
     * IMAGE_PANEL_MJ repeats this chain, differing only in the sound constant.
     */
    public static final RegistryObject<Block> HRP_FLOATING_MJ = REGISTRY.register("hrp_floating_mj",
            () -> new HrpFloatingMjBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60913_(-1.0f, 3600000.0f)
                    .m_60918_(SoundType.f_154677_)
                    .m_60955_()
                    .m_222994_()
                    .m_278166_(PushReaction.BLOCK)
            )
    );

    /**
     * This carpet adds m_60910_, unlike HRP_CARPET, and has its own entity type,
     * ModBlockEntities.HRP_DISPLAY_CARPET.
     */
    public static final RegistryObject<Block> HRP_DISPLAY_CARPET = REGISTRY.register("hrp_display_carpet",
            () -> new HrpDisplayCarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60910_()
                    .m_60955_()
            )
    );

    /**
     * Uses the carpets' sound constant rather than the floating panel's, with otherwise the same
     * calls as HRP_FLOATING_PANEL.
     */
    public static final RegistryObject<Block> IMAGE_PANEL = REGISTRY.register("image_panel",
            () -> new ImagePanelBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
            )
    );

    /**
     * The MJ form of IMAGE_PANEL. It differs from it in the same way that HRP_FLOATING_MJ differs
     * from HRP_FLOATING_PANEL.
     */
    public static final RegistryObject<Block> IMAGE_PANEL_MJ = REGISTRY.register("image_panel_mj",
            () -> new ImagePanelMjBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60913_(-1.0f, 3600000.0f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
                    .m_222994_()
                    .m_278166_(PushReaction.BLOCK)
            )
    );

    /**
     * This chain is repeated exactly by the eleven crops from CABBAGE_CROP to ASPARAGUS_CROP, so a
     * change to shared crop properties has to be made in each copy. Barley is the only crop with a
     * second block, BARLEY_CROP_TOP.
     */
    public static final RegistryObject<Block> BARLEY_CROP = REGISTRY.register("barley_crop",
            () -> new BarleyCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * Differs from BARLEY_CROP by leaving out m_60977_ and adding m_60955_. Every other call
     * matches the shared crop chain.
     */
    public static final RegistryObject<Block> BARLEY_CROP_TOP = REGISTRY.register("barley_crop_top",
            () -> new BarleyCropTopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_60955_()
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * From here to ASPARAGUS_CROP each entry differs only in id and block class.
     * PushReaction.DESTROY makes a piston break these crops instead of moving them.
     */
    public static final RegistryObject<Block> CABBAGE_CROP = REGISTRY.register("cabbage_crop",
            () -> new CabbageCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> BEAN_CROP = REGISTRY.register("bean_crop",
            () -> new BeanCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> FLAX_CROP = REGISTRY.register("flax_crop",
            () -> new FlaxCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> RADISH_CROP = REGISTRY.register("radish_crop",
            () -> new RadishCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> TURNIP_CROP = REGISTRY.register("turnip_crop",
            () -> new TurnipCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> FENNEL_CROP = REGISTRY.register("fennel_crop",
            () -> new FennelCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> LEEK_CROP = REGISTRY.register("leek_crop",
            () -> new LeekCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> CELERY_CROP = REGISTRY.register("celery_crop",
            () -> new CeleryCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> SWISS_CHARD_CROP = REGISTRY.register("swiss_chard_crop",
            () -> new SwissChardCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    public static final RegistryObject<Block> LETTUCE_CROP = REGISTRY.register("lettuce_crop",
            () -> new LettuceCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * The last crop entry. Each crop so far has a class of its own in fr.lordedor.block, whereas
     * the two vines below share GrapeVineBlock.
     */
    public static final RegistryObject<Block> ASPARAGUS_CROP = REGISTRY.register("asparagus_crop",
            () -> new AsparagusCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * The vines use a different sound constant from the crops and no m_60966_ call. Besides the
     * properties, GrapeVineBlock takes the ModItems field as a second argument, passed without a
     * get() call.
     */
    public static final RegistryObject<Block> BLACK_GRAPE_VINE = REGISTRY.register("black_grape_vine",
            () -> new GrapeVineBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60977_()
                    .m_60910_()
                    .m_60918_(SoundType.f_56757_)
                    .m_278166_(PushReaction.DESTROY),
                    ModItems.BLACK_GRAPES)
    );

    /**
     * The same construction as BLACK_GRAPE_VINE, with only the id and ModItems.WHITE_GRAPES
     * changed.
     */
    public static final RegistryObject<Block> WHITE_GRAPE_VINE = REGISTRY.register("white_grape_vine",
            () -> new GrapeVineBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60977_()
                    .m_60910_()
                    .m_60918_(SoundType.f_56757_)
                    .m_278166_(PushReaction.DESTROY),
                    ModItems.WHITE_GRAPES)
    );
}
