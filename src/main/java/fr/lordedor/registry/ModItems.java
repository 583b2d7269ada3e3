/*
 * Declares every item the mod adds, each as a supplier queued on one DeferredRegister under the
 * "lordedor" namespace, so no item object is built while the class loads. Forge runs the suppliers
 * only once REGISTRY is attached to the mod event bus and the item registry event fires. Most
 * fields go through small private helpers that fix the Item.Properties pattern for a family:
 * materials, tools, weapons, fabrics, plain goods, single items and foods. Special cases call
 * REGISTRY.register directly with a mod-specific item class. Block items and seeds resolve their
 * block from ModBlocks inside the supplier, which relies on Forge registering blocks before items.
 */
package fr.lordedor.registry;

import fr.lordedor.item.BeanPodItem;
import fr.lordedor.item.ChalkItem;
import fr.lordedor.item.ClosedOysterItem;
import fr.lordedor.item.ConsumableFoodItem;
import fr.lordedor.item.CraftingRemainderItem;
import fr.lordedor.item.CustomImageItem;
import fr.lordedor.item.DrachmaPurseItem;
import fr.lordedor.item.DyeableFabricItem;
import fr.lordedor.item.FixedWeaponItem;
import fr.lordedor.item.ImagePanelItem;
import fr.lordedor.item.LiveOctopusItem;
import fr.lordedor.item.OffalCleaningItem;
import fr.lordedor.item.OysterItem;
import fr.lordedor.item.PlantableGrapeItem;
import fr.lordedor.item.SatchelItem;
import fr.lordedor.item.SlateBrushItem;
import fr.lordedor.item.WalkingStickItem;
import fr.lordedor.item.WoodBucketDrinkItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SignItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Items enregistrés par le mod.
 */
public class ModItems {
	
	/**
	 * Value passed to m_41503_ for every copper_ tool through registerTool; no copper tool passes
	 * its own number, so changing it changes all nine at once.
	 */
	private static final int BRONZE_TOOL_DURABILITY = 125;
	/**
	 * Used by every iron_ tool; at 250 it is twice the 125 of BRONZE_TOOL_DURABILITY.
	 */
	private static final int IRON_TOOL_DURABILITY = 250;
	
	/**
	 * Every field below is added to this register, and its string becomes the namespace of every
	 * id, so "fig" ends up as lordedor:fig. Ids must be unique within it and must be valid
	 * resource-location paths (lowercase, no spaces). It is declared before all item fields
	 * because static initializers run in text order and the helper methods read it.
	 */
	public static final DeferredRegister<Item> REGISTRY =
		DeferredRegister.create(ForgeRegistries.ITEMS, "lordedor");
	
	/**
	 * The BlockItem is built inside the supplier so that ModBlocks.EXAMPLE_BLOCK.get() runs during
	 * item registration. Calling get() directly in the field initializer would run before the
	 * block exists and throw.
	 */
	public static final RegistryObject<Item> EXAMPLE_BLOCK = REGISTRY.register("example_block",
			() -> new BlockItem(ModBlocks.EXAMPLE_BLOCK.get(), new Item.Properties()));
	
	/**
	 * Uses the same deferred block lookup as EXAMPLE_BLOCK and keeps default properties.
	 */
	public static final RegistryObject<Item> SLATE_BOARD = REGISTRY.register("slate_board",
			() -> new BlockItem(ModBlocks.SLATE_BOARD.get(), new Item.Properties()));
	
	// ITEMS SPÉCIFIQUES
	
	public static final RegistryObject<Item> CHALK = REGISTRY.register("chalk",
			() -> new ChalkItem(new Item.Properties().m_41503_(256)));
	/**
	 * CHALK above passes 256 to m_41503_, while this brush passes 1 to m_41487_. Both use their
	 * own item classes, so their in-world behaviour comes from those classes rather than from
	 * these properties.
	 */
	public static final RegistryObject<Item> BRUSH = REGISTRY.register("brush",
			() -> new SlateBrushItem(new Item.Properties().m_41487_(1)));
	
	
	// ----------------- FORGE / MATÉRIAUX ---------------------------------------------------------
	
	public static final RegistryObject<Item> COPPER_NUGGET = REGISTRY.register("copper_nugget",
			() -> new Item(new Item.Properties()));
	/**
	 * These metal parts are plain Items with untouched default Properties. The registerMaterial
	 * entries below all pass 64 to m_41487_, so moving these into that helper would change that
	 * property.
	 */
	public static final RegistryObject<Item> COPPER_PLATE = REGISTRY.register("copper_plate",
			() -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> IRON_PLATE = REGISTRY.register("iron_plate",
			() -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> COPPER_SPRINGS = REGISTRY.register("copper_springs",
			() -> new Item(new Item.Properties()));
	
	
	// ----------------- FORGE / COMPOSANTS --------------------------------------------------------

	public static final RegistryObject<Item> BRICK = registerMaterial("brick");
	/**
	 * registerMaterial, defined at the end of the class, applies m_41487_(64) to BRICK and to the
	 * thirteen ids after it.
	 */
	public static final RegistryObject<Item> COPPER_BUCKLE_BELT = registerMaterial("copper_buckle_belt");
	public static final RegistryObject<Item> COPPER_BUTTON = registerMaterial("copper_button");
	public static final RegistryObject<Item> COPPER_NAILS = registerMaterial("copper_nails");
	/**
	 * FABRIC is a plain material; the cloth pieces further down use the separate DyeableFabricItem
	 * class instead.
	 */
	public static final RegistryObject<Item> FABRIC = registerMaterial("fabric");
	public static final RegistryObject<Item> HANDLE_LONG = registerMaterial("handle_long");
	public static final RegistryObject<Item> HANDLE_SHORT = registerMaterial("handle_short");
	public static final RegistryObject<Item> IRON_BUCKLE_BELT = registerMaterial("iron_buckle_belt");
	public static final RegistryObject<Item> IRON_BUTTON = registerMaterial("iron_button");
	public static final RegistryObject<Item> IRON_NAILS = registerMaterial("iron_nails");
	public static final RegistryObject<Item> PEBBLES = registerMaterial("pebbles");
	public static final RegistryObject<Item> PLANKS = registerMaterial("planks");
	public static final RegistryObject<Item> ROCK = registerMaterial("rock");
	public static final RegistryObject<Item> WOODEN_BUTTON = registerMaterial("wooden_button");

	// Outils d'artisan
	public static final RegistryObject<Item> COPPER_CHISEL = registerTool("copper_chisel",
			BRONZE_TOOL_DURABILITY);
	/**
	 * registerTool sets only m_41503_ with the tier constant and never calls m_41487_, so these
	 * tools keep the default for that property. The copper and iron lists mirror each other name
	 * for name and differ only in that constant.
	 */
	public static final RegistryObject<Item> COPPER_COOK_KNIFE = registerTool("copper_cook_knife",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_HAMMER = registerTool("copper_hammer",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_HAMMER_CHISEL = registerTool("copper_hammer_chisel",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_PLIERS = registerTool("copper_pliers",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_SAW = registerTool("copper_saw",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_SEWING_KIT = registerTool("copper_sewing_kit",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_SICKLE = registerTool("copper_sickle",
			BRONZE_TOOL_DURABILITY);
	public static final RegistryObject<Item> COPPER_SPATULA = registerTool("copper_spatula",
			BRONZE_TOOL_DURABILITY);
	/**
	 * The iron tier starts here. Each entry passes IRON_TOOL_DURABILITY, so for example
	 * iron_chisel ends up with m_41503_(250).
	 */
	public static final RegistryObject<Item> IRON_CHISEL = registerTool("iron_chisel",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_COOK_KNIFE = registerTool("iron_cook_knife",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_HAMMER = registerTool("iron_hammer",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_HAMMER_CHISEL = registerTool("iron_hammer_chisel",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_PLIERS = registerTool("iron_pliers",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_SAW = registerTool("iron_saw",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_SEWING_KIT = registerTool("iron_sewing_kit",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_SICKLE = registerTool("iron_sickle",
			IRON_TOOL_DURABILITY);
	public static final RegistryObject<Item> IRON_SPATULA = registerTool("iron_spatula",
			IRON_TOOL_DURABILITY);


	// ----------------- CHARACTERS ----------------------------------------------------------------
	
	public static final RegistryObject<Item> HRP_SIGN = REGISTRY.register("hrp_sign",
			() -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.HRP_SIGN.get(), ModBlocks.HRP_WALL_SIGN.get()));
	
	/**
	 * HRP_SIGN above gives SignItem both the standing and the wall sign block, each resolved
	 * inside the supplier. This carpet, by contrast, is a plain BlockItem with default properties.
	 */
	public static final RegistryObject<Item> HRP_CARPET = REGISTRY.register("hrp_carpet",
			() -> new BlockItem(ModBlocks.HRP_CARPET.get(), new Item.Properties()));
	
	/**
	 * The floating panels and the display carpet pass 16 to m_41487_, unlike HRP_CARPET just
	 * above, which keeps the defaults.
	 */
	public static final RegistryObject<Item> HRP_FLOATING_PANEL = REGISTRY.register("hrp_floating_panel",
		() -> new BlockItem(ModBlocks.HRP_FLOATING_PANEL.get(), new Item.Properties().m_41487_(16)));
	
	public static final RegistryObject<Item> HRP_FLOATING_MJ = REGISTRY.register("hrp_floating_mj",
			() -> new BlockItem(ModBlocks.HRP_FLOATING_MJ.get(), new Item.Properties().m_41487_(16)));
	
	public static final RegistryObject<Item> HRP_DISPLAY_CARPET = REGISTRY.register("hrp_display_carpet",
			() -> new BlockItem(ModBlocks.HRP_DISPLAY_CARPET.get(), new Item.Properties().m_41487_(16)));
	
	/**
	 * ImagePanelItem takes the block first and the properties second, the reverse of BlockItem's
	 * argument order used elsewhere in this class.
	 */
	public static final RegistryObject<Item> IMAGE_PANEL = REGISTRY.register("image_panel",
			() -> new ImagePanelItem(ModBlocks.IMAGE_PANEL.get(), new Item.Properties().m_41487_(16)));
	
	/**
	 * Differs from IMAGE_PANEL only in its block, the MJ one, and in the trailing true argument.
	 */
	public static final RegistryObject<Item> IMAGE_PANEL_MJ = REGISTRY.register("image_panel_mj",
			() -> new ImagePanelItem(ModBlocks.IMAGE_PANEL_MJ.get(), new Item.Properties().m_41487_(16), true));
	
	/**
	 * A bare Item with m_41487_(1) and no subclass, so it adds no behaviour beyond vanilla Item.
	 */
	public static final RegistryObject<Item> IMAGE_PANEL_EDITOR = REGISTRY.register("image_panel_editor",
			() -> new Item(new Item.Properties().m_41487_(1)));
	
	/**
	 * CustomImageItem also defines the DisplayType values that registerWeapon receives below.
	 */
	public static final RegistryObject<Item> CUSTOM_ITEM = REGISTRY.register("custom_item",
			() -> new CustomImageItem(new Item.Properties().m_41487_(1)));
	
	// ----------------- WEAPONS -------------------------------------------------------------------

	public static final RegistryObject<Item> HOPLIT_SWORD_BRONZE = registerWeapon(
			"hoplit_sword_bronze", CustomImageItem.DisplayType.SWORD, 1.5f, 1.5f, 50, 0.22f, 0.18f);
	/**
	 * Weapons go through registerWeapon, which also hands the id to FixedWeaponItem. The five
	 * numbers follow its parameters in order: scaleInHand, scaleStowed, inHandPosition,
	 * stowedHeightOffset and gripShift. The three SWORD entries share identical values, so
	 * SPARTAN_BLADE_BRONZE gets 1.5 in hand, 1.5 stowed, position 50, offset 0.22 and shift 0.18.
	 */
	public static final RegistryObject<Item> SPARTAN_BLADE_BRONZE = registerWeapon(
			"spartan_blade_bronze", CustomImageItem.DisplayType.SWORD, 1.5f, 1.5f, 50, 0.22f, 0.18f);
	public static final RegistryObject<Item> DAGGER_BRONZE = registerWeapon(
			"dagger_bronze", CustomImageItem.DisplayType.SWORD, 1.5f, 1.5f, 50, 0.22f, 0.18f);
	/**
	 * The spear differs from the swords in its SPEAR type, a smaller scaleInHand of 1.35, and zero
	 * for both stowedHeightOffset and gripShift.
	 */
	public static final RegistryObject<Item> SPEAR_BRONZE = registerWeapon(
			"spear_bronze", CustomImageItem.DisplayType.SPEAR, 1.35f, 1.5f, 50, 0f, 0f);
	/**
	 * Registered directly rather than through registerWeapon. WalkingStickItem receives four
	 * values and neither the id nor a DisplayType.
	 */
	public static final RegistryObject<Item> WALKING_STICK = REGISTRY.register("walking_stick",
			() -> new WalkingStickItem(new Item.Properties().m_41487_(1),
					1.25f, 1.45f, 50, 0f));

	/**
	 * All four SHIELD entries, ARCHERY_TARGET included, share 1.45, 1.8, 60, a negative
	 * stowedHeightOffset of -0.28 and no grip shift. Changing the look of one shield means editing
	 * only its own line.
	 */
	public static final RegistryObject<Item> HOPLITE_SHIELD_BRONZE = registerWeapon(
			"hoplite_shield_bronze", CustomImageItem.DisplayType.SHIELD, 1.45f, 1.8f, 60, -0.28f, 0f);
	public static final RegistryObject<Item> FANCY_SHIELD = registerWeapon(
			"fancy_shield", CustomImageItem.DisplayType.SHIELD, 1.45f, 1.8f, 60, -0.28f, 0f);
	public static final RegistryObject<Item> SHIELD_WOOD_BRONZE = registerWeapon(
			"shield_wood_bronze", CustomImageItem.DisplayType.SHIELD, 1.45f, 1.8f, 60, -0.28f, 0f);
	public static final RegistryObject<Item> ARCHERY_TARGET = registerWeapon(
			"archery_target", CustomImageItem.DisplayType.SHIELD, 1.45f, 1.8f, 60, -0.28f, 0f);
	
	// ----------------- VÊTEMENTS -----------------------------------------------------------------
	
	private static RegistryObject<Item> registerFabric(String id) {
		// Each fabric piece is a DyeableFabricItem given m_41487_(16). These helpers can sit
		// between field groups because method declarations do not depend on field order; the only
		// field they read, REGISTRY, is already initialized above.
		return REGISTRY.register(id, () -> new DyeableFabricItem(new Item.Properties().m_41487_(16)));
	}
	private static RegistryObject<Item> registerItem(String id) {
		// Shared by most of the entries below that need no special class: furs, leather goods, raw
		// fish, organ cuts, sacks, whole cheeses, flax and fats. Every call passes 16 to m_41487_
		// and sets no FoodProperties.
		return REGISTRY.register(id, () -> new Item(new Item.Properties().m_41487_(16)));
	}
	private static RegistryObject<Item> registerSingleItem(String id) {
		// Same as registerItem but passes 1 to m_41487_. Only WOOD_BUCKET, BLOOD_BUCKET and
		// WAFFLE_MAKER use it.
		return REGISTRY.register(id, () -> new Item(new Item.Properties().m_41487_(1)));
	}
	
	/**
	 * Every entry from APRON to UNDERWEAR is dyeable through registerFabric; from ARMBANDS on, the
	 * entries switch to plain registerItem.
	 */
	public static final RegistryObject<Item> APRON = registerFabric("apron");
	public static final RegistryObject<Item> BLANKET = registerFabric("blanket");
	public static final RegistryObject<Item> CAPE = registerFabric("cape");
	public static final RegistryObject<Item> COAT = registerFabric("coat");
	public static final RegistryObject<Item> CURTAINS = registerFabric("curtains");
	public static final RegistryObject<Item> DRESS = registerFabric("dress");
	public static final RegistryObject<Item> FABRIC_BELT = registerFabric("fabric_belt");
	public static final RegistryObject<Item> GLOVES = registerFabric("gloves");
	public static final RegistryObject<Item> HANKY = registerFabric("hanky");
	public static final RegistryObject<Item> HEADBAND = registerFabric("headband");
	public static final RegistryObject<Item> ORNATE_BELT = registerFabric("ornate_belt");
	public static final RegistryObject<Item> PANTS = registerFabric("pants");
	public static final RegistryObject<Item> RIBBON = registerFabric("ribbon");
	public static final RegistryObject<Item> SCARF = registerFabric("scarf");
	public static final RegistryObject<Item> SHIRT = registerFabric("shirt");
	public static final RegistryObject<Item> SOCKS = registerFabric("socks");
	public static final RegistryObject<Item> UNDERWEAR = registerFabric("underwear");
	public static final RegistryObject<Item> ARMBANDS = registerItem("armbands");
	public static final RegistryObject<Item> BLACK_FUR = registerItem("black_fur");
	public static final RegistryObject<Item> BOOTS = registerItem("boots");
	
	// Bobine de coton
	public static final RegistryObject<Item> COIL = registerItem("coil");
	// Rouleau de coton (pleine bobine)
	public static final RegistryObject<Item> COILALL = REGISTRY.register("coilall",
		() -> new CraftingRemainderItem(new Item.Properties().m_41487_(16), ModItems.COIL));
	/**
	 * The supplier for COILALL above reads ModItems.COIL only when it runs, after class
	 * initialization, so the handle is non-null whatever the declaration order.
	 * CraftingRemainderItem receives that RegistryObject rather than a resolved Item.
	 */
	public static final RegistryObject<Item> FUR = registerItem("fur");
	public static final RegistryObject<Item> GREY_FUR = registerItem("grey_fur");
	public static final RegistryObject<Item> IRONWORK = registerItem("ironwork");
	public static final RegistryObject<Item> LEATHER_APRON = registerItem("leather_apron");
	public static final RegistryObject<Item> LEATHER_BELT = registerItem("leather_belt");
	public static final RegistryObject<Item> LEATHER_GLOVES = registerItem("leather_gloves");
	public static final RegistryObject<Item> LEATHER_LANYARD = registerItem("leather_lanyard");
	public static final RegistryObject<Item> LEATHER_NECKLACE = registerItem("leather_necklace");
	/**
	 * The purse and SATCHEL below pass 1 to m_41487_. Apart from the fabrics and COILALL, they are
	 * the only entries in this clothing group with their own class.
	 */
	public static final RegistryObject<Item> PURSE = REGISTRY.register("purse",
			() -> new DrachmaPurseItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SANDALS = registerItem("sandals");
	public static final RegistryObject<Item> SATCHEL = REGISTRY.register("satchel",
			() -> new SatchelItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> VEST = registerItem("vest");
	public static final RegistryObject<Item> WHITE_FUR = registerItem("white_fur");
	
	// ----------------- OTHER ---------------------------------------------------------------------

	// Drachme d'argent (stack 50)
	public static final RegistryObject<Item> SILVER_DRACHMA = REGISTRY.register("silver_drachma",
			() -> new Item(new Item.Properties().m_41487_(50)));
	
	// ----------------- ALIMENTS ------------------------------------------------------------------

	// Fruits
	public static final RegistryObject<Item> FIG = registerFood("fig", 2, 0.4f, 16);
	/**
	 * FIG above and both olives go through registerFood. BLACK_OLIVE is registered under the id
	 * "olive_black", not under its field name. Saved stacks, recipes and assets refer to that
	 * string, so the field can be renamed freely but the id cannot be changed without breaking
	 * those references.
	 */
	public static final RegistryObject<Item> OLIVE = registerFood("olive", 1, 0.5f, 8);
	public static final RegistryObject<Item> BLACK_OLIVE = registerFood("olive_black", 1, 0.5f, 8);
	/**
	 * The grapes bypass registerFood. PlantableGrapeItem gets the builder chain written out inline
	 * (2 and 0.3), a trailing 16, and the vine's RegistryObject instead of the block, so this
	 * supplier does no ModBlocks lookup.
	 */
	public static final RegistryObject<Item> BLACK_GRAPES = REGISTRY.register("black_grapes",
		() -> new PlantableGrapeItem(
			new Item.Properties().m_41487_(16)
				.m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_()),
			16, ModBlocks.BLACK_GRAPE_VINE));
	/**
	 * Identical to BLACK_GRAPES except for the vine handle.
	 */
	public static final RegistryObject<Item> WHITE_GRAPES = REGISTRY.register("white_grapes",
		() -> new PlantableGrapeItem(
			new Item.Properties().m_41487_(16)
				.m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_()),
			16, ModBlocks.WHITE_GRAPE_VINE));

	// Légumes / graines
	public static final RegistryObject<Item> ASPARAGUS = registerFood("asparagus", 2, 0.3f, 24);
	/**
	 * Seeds are ItemNameBlockItem instances bound to their crop block, which is resolved inside
	 * the supplier; that vanilla class keeps the item's own name rather than the block's. Seeds
	 * pass 64 to m_41487_, whereas the harvested crops get 16 from registerFood.
	 */
	public static final RegistryObject<Item> ASPARAGUS_SEEDS = REGISTRY.register("asparagus_seeds",
			() -> new ItemNameBlockItem(ModBlocks.ASPARAGUS_CROP.get(), new Item.Properties().m_41487_(64)));
	/**
	 * The arguments after the id are nutrition, saturation and eatingDuration, so FENNEL gets 3
	 * and 0.4 in its FoodProperties and 24 as eatingDuration.
	 */
	public static final RegistryObject<Item> FENNEL = registerFood("fennel", 3, 0.4f, 24);
	public static final RegistryObject<Item> FENNEL_SEEDS = REGISTRY.register("fennel_seeds",
			() -> new ItemNameBlockItem(ModBlocks.FENNEL_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> CELERY = registerFood("celery", 2, 0.3f, 24);
	public static final RegistryObject<Item> CELERY_SEEDS = REGISTRY.register("celery_seeds",
			() -> new ItemNameBlockItem(ModBlocks.CELERY_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> SWISS_CHARD = registerFood("swiss_chard", 2, 0.3f, 24);
	public static final RegistryObject<Item> SWISS_CHARD_SEEDS = REGISTRY.register("swiss_chard_seeds",
			() -> new ItemNameBlockItem(ModBlocks.SWISS_CHARD_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> LETTUCE = registerFood("lettuce", 2, 0.3f, 24);
	public static final RegistryObject<Item> LETTUCE_SEEDS = REGISTRY.register("lettuce_seeds",
			() -> new ItemNameBlockItem(ModBlocks.LETTUCE_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> BEETROOT = registerFood("beetroot", 3, 0.5f, 24);
	public static final RegistryObject<Item> RADISH = registerFood("radish", 2, 0.3f, 16);
	public static final RegistryObject<Item> RADISH_SEEDS = REGISTRY.register("radish_seeds",
			() -> new ItemNameBlockItem(ModBlocks.RADISH_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> TURNIP = registerFood("turnip", 3, 0.4f, 24);
	public static final RegistryObject<Item> TURNIP_SEEDS = REGISTRY.register("turnip_seeds",
			() -> new ItemNameBlockItem(ModBlocks.TURNIP_CROP.get(), new Item.Properties().m_41487_(64)));
	/**
	 * CABBAGE has the highest values in this vegetable group: 4 nutrition, 0.5 saturation (tied
	 * with BEETROOT) and 32 eatingDuration.
	 */
	public static final RegistryObject<Item> CABBAGE = registerFood("cabbage", 4, 0.5f, 32);
	public static final RegistryObject<Item> CABBAGE_SEEDS = REGISTRY.register("cabbage_seeds",
			() -> new ItemNameBlockItem(ModBlocks.CABBAGE_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> GARLIC = registerFood("garlic", 1, 0.2f, 16);
	public static final RegistryObject<Item> ONION = registerFood("onion", 3, 0.4f, 24);
	public static final RegistryObject<Item> LEEK = registerFood("leek", 3, 0.4f, 24);
	public static final RegistryObject<Item> LEEK_SEEDS = REGISTRY.register("leek_seeds",
			() -> new ItemNameBlockItem(ModBlocks.LEEK_CROP.get(), new Item.Properties().m_41487_(64)));

	// Noix / Fruits
	public static final RegistryObject<Item> PINE_NUT = registerFood("pine_nut", 1, 0.6f, 8);
	/**
	 * Nuts and fruits follow the same registerFood pattern; POMEGRANATE below has the top
	 * nutrition of this group, at 5.
	 */
	public static final RegistryObject<Item> ACORNS = registerFood("acorns", 2, 0.6f, 16);
	public static final RegistryObject<Item> CHESTNUTS = registerFood("chestnuts", 3, 0.7f, 16);
	public static final RegistryObject<Item> WALNUTS = registerFood("walnuts", 3, 0.8f, 16);
	public static final RegistryObject<Item> ALMONDS = registerFood("almonds", 2, 0.8f, 16);
	public static final RegistryObject<Item> PEAR = registerFood("pear", 4, 0.5f, 24);
	public static final RegistryObject<Item> BLACKBERRY = registerFood("blackberry", 1, 0.3f, 8);
	public static final RegistryObject<Item> PLUM = registerFood("plum", 3, 0.4f, 16);
	public static final RegistryObject<Item> QUINCE = registerFood("quince", 4, 0.5f, 32);
	public static final RegistryObject<Item> POMEGRANATE = registerFood("pomegranate", 5, 0.6f, 32);

	// Céréales
	public static final RegistryObject<Item> BARLEY = REGISTRY.register("barley",
			() -> new Item(new Item.Properties().m_41487_(64)));
	/**
	 * BARLEY is a plain Item given 64 with no FoodProperties; its seeds are the ones that place
	 * the barley crop.
	 */
	public static final RegistryObject<Item> BARLEY_SEEDS = REGISTRY.register("barley_seeds",
			() -> new ItemNameBlockItem(ModBlocks.BARLEY_CROP.get(), new Item.Properties().m_41487_(64)));

	/**
	 * The bean item is itself the ItemNameBlockItem that places BEAN_CROP. The pod is a separate
	 * BeanPodItem that passes 16.
	 */
	public static final RegistryObject<Item> BEANS = REGISTRY.register("beans",
			() -> new ItemNameBlockItem(ModBlocks.BEAN_CROP.get(), new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> BEAN_POD = REGISTRY.register("bean_pod",
			() -> new BeanPodItem(new Item.Properties().m_41487_(16)));
	
	/**
	 * Flax follows the same split as the other crops: the harvested item through registerItem
	 * (16), the seeds through 64.
	 */
	public static final RegistryObject<Item> FLAX = registerItem("flax");
	public static final RegistryObject<Item> FLAX_SEEDS = REGISTRY.register("flax_seeds",
			() -> new ItemNameBlockItem(ModBlocks.FLAX_CROP.get(), new Item.Properties().m_41487_(64)));

	// Animaux
	public static final RegistryObject<Item> LARD = registerItem("lard");
	public static final RegistryObject<Item> FAT = registerItem("fat");
	public static final RegistryObject<Item> BUTTER = registerItem("butter");
	/**
	 * These buckets are plain single items. The drinkable water and milk buckets further down use
	 * WoodBucketDrinkItem instead.
	 */
	public static final RegistryObject<Item> WOOD_BUCKET = registerSingleItem("wood_bucket");
	public static final RegistryObject<Item> BLOOD_BUCKET = registerSingleItem("blood_bucket");
	public static final RegistryObject<Item> WAFFLE_MAKER = registerSingleItem("waffle_maker");
	
	/**
	 * The pearl and the shell are plain goods. The closed oyster and the live octopus have their
	 * own classes, and the edible oyster is the OysterItem further down.
	 */
	public static final RegistryObject<Item> PEARL = registerItem("pearl");
	public static final RegistryObject<Item> OYSTER_SHELL = registerItem("oyster_shell");
	public static final RegistryObject<Item> OYSTER_CLOSED = REGISTRY.register("oyster_closed",
			() -> new ClosedOysterItem(new Item.Properties().m_41487_(16)));
	public static final RegistryObject<Item> CRAB = registerItem("crab");
	public static final RegistryObject<Item> TENTACLE_RAW = registerItem("tentacle_raw");
	public static final RegistryObject<Item> OCTOPUS_DEAD = registerItem("octopus_dead");
	public static final RegistryObject<Item> OCTOPUS_LIVE = REGISTRY.register("octopus_live",
			() -> new LiveOctopusItem(new Item.Properties().m_41487_(16)));
	// Poissons
	public static final RegistryObject<Item> FISH_FILLET = registerItem("fish_fillet");
	/**
	 * Raw fish and organ cuts come from registerItem, so they carry no FoodProperties; the cooked
	 * and dried versions below use registerFood.
	 */
	public static final RegistryObject<Item> RED_MULLET = registerItem("red_mullet");
	public static final RegistryObject<Item> SEA_BREAM = registerItem("sea_bream");
	public static final RegistryObject<Item> TUNA = registerItem("tuna");
	public static final RegistryObject<Item> MACKEREL = registerItem("mackerel");
	public static final RegistryObject<Item> ANCHOVY = registerItem("anchovy");
	public static final RegistryObject<Item> SARDINE = registerItem("sardine");
	public static final RegistryObject<Item> KIDNEY = registerItem("kidney");
	public static final RegistryObject<Item> CASINGS = registerItem("casings");
	public static final RegistryObject<Item> HEART = registerItem("heart");
	public static final RegistryObject<Item> TRIPE = registerItem("tripe");
	public static final RegistryObject<Item> LIVER = registerItem("liver");
	/**
	 * OFFAL is the only entry in this run with its own class, OffalCleaningItem.
	 */
	public static final RegistryObject<Item> OFFAL = REGISTRY.register("offal",
			() -> new OffalCleaningItem(new Item.Properties().m_41487_(16)));

	// Sacs de farine (stack 16)
	public static final RegistryObject<Item> FLOUR_SACK_BARLEY = registerItem("flour_sack_barley");
	public static final RegistryObject<Item> FLOUR_SACK_WHEAT = registerItem("flour_sack_wheat");
	public static final RegistryObject<Item> SACK_EMPTY = registerItem("sack_empty");
	
	/**
	 * Whole cheeses are plain goods; their sliced forms near the end are the registerFood entries.
	 */
	public static final RegistryObject<Item> CHEESE_MATURED = registerItem("cheese_matured");
	public static final RegistryObject<Item> CHEESE_FRESH = registerItem("cheese_fresh");
	
	// Seau d'eau (sans valeur nutritive)
	public static final RegistryObject<Item> WATER_BUCKET = REGISTRY.register("water_bucket",
			() -> new WoodBucketDrinkItem(new Item.Properties().m_41487_(1), false));
	
	// Seau de lait
	public static final RegistryObject<Item> MILK_BUCKET = REGISTRY.register("milk_bucket",
			() -> new WoodBucketDrinkItem(new Item.Properties().m_41487_(1)
					.m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2f).m_38765_().m_38767_()),
					true));

	/**
	 * WATER_BUCKET above gets no FoodProperties and false. MILK_BUCKET gets a builder with 1 and
	 * 0.2, true, and an extra m_38765_() call that no other builder in this class makes. Both pass
	 * 1 to m_41487_. From here on, the dishes return to registerFood.
	 */
	public static final RegistryObject<Item> WAFFLE = registerFood("waffle", 5, 0.6f, 32);
	public static final RegistryObject<Item> OMELETTE = registerFood("omelette", 6, 0.7f, 32);
	public static final RegistryObject<Item> FRIED_EGG = registerFood("fried_egg", 3, 0.5f, 24);
	public static final RegistryObject<Item> SOFTBOILED_EGG = registerFood("softboiled_egg", 3, 0.5f, 24);
	public static final RegistryObject<Item> HARDBOILED_EGG = registerFood("hardboiled_egg", 3, 0.5f, 24);
	public static final RegistryObject<Item> MUSSELS = registerFood("mussels", 2, 0.4f, 16);
	/**
	 * Built like the grapes: the builder chain is written inline (2 and 0.4) with a trailing 16,
	 * and OysterItem is used instead of ConsumableFoodItem.
	 */
	public static final RegistryObject<Item> OYSTER = REGISTRY.register("oyster",
			() -> new OysterItem(new Item.Properties().m_41487_(16)
				.m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.4f).m_38767_()), 16));
	public static final RegistryObject<Item> SHRIMP_BROWN = registerFood("shrimp_brown", 2, 0.4f, 16);
	public static final RegistryObject<Item> SHRIMP_PINK = registerFood("shrimp_pink", 2, 0.5f, 16);
	public static final RegistryObject<Item> CRAB_MEAT = registerFood("crab_meat", 3, 0.6f, 24);
	public static final RegistryObject<Item> TENTACLE_COOKED = registerFood("tentacle_cooked", 4, 0.6f, 24);
	public static final RegistryObject<Item> FISH_FILLET_COOKED = registerFood("fish_fillet_cooked", 5, 0.6f, 24);
	public static final RegistryObject<Item> FISH_DRIED = registerFood("fish_dried", 4, 0.7f, 32);
	/**
	 * SEA_BASS is edible through registerFood (3, 0.3, 32), while the other whole fish above are
	 * plain items.
	 */
	public static final RegistryObject<Item> SEA_BASS = registerFood("sea_bass", 3, 0.3f, 32);
	// Plats
	public static final RegistryObject<Item> CREPE = registerFood("crepe", 4, 0.5f, 24);
	public static final RegistryObject<Item> BISCUIT = registerFood("biscuit", 2, 0.4f, 16);
	public static final RegistryObject<Item> GALETTE = registerFood("galette", 5, 0.6f, 32);
	/**
	 * Both breads share 5, 0.6 and 32 with GALETTE.
	 */
	public static final RegistryObject<Item> BREAD_BARLEY = registerFood("bread_barley", 5, 0.6f, 32);
	public static final RegistryObject<Item> BREAD_WHEAT = registerFood("bread_wheat", 5, 0.6f, 32);
	/**
	 * Sliced counterpart of CHEESE_MATURED, with FoodProperties of 3 and 0.8.
	 */
	public static final RegistryObject<Item> CHEESE_MATURED_SLICED
		= registerFood("cheese_matured_sliced", 3, 0.8f, 16);
	public static final RegistryObject<Item> CHEESE_FRESH_SLICED
		= registerFood("cheese_fresh_sliced", 2, 0.6f, 16);
	
	/**
	 * Each call creates a fresh Properties and passes 64 to m_41487_. The Item itself is built
	 * only when the supplier runs, so each id gets its own instance.
	 */
	private static RegistryObject<Item> registerMaterial(String id) {
		return REGISTRY.register(id, () -> new Item(new Item.Properties().m_41487_(64)));
	}

	/**
	 * durability goes straight to m_41503_, so registerTool("iron_saw", IRON_TOOL_DURABILITY)
	 * yields m_41503_(250).
	 */
	private static RegistryObject<Item> registerTool(String id, int durability) {
		return REGISTRY.register(id, () -> new Item(new Item.Properties().m_41503_(durability)));
	}

	/**
	 * The lambda captures the id and all five display values, so FixedWeaponItem receives its
	 * registry path as a plain string along with its type and layout numbers.
	 */
	private static RegistryObject<Item> registerWeapon(String id, CustomImageItem.DisplayType type,
			float scaleInHand, float scaleStowed, int inHandPosition,
			float stowedHeightOffset, float gripShift) {
		// m_41487_(1) is set for every weapon, whatever its DisplayType.
		return REGISTRY.register(id, () -> new FixedWeaponItem(new Item.Properties().m_41487_(1),
				id, type, scaleInHand, scaleStowed, inHandPosition,
				stowedHeightOffset, gripShift));
	}

	/** Aliment consommable, stack 16.
	 * @param eatingDuration durée de la consommation */
	private static RegistryObject<Item> registerFood(String id, int nutrition, float saturation, int eatingDuration) {
		// The builder runs inside the supplier, so each food gets its own FoodProperties at
		// registration time. nutrition goes to m_38760_ and saturation to m_38758_, and the result
		// of m_38767_ is handed to m_41489_. For FIG that means 2 and 0.4f.
		return REGISTRY.register(id, () -> {
			var props = new Item.Properties().m_41487_(16)
				.m_41489_(new FoodProperties.Builder()
					.m_38760_(nutrition).m_38758_(saturation)
					.m_38767_());
			// eatingDuration is not part of the FoodProperties. It travels separately into
			// ConsumableFoodItem's constructor, which for FIG receives 16.
			return new ConsumableFoodItem(props, eatingDuration);
		});
	}

}
