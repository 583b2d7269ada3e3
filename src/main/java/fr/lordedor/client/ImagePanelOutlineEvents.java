/*
 * Hides the block outline on image panel blocks unless the local player holds, in either hand, a
 * plain or Mj image panel item or the editor tool. Outlines on every other block are left alone.
 * Nothing is cancelled while f_91073_ or the player is null.
 */
package fr.lordedor.client;

import fr.lordedor.registry.ModBlocks;
import fr.lordedor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor", value = Dist.CLIENT)
public class ImagePanelOutlineEvents {

    @SubscribeEvent
    public static void onBlockHighlight(RenderHighlightEvent.Block event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) {
            return;
        }

        // The state is read at the event target's position; only the two image panel blocks go on
        // to the held-item check.
        BlockState targetedState = minecraft.f_91073_.m_8055_(event.getTarget().m_82425_());
        if (!targetedState.m_60713_(ModBlocks.IMAGE_PANEL.get()) && !targetedState.m_60713_(ModBlocks.IMAGE_PANEL_MJ.get())) {
            return;
        }

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        boolean canSeePictureOutline = mainHand.m_150930_(ModItems.IMAGE_PANEL.get()) || offHand.m_150930_(ModItems.IMAGE_PANEL.get())
                || mainHand.m_150930_(ModItems.IMAGE_PANEL_MJ.get()) || offHand.m_150930_(ModItems.IMAGE_PANEL_MJ.get())
                || mainHand.m_150930_(ModItems.IMAGE_PANEL_EDITOR.get()) || offHand.m_150930_(ModItems.IMAGE_PANEL_EDITOR.get());

        // Cancelling is the only effect, so when one of the items is held the default outline is
        // drawn.
        if (!canSeePictureOutline) {
            event.setCanceled(true);
        }
    }
}
