/*
 * Trims creative tab contents so that from the "locks" namespace only the nine listed item paths
 * stay visible. Entries from other namespaces, and entries whose item has no registry key, are
 * left untouched. The filter applies to every tab passed through this event.
 */
package fr.lordedor.compat;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lordedor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class LocksReforgedCreativePatch {
    private static final Set<String> VISIBLE_ITEMS = Set.of(
            "copper_lock",
            "iron_lock",
            "copper_lock_mechanism",
            "iron_lock_mechanism",
            "spring",
            "master_key",
            "key",
            "key_blank",
            "key_ring");

    private LocksReforgedCreativePatch() {
    }

    /**
     * Lowest priority lets other listeners add their entries first, so the filter also sees and
     * removes those.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void filterCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        Iterator<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> iterator = event.getEntries().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ItemStack, CreativeModeTab.TabVisibility> entry = iterator.next();
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(entry.getKey().m_41720_());
            if (itemId != null
                    && itemId.m_135827_().equals("locks")
                    && !VISIBLE_ITEMS.contains(itemId.m_135815_())) {
                // Removing through the iterator deletes the entry from the event's live collection
                // while it is being iterated. For example, "locks:key" stays, but any other path
                // under "locks" is removed.
                iterator.remove();
            }
        }
    }
}
