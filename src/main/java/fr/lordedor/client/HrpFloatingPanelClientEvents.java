/*
 * Opens the floating panel editing screen when the local player right-clicks a floating panel
 * block. Off-hand events and events whose level is not client-side are dropped, so one click opens
 * one screen. Plain panels always open, while MJ panels open when unlocked or when the player
 * holds an image panel editor or floating MJ item in either hand. Opening marks the event SUCCESS
 * and cancels it, so the click is not processed further.
 */
package fr.lordedor.client;

import fr.lordedor.block.HrpFloatingMjBlockEntity;
import fr.lordedor.block.HrpFloatingPanelBlockEntity;
import fr.lordedor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor", value = Dist.CLIENT)
public class HrpFloatingPanelClientEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!event.getLevel().m_5776_()) return;

        // The instanceof pattern also rejects positions that hold no block entity, since a null
        // never matches.
        if (!(event.getLevel().m_7702_(event.getPos()) instanceof HrpFloatingPanelBlockEntity panel)) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // A locked MJ panel only opens for players holding an unlock item
        if (!(panel instanceof HrpFloatingMjBlockEntity mjPanel)
                || !mjPanel.isLocked()
                || isHoldingUnlockItem(player)) {
            Minecraft.m_91087_().m_91152_(new HrpFloatingPanelScreen(panel));
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    private static boolean isHoldingUnlockItem(LocalPlayer player) {
        // Either hand counts, and both the editor tool and the MJ panel item act as unlock items.
        return player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
                || player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
                || player.m_21205_().m_150930_(ModItems.HRP_FLOATING_MJ.get())
                || player.m_21206_().m_150930_(ModItems.HRP_FLOATING_MJ.get());
    }
}
