/*
 * Opens the image panel editing screen on the client when a player right-clicks an image panel
 * block entity, then cancels the click so nothing else handles it. Panels of the Mj type, and any
 * locked panel, open only while the editor tool is in either hand. Other panels open whatever the
 * player holds.
 */
package fr.lordedor.client;

import fr.lordedor.block.ImagePanelBlockEntity;
import fr.lordedor.block.ImagePanelMjBlockEntity;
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
public class ImagePanelClientEvents {

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Only the main-hand event goes on, so one click opens the screen once.
		if (event.getHand() != InteractionHand.MAIN_HAND) {
			return;
		}
		if (!event.getLevel().m_5776_()) {
			return;
		}
		if (event.getLevel().m_7702_(event.getPos()) instanceof ImagePanelBlockEntity panel) {
			LocalPlayer player = Minecraft.m_91087_().f_91074_;
			if (player == null) {
				return;
			}
			boolean holdingEditorTool = player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
					|| player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get());

			if (panel instanceof ImagePanelMjBlockEntity && !holdingEditorTool) {
				return;
			}
			if (panel.isLocked() && !holdingEditorTool) {
				return;
			}

			Minecraft.m_91087_().m_91152_(new ImagePanelScreen(panel));
			event.setCancellationResult(InteractionResult.SUCCESS);
			event.setCanceled(true);
		}
	}
}
