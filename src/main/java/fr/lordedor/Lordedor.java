/*
 * Registers the mod's content when the loader constructs the mod. The constructor fetches this
 * mod's event bus and hands it to six registry holders (blocks, items, menus, block entities,
 * creative tabs, recipe serializers), then sets up networking and logs a line once all of that is
 * done.
 */
package fr.lordedor;

import com.mojang.logging.LogUtils;

import fr.lordedor.crafting.ModRecipeSerializers;
import fr.lordedor.network.ModNetworking;
import fr.lordedor.registry.ModBlockEntities;
import fr.lordedor.registry.ModBlocks;
import fr.lordedor.registry.ModCreativeTabs;
import fr.lordedor.registry.ModItems;
import fr.lordedor.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Lordedor.MOD_ID)
public class Lordedor {

  /**
   * Must match the namespace used in translation keys such as container.lordedor.hrp_carpet.
   */
  public static final String MOD_ID = "lordedor";
  public static final Logger LOGGER = LogUtils.getLogger();

  public Lordedor() {
    // Every registry below attaches to this one mod bus taken from the loading context, not to any
    // other event bus.
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    ModBlocks.REGISTRY.register(modBus);
    ModItems.REGISTRY.register(modBus);
    ModMenus.REGISTRY.register(modBus);
    ModBlockEntities.REGISTRY.register(modBus);
    ModCreativeTabs.REGISTRY.register(modBus);
    ModRecipeSerializers.REGISTRY.register(modBus);
    ModNetworking.register();
    LOGGER.info("Lordedor initialise.");
  }
}
