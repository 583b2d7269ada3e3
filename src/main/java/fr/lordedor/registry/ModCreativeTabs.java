/*
 * Declares four creative-mode tabs for the lordedor namespace and registers each one through the
 * shared REGISTRY. Each tab is a supplier that runs a CreativeModeTab builder chain with three
 * parts: a key string, an icon supplier that wraps one ModItems entry in a new ItemStack, and a
 * lambda that passes a fixed, hand-kept list of ModItems entries to output, one call per item.
 * Loading this class never touches ModItems, because every item lookup sits inside a lambda and
 * runs only when that lambda is invoked. The tabs exist only once REGISTRY has been attached to
 * the mod event bus.
 */
package fr.lordedor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static fields initialise in the order they are written, so REGISTRY has to stay above the four
 * register calls. If it were moved below them, reading it by simple name in their initialisers
 * would be an illegal forward reference, and the class would not compile.
 */
public class ModCreativeTabs {

    /**
     * Every entry registered here gets the "lordedor" namespace, so the tab registered under
     * "lordedor_items" gets the id "lordedor:lordedor_items". Renaming a path changes that id, and
     * anything that looks the tab up by the old id no longer finds it.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.f_279569_, "lordedor");

    /**
     * The path lordedor gives the id lordedor:lordedor. The key string itemGroup.lordedor is a
     * separate literal, so renaming the path leaves the key unchanged unless both are edited. The
     * register holds this supplier and runs the builder chain during the registry event, not when
     * the class loads.
     */
    public static final RegistryObject<CreativeModeTab> LORDEDOR = REGISTRY.register("lordedor", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.lordedor"))
            .m_257737_(() -> new ItemStack(ModItems.EXAMPLE_BLOCK.get()))
            .m_257501_((parameters, output) -> {
                // EXAMPLE_BLOCK is both the icon above and the first of this tab's 13 entries. The
                // two are independent expressions: dropping it from this list keeps the icon, and
                // changing the icon adds or removes no entry.
                output.m_246326_(ModItems.EXAMPLE_BLOCK.get());
                output.m_246326_(ModItems.SLATE_BOARD.get());
                output.m_246326_(ModItems.CHALK.get());
                output.m_246326_(ModItems.BRUSH.get());
                output.m_246326_(ModItems.HRP_CARPET.get());
                output.m_246326_(ModItems.HRP_SIGN.get());
                output.m_246326_(ModItems.HRP_FLOATING_PANEL.get());
                output.m_246326_(ModItems.HRP_FLOATING_MJ.get());
                output.m_246326_(ModItems.HRP_DISPLAY_CARPET.get());
                output.m_246326_(ModItems.IMAGE_PANEL.get());
                output.m_246326_(ModItems.IMAGE_PANEL_MJ.get());
                output.m_246326_(ModItems.IMAGE_PANEL_EDITOR.get());
                // Each get() here runs only when this lambda runs, and by then the item must
                // already be registered, since a RegistryObject read before its entry exists
                // throws rather than returning null. A ModItems entry that none of the four lists
                // in this file names is passed to none of these tabs.
                output.m_246326_(ModItems.CUSTOM_ITEM.get());
            })
            .m_257652_());

    /**
     * SILVER_DRACHMA supplies the icon for this tab and is listed again as the first entry below,
     * so removing it from one place leaves it in the other.
     */
    public static final RegistryObject<CreativeModeTab> LORDEDOR_ITEMS = REGISTRY.register("lordedor_items", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.lordedor_items"))
            .m_257737_(() -> new ItemStack(ModItems.SILVER_DRACHMA.get()))
            .m_257501_((parameters, output) -> {
                // The list opens with single items such as COPPER_PLATE, BRICK and PLANKS. It then
                // pairs parts and tools, and wherever both a copper and an iron variant exist, the
                // copper one comes directly before the iron one, for example COPPER_SAW then
                // IRON_SAW.
                output.m_246326_(ModItems.SILVER_DRACHMA.get());
                output.m_246326_(ModItems.COPPER_NUGGET.get());
                output.m_246326_(ModItems.COPPER_PLATE.get());
                output.m_246326_(ModItems.IRON_PLATE.get());
                output.m_246326_(ModItems.COPPER_SPRINGS.get());
                output.m_246326_(ModItems.BRICK.get());
                output.m_246326_(ModItems.FABRIC.get());
                output.m_246326_(ModItems.PEBBLES.get());
                output.m_246326_(ModItems.ROCK.get());
                output.m_246326_(ModItems.PLANKS.get());
                output.m_246326_(ModItems.HANDLE_SHORT.get());
                output.m_246326_(ModItems.HANDLE_LONG.get());
                output.m_246326_(ModItems.WOODEN_BUTTON.get());
                output.m_246326_(ModItems.COPPER_BUTTON.get());
                output.m_246326_(ModItems.IRON_BUTTON.get());
                output.m_246326_(ModItems.COPPER_BUCKLE_BELT.get());
                output.m_246326_(ModItems.IRON_BUCKLE_BELT.get());
                output.m_246326_(ModItems.COPPER_NAILS.get());
                output.m_246326_(ModItems.IRON_NAILS.get());
                output.m_246326_(ModItems.COPPER_CHISEL.get());
                output.m_246326_(ModItems.IRON_CHISEL.get());
                output.m_246326_(ModItems.COPPER_COOK_KNIFE.get());
                output.m_246326_(ModItems.IRON_COOK_KNIFE.get());
                output.m_246326_(ModItems.COPPER_HAMMER.get());
                output.m_246326_(ModItems.IRON_HAMMER.get());
                output.m_246326_(ModItems.COPPER_HAMMER_CHISEL.get());
                output.m_246326_(ModItems.IRON_HAMMER_CHISEL.get());
                output.m_246326_(ModItems.COPPER_PLIERS.get());
                output.m_246326_(ModItems.IRON_PLIERS.get());
                output.m_246326_(ModItems.COPPER_SAW.get());
                output.m_246326_(ModItems.IRON_SAW.get());
                output.m_246326_(ModItems.COPPER_SEWING_KIT.get());
                output.m_246326_(ModItems.IRON_SEWING_KIT.get());
                output.m_246326_(ModItems.COPPER_SICKLE.get());
                output.m_246326_(ModItems.IRON_SICKLE.get());
                output.m_246326_(ModItems.COPPER_SPATULA.get());
                output.m_246326_(ModItems.IRON_SPATULA.get());
                // The run from APRON to UNDERWEAR is in alphabetical order. A new entry placed by
                // name keeps that order, but nothing in the code enforces it.
                output.m_246326_(ModItems.APRON.get());
                output.m_246326_(ModItems.BLANKET.get());
                output.m_246326_(ModItems.CAPE.get());
                output.m_246326_(ModItems.COAT.get());
                output.m_246326_(ModItems.CURTAINS.get());
                output.m_246326_(ModItems.DRESS.get());
                output.m_246326_(ModItems.FABRIC_BELT.get());
                output.m_246326_(ModItems.GLOVES.get());
                output.m_246326_(ModItems.HANKY.get());
                output.m_246326_(ModItems.HEADBAND.get());
                output.m_246326_(ModItems.ORNATE_BELT.get());
                output.m_246326_(ModItems.PANTS.get());
                output.m_246326_(ModItems.RIBBON.get());
                output.m_246326_(ModItems.SCARF.get());
                output.m_246326_(ModItems.SHIRT.get());
                output.m_246326_(ModItems.SOCKS.get());
                output.m_246326_(ModItems.UNDERWEAR.get());
                // A second alphabetical run starts at ARMBANDS and ends at WHITE_FUR, so the list
                // as a whole is not sorted, and a name placed by alphabet has two possible
                // positions.
                output.m_246326_(ModItems.ARMBANDS.get());
                output.m_246326_(ModItems.BLACK_FUR.get());
                output.m_246326_(ModItems.BOOTS.get());
                output.m_246326_(ModItems.COIL.get());
                output.m_246326_(ModItems.COILALL.get());
                output.m_246326_(ModItems.FUR.get());
                output.m_246326_(ModItems.GREY_FUR.get());
                output.m_246326_(ModItems.IRONWORK.get());
                output.m_246326_(ModItems.LEATHER_APRON.get());
                output.m_246326_(ModItems.LEATHER_BELT.get());
                output.m_246326_(ModItems.LEATHER_GLOVES.get());
                output.m_246326_(ModItems.LEATHER_LANYARD.get());
                output.m_246326_(ModItems.LEATHER_NECKLACE.get());
                output.m_246326_(ModItems.PURSE.get());
                output.m_246326_(ModItems.SANDALS.get());
                output.m_246326_(ModItems.SATCHEL.get());
                output.m_246326_(ModItems.VEST.get());
                // WHITE_FUR is the last entry passed to this tab. The blank line after it is still
                // inside the lambda, so a new entry added there still reaches this tab, as long as
                // it stays before the closing brace.
                output.m_246326_(ModItems.WHITE_FUR.get());

            })
            .m_257652_());

    /**
     * The path lordedor_weapons gives the id lordedor:lordedor_weapons. The key string
     * itemGroup.lordedor_weapons is its own literal and is not derived from that path.
     */
    public static final RegistryObject<CreativeModeTab> LORDEDOR_WEAPONS = REGISTRY.register("lordedor_weapons", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.lordedor_weapons"))
            .m_257737_(() -> new ItemStack(ModItems.HOPLIT_SWORD_BRONZE.get()))
            .m_257501_((parameters, output) -> {
                // The nine entries list HOPLIT_SWORD_BRONZE, SPARTAN_BLADE_BRONZE, DAGGER_BRONZE,
                // SPEAR_BRONZE and WALKING_STICK before the three shield items, with
                // ARCHERY_TARGET last.
                output.m_246326_(ModItems.HOPLIT_SWORD_BRONZE.get());
                output.m_246326_(ModItems.SPARTAN_BLADE_BRONZE.get());
                output.m_246326_(ModItems.DAGGER_BRONZE.get());
                output.m_246326_(ModItems.SPEAR_BRONZE.get());
                output.m_246326_(ModItems.WALKING_STICK.get());
                output.m_246326_(ModItems.HOPLITE_SHIELD_BRONZE.get());
                output.m_246326_(ModItems.FANCY_SHIELD.get());
                output.m_246326_(ModItems.SHIELD_WOOD_BRONZE.get());
                output.m_246326_(ModItems.ARCHERY_TARGET.get());
            })
            .m_257652_());

    /**
     * Unlike the other three tabs, this icon, OLIVE, is not the first entry; it sits in the middle
     * of the list. This shows that the icon and the list contents are chosen separately.
     */
    public static final RegistryObject<CreativeModeTab> LORDEDOR_FOOD = REGISTRY.register("lordedor_food", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.lordedor_food"))
            .m_257737_(() -> new ItemStack(ModItems.OLIVE.get()))
            .m_257501_((parameters, output) -> {
                // Most entries here are followed directly by a matching _SEEDS entry, but
                // BEETROOT, GARLIC and ONION have none, and BEANS is followed by BEAN_POD instead.
                output.m_246326_(ModItems.ASPARAGUS.get());
                output.m_246326_(ModItems.ASPARAGUS_SEEDS.get());
                output.m_246326_(ModItems.FENNEL.get());
                output.m_246326_(ModItems.FENNEL_SEEDS.get());
                output.m_246326_(ModItems.CELERY.get());
                output.m_246326_(ModItems.CELERY_SEEDS.get());
                output.m_246326_(ModItems.SWISS_CHARD.get());
                output.m_246326_(ModItems.SWISS_CHARD_SEEDS.get());
                output.m_246326_(ModItems.LETTUCE.get());
                output.m_246326_(ModItems.LETTUCE_SEEDS.get());
                output.m_246326_(ModItems.BEETROOT.get());
                output.m_246326_(ModItems.RADISH.get());
                output.m_246326_(ModItems.RADISH_SEEDS.get());
                output.m_246326_(ModItems.TURNIP.get());
                output.m_246326_(ModItems.TURNIP_SEEDS.get());
                output.m_246326_(ModItems.CABBAGE.get());
                output.m_246326_(ModItems.CABBAGE_SEEDS.get());
                output.m_246326_(ModItems.GARLIC.get());
                output.m_246326_(ModItems.ONION.get());
                output.m_246326_(ModItems.LEEK.get());
                output.m_246326_(ModItems.LEEK_SEEDS.get());
                output.m_246326_(ModItems.PINE_NUT.get());
                output.m_246326_(ModItems.ACORNS.get());
                output.m_246326_(ModItems.CHESTNUTS.get());
                output.m_246326_(ModItems.WALNUTS.get());
                output.m_246326_(ModItems.ALMONDS.get());
                output.m_246326_(ModItems.PEAR.get());
                output.m_246326_(ModItems.BLACKBERRY.get());
                output.m_246326_(ModItems.PLUM.get());
                output.m_246326_(ModItems.QUINCE.get());
                output.m_246326_(ModItems.POMEGRANATE.get());
                output.m_246326_(ModItems.FIG.get());
                output.m_246326_(ModItems.OLIVE.get());
                output.m_246326_(ModItems.BLACK_OLIVE.get());
                output.m_246326_(ModItems.BLACK_GRAPES.get());
                output.m_246326_(ModItems.WHITE_GRAPES.get());
                output.m_246326_(ModItems.BARLEY.get());
                output.m_246326_(ModItems.BARLEY_SEEDS.get());
                output.m_246326_(ModItems.BEANS.get());
                output.m_246326_(ModItems.BEAN_POD.get());
                output.m_246326_(ModItems.FLAX.get());
                output.m_246326_(ModItems.FLAX_SEEDS.get());
                output.m_246326_(ModItems.LARD.get());
                output.m_246326_(ModItems.FAT.get());
                output.m_246326_(ModItems.BUTTER.get());
                output.m_246326_(ModItems.WOOD_BUCKET.get());
                output.m_246326_(ModItems.WATER_BUCKET.get());
                output.m_246326_(ModItems.MILK_BUCKET.get());
                output.m_246326_(ModItems.BLOOD_BUCKET.get());
                output.m_246326_(ModItems.WAFFLE_MAKER.get());
                // FISH_FILLET and TENTACLE_RAW appear in this run, while FISH_FILLET_COOKED and
                // TENTACLE_COOKED come in a later run, so the plain and _COOKED forms are not
                // adjacent.
                output.m_246326_(ModItems.PEARL.get());
                output.m_246326_(ModItems.OYSTER_SHELL.get());
                output.m_246326_(ModItems.OYSTER_CLOSED.get());
                output.m_246326_(ModItems.CRAB.get());
                output.m_246326_(ModItems.TENTACLE_RAW.get());
                output.m_246326_(ModItems.OCTOPUS_DEAD.get());
                output.m_246326_(ModItems.OCTOPUS_LIVE.get());
                output.m_246326_(ModItems.FISH_FILLET.get());
                output.m_246326_(ModItems.RED_MULLET.get());
                output.m_246326_(ModItems.SEA_BREAM.get());
                output.m_246326_(ModItems.TUNA.get());
                output.m_246326_(ModItems.MACKEREL.get());
                output.m_246326_(ModItems.ANCHOVY.get());
                output.m_246326_(ModItems.SARDINE.get());
                output.m_246326_(ModItems.KIDNEY.get());
                output.m_246326_(ModItems.CASINGS.get());
                output.m_246326_(ModItems.HEART.get());
                output.m_246326_(ModItems.TRIPE.get());
                output.m_246326_(ModItems.LIVER.get());
                output.m_246326_(ModItems.OFFAL.get());
                // The two flour sacks sit next to SACK_EMPTY. Like the later BREAD_BARLEY and
                // BREAD_WHEAT, they list barley before wheat.
                output.m_246326_(ModItems.FLOUR_SACK_BARLEY.get());
                output.m_246326_(ModItems.FLOUR_SACK_WHEAT.get());
                output.m_246326_(ModItems.SACK_EMPTY.get());
                output.m_246326_(ModItems.CHEESE_MATURED.get());
                output.m_246326_(ModItems.CHEESE_FRESH.get());
                output.m_246326_(ModItems.WAFFLE.get());
                output.m_246326_(ModItems.OMELETTE.get());
                output.m_246326_(ModItems.FRIED_EGG.get());
                output.m_246326_(ModItems.SOFTBOILED_EGG.get());
                output.m_246326_(ModItems.HARDBOILED_EGG.get());
                output.m_246326_(ModItems.MUSSELS.get());
                output.m_246326_(ModItems.OYSTER.get());
                output.m_246326_(ModItems.SHRIMP_BROWN.get());
                output.m_246326_(ModItems.SHRIMP_PINK.get());
                output.m_246326_(ModItems.CRAB_MEAT.get());
                output.m_246326_(ModItems.TENTACLE_COOKED.get());
                output.m_246326_(ModItems.FISH_FILLET_COOKED.get());
                output.m_246326_(ModItems.FISH_DRIED.get());
                output.m_246326_(ModItems.SEA_BASS.get());
                output.m_246326_(ModItems.CREPE.get());
                output.m_246326_(ModItems.BISCUIT.get());
                output.m_246326_(ModItems.GALETTE.get());
                output.m_246326_(ModItems.BREAD_BARLEY.get());
                output.m_246326_(ModItems.BREAD_WHEAT.get());
                output.m_246326_(ModItems.CHEESE_MATURED_SLICED.get());
                // The sliced cheeses close the food list, far from their unsliced forms
                // CHEESE_MATURED and CHEESE_FRESH. A new food entry must go before the closing
                // brace to reach this tab.
                output.m_246326_(ModItems.CHEESE_FRESH_SLICED.get());
            })
            .m_257652_());
}
