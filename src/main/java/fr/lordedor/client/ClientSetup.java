/*
 * Registers the mod's client-side rendering hooks on the mod event bus, only on the client. Forge
 * calls each static handler at its own lifecycle event. The handlers add reload listeners that
 * drop cached render data, an extra layer on every player renderer, tint handlers for the dyeable
 * cloth items, menu screens, an item property, block render types, a wood type and block entity
 * renderers. The handlers keep no state of their own. They only hand factories and objects from
 * the mod's registries to the game.
 */
package fr.lordedor.client;

import fr.lordedor.menu.ConquestStorageMenu;
import fr.lordedor.menu.PortableContainerMenu;
import fr.lordedor.registry.ModBlockEntities;
import fr.lordedor.registry.ModBlocks;
import fr.lordedor.registry.ModItems;
import fr.lordedor.registry.ModMenus;
import fr.lordedor.registry.ModWoodTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "lordedor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    // Fires when client resources reload: drops the cached extruded item
    // meshes and reloads the forced title textures.
    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // Clearing the meshes on reload matters because they are keyed by texture location and
        // built from the pixels of the loaded texture. Without it, a reload that changes a texture
        // would keep drawing the shape of the old one.
        event.registerReloadListener((ResourceManagerReloadListener) rm -> {
            CustomImageItemRenderer.clearMeshes();
        });
        event.registerReloadListener((ResourceManagerReloadListener) rm -> {
            ForcedTitleTextures.reload();
        });
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // A layer is added to each player skin's renderer. The null check skips skin names that
        // have no renderer.
        for (String skin : event.getSkins()) {
            @SuppressWarnings("unchecked")
            var playerRenderer = (PlayerRenderer) event.getPlayerSkin(skin);
            if (playerRenderer != null) {
                // The layer is given its renderer as parent, so it can later reach the player
                // model's body part and follow its pose.
                playerRenderer.m_115326_(new CustomItemBodyLayer(playerRenderer));
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 0 takes the stack's dye color through the DyeableLeatherItem cast, so
        // every item listed below must implement that interface or the cast throws. Every other
        // layer returns opaque white, 0xFFFFFFFF, which leaves its texture untinted.
        event.register((stack, layer) -> {
            if (layer == 0) {
                return ((DyeableLeatherItem) stack.m_41720_()).m_41121_(stack);
            }

            return 0xFFFFFFFF;
        }, ModItems.APRON.get(),
                ModItems.BLANKET.get(),
                ModItems.CAPE.get(),
                ModItems.COAT.get(),
                ModItems.CURTAINS.get(),
                ModItems.DRESS.get(),
                ModItems.FABRIC_BELT.get(),
                ModItems.GLOVES.get(),
                ModItems.HANKY.get(),
                ModItems.HEADBAND.get(),
                ModItems.ORNATE_BELT.get(),
                ModItems.PANTS.get(),
                ModItems.RIBBON.get(),
                ModItems.SCARF.get(),
                ModItems.SHIRT.get(),
                ModItems.SOCKS.get(),
                ModItems.UNDERWEAR.get());
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Forge may run FMLClientSetupEvent handlers off the main thread. Work passed to
        // enqueueWork runs later on the main thread, where these shared game registries are
        // changed.
        event.enqueueWork(() -> {
            // Each menu type is paired with a lambda that builds its screen. The lambda's
            // parameter types fix which menu class each screen receives.
            MenuScreens.m_96206_(ModMenus.PORTABLE_CONTAINER.get(),
                    (PortableContainerMenu menu, Inventory inv,
                            Component title) -> new PortableContainerScreen(menu, inv,
                                    title));
            MenuScreens.m_96206_(ModMenus.CONQUEST_STORAGE.get(),
                    (ConquestStorageMenu menu, Inventory inv,
                            Component title) -> new ConquestStorageScreen(menu, inv, title));
            // The brushing value is non-zero only while the entity's m_21211_() is this very
            // stack, compared by reference, not by contents. It cycles through tenths: a value of
            // 23 from m_21212_() gives (23 % 10) / 10 = 0.3.
            ItemProperties.register(ModItems.BRUSH.get(),
                    new ResourceLocation("brushing"),
                    (stack, level, entity, seed) -> entity != null && entity.m_21211_() == stack
                            ? (entity.m_21212_() % 10) / 10f
                            : 0f);
            // All nineteen blocks below get the same render type from RenderType.m_110463_(). A
            // new crop or vine block would need its own line here to be drawn the same way.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HRP_CARPET.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HRP_DISPLAY_CARPET.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HRP_SIGN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HRP_WALL_SIGN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BARLEY_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BARLEY_CROP_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CABBAGE_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BEAN_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FLAX_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RADISH_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TURNIP_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FENNEL_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LEEK_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CELERY_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SWISS_CHARD_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LETTUCE_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ASPARAGUS_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACK_GRAPE_VINE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WHITE_GRAPE_VINE.get(), RenderType.m_110463_());
            // Adds the HRP wood type to the sign material sheets. The vanilla SignRenderer
            // registered for HRP signs draws with those materials.
            Sheets.addWoodType(ModWoodTypes.HRP);
        });
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // HRP signs reuse the vanilla sign renderer, so they depend on the wood type added during
        // client setup.
        event.registerBlockEntityRenderer(ModBlockEntities.HRP_SIGN.get(), SignRenderer::new);
        // Both floating panel block entity types share one renderer, as do the two image panel
        // types below.
        event.registerBlockEntityRenderer(ModBlockEntities.HRP_FLOATING_PANEL.get(), HrpFloatingPanelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.HRP_FLOATING_MJ.get(), HrpFloatingPanelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.HRP_DISPLAY_CARPET.get(), HrpDisplayCarpetRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.IMAGE_PANEL.get(), ImagePanelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.IMAGE_PANEL_MJ.get(), ImagePanelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SLATE_TEXT.get(), SlateTextRenderer::new);
    }
}
