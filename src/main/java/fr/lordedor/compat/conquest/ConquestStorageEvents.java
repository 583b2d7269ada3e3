/*
 * Forge handlers that take over right-clicks on Conquest storage blocks and open a mod menu backed
 * by ConquestStorageData, and that drop the stored items when such a block is broken or caught in
 * an explosion. A right-click is first checked against ConquestStorageCatalog and cancelled on
 * both sides. Only the server then fetches or creates the inventory and opens the screen, sending
 * the slot count, position and block id to the client. Breaks and explosions both go through
 * dropStorage, which again filters by the catalog.
 */
package fr.lordedor.compat.conquest;

import fr.lordedor.menu.ConquestStorageMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lordedor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ConquestStorageEvents {
    private ConquestStorageEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClick(final PlayerInteractEvent.RightClickBlock event) {
        // Sneaking players are left alone, so the click goes through normal handling.
        if (event.getEntity().m_6144_()) {
            return;
        }

        final BlockState state = event.getLevel().m_8055_(event.getPos());
        if (!ConquestStorageCatalog.contains(state.m_60734_())) {
            return;
        }

        // The click is denied and cancelled on the client too, before the side check, so neither
        // side runs the block's own use or the held item's use.
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        event.setCanceled(true);

        if (!(event.getEntity() instanceof ServerPlayer player)
            || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        final ResourceLocation blockId =
            ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (blockId == null) {
            return;
        }

        final BlockPos pos = event.getPos().m_7949_();
        // If m_60838_ is true the request is 18 slots, otherwise 9. Because an existing larger
        // inventory is kept, the slot count sent below comes from contents, not from
        // requestedSlots.
        final int requestedSlots = state.m_60838_(level, pos)
            ? ConquestStorageData.FULL_BLOCK_SLOTS
            : ConquestStorageData.SMALL_SLOTS;
        final ItemStackHandler contents = ConquestStorageData.get(level)
            .getOrCreate(pos, blockId, requestedSlots);
        final int slots = contents.getSlots();

        // The menu receives the live handler, so changes made in it go straight into the saved
        // data. The title comes from the block's m_49954_.
        final MenuProvider provider = new SimpleMenuProvider(
            (containerId, inventory, ignored) -> new ConquestStorageMenu(
                containerId,
                inventory,
                pos,
                blockId,
                contents),
            state.m_60734_().m_49954_());

        // The client side must read these three values in this same order: slot count, then
        // position, then block id.
        NetworkHooks.openScreen(player, provider, buffer -> {
            buffer.m_130130_(slots);
            buffer.m_130064_(pos);
            buffer.m_130085_(blockId);
        });
    }

    /**
     * LOWEST priority together with the isCanceled check means a break cancelled by any other
     * handler drops nothing and keeps the inventory.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBreak(final BlockEvent.BreakEvent event) {
        if (event.isCanceled()
            || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        dropStorage(level, event.getPos(), event.getState());
    }

    @SubscribeEvent
    public static void onExplosion(final ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // The state is read for every affected position before the blocks are removed; dropStorage
        // ignores the ones that are not in the catalog.
        for (final BlockPos pos : event.getAffectedBlocks()) {
            dropStorage(level, pos, level.m_8055_(pos));
        }
    }

    private static void dropStorage(
        final ServerLevel level, final BlockPos pos, final BlockState state) {
        if (!ConquestStorageCatalog.contains(state.m_60734_())) {
            return;
        }
        final ResourceLocation blockId =
            ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // An inventory is only found when the block id matches the one it was created under, so a
        // block replaced at that spot leaves it untouched.
        if (blockId != null) {
            ConquestStorageData.get(level)
                .dropAndRemove(level, pos, blockId);
        }
    }
}
