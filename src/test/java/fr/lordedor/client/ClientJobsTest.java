package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.registry.ModBlockEntities;
import fr.lordedor.registry.ModItems;
import fr.lordedor.registry.ModMenus;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientJobsTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start(dir);
    }

    @Test
    void keyMappingsAreRegisteredUnderTheLordedorCategory() {
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        ModList.modBus("lordedor").post(event);
        assertEquals(List.of("key.lordedor.show_hrp_display_carpets key.categories.lordedor", "key.lordedor.toggle_walking_mode key.categories.lordedor",
            "key.lordedor.toggle_auto_walk key.categories.lordedor"), event.mappings.stream().map(m -> m.name + " " + m.category).toList());
    }

    @Test
    void walkingHalvesTheInputAutoWalkStopsTheSprintAndWalksOnWhileBackIsHeldAlone() {
        String walk = "keymap key.lordedor.toggle_walking_mode", auto = "keymap key.lordedor.toggle_auto_walk";
        String out = game.run("hold forward sprint", "tick", "where", walk, "tick", "where", "tick", "where", walk, "tick", auto, "tick", "where",
            "tick", "where", "release forward sprint", "hold back", "tick", "where", "release back", auto, "tick", "tick", "where");
        // A toggle takes effect at the end of its tick. Sprinting 0.26 a tick, walking 0.2; walking
        // mode halves that and stops the sprint; auto-walk stops it too (it would go on at 0.13).
        assertEquals(List.of("0.76", "1.02", "1.12", "1.48", "1.58", "1.68", "1.78"),
            out.lines().filter(line -> line.startsWith("[Dev/where]")).map(line -> line.split(" ")[4]).toList());
    }

    @Test
    void carpetsShowWhenAlwaysOnWhileTheKeyIsHeldOrWithTheCarpetInHand() throws Exception {
        Method show = HrpDisplayCarpetRenderer.class.getDeclaredMethod("shouldShowCarpet", Minecraft.class);
        show.setAccessible(true);
        Minecraft minecraft = Minecraft.m_91087_();
        game.server().m_6846_().m_11255_("Dev").m_150109_().m_6211_();
        assertEquals(false, show.invoke(null, minecraft));
        game.run("/lordedor Tapis Oui");
        assertEquals(true, show.invoke(null, minecraft));
        game.run("/lordedor Tapis Non");
        ModKeyMappings.SHOW_HRP_DISPLAY_CARPETS.m_7249_(true);
        assertEquals(true, show.invoke(null, minecraft));
        ModKeyMappings.SHOW_HRP_DISPLAY_CARPETS.m_7249_(false);
        assertEquals(false, show.invoke(null, minecraft));
        game.run("console /give Dev lordedor:hrp_display_carpet");
        assertEquals(true, show.invoke(null, minecraft));
    }

    @Test
    void panelOutlineIsHiddenUnlessAPanelOrTheEditorIsHeld() {
        game.server().m_6846_().m_11255_("Dev").m_150109_().m_6211_();
        game.run("console /setblock 3 64 3 lordedor:image_panel");
        BlockPos panel = new BlockPos(3, 64, 3);
        assertTrue(outlineHidden(panel));
        assertFalse(outlineHidden(panel.m_7495_()));
        game.run("console /give Dev lordedor:image_panel_editor");
        assertFalse(outlineHidden(panel));
    }

    private static boolean outlineHidden(BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
    }

    @Test
    void theSeventeenFabricsAreTintedWithTheirDyeAndWhiteUndyed() {
        RegisterColorHandlersEvent.Item event = new RegisterColorHandlersEvent.Item();
        ModList.modBus("lordedor").post(event);
        ItemColors colors = event.getItemColors();
        assertEquals(17, colors.byItem.size());
        for (Item item : colors.byItem.keySet()) {
            ItemStack stack = new ItemStack(item);
            assertEquals(0xFFFFFF, colors.m_92676_(stack, 0));
            ((DyeableLeatherItem) item).m_41115_(stack, 0x3366CC);
            assertEquals(0x3366CC, colors.m_92676_(stack, 0));
            assertEquals(0xFFFFFFFF, colors.m_92676_(stack, 1));
        }
    }

    @Test
    void renderersLayersScreensAndItemPropertiesAreRegistered() {
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        assertInstanceOf(SignRenderer.class, BlockEntityRenderers.create(ModBlockEntities.HRP_SIGN.get(), context));
        assertInstanceOf(HrpFloatingPanelRenderer.class, BlockEntityRenderers.create(ModBlockEntities.HRP_FLOATING_PANEL.get(), context));
        assertInstanceOf(HrpFloatingPanelRenderer.class, BlockEntityRenderers.create(ModBlockEntities.HRP_FLOATING_MJ.get(), context));
        assertInstanceOf(HrpDisplayCarpetRenderer.class, BlockEntityRenderers.create(ModBlockEntities.HRP_DISPLAY_CARPET.get(), context));
        assertInstanceOf(ImagePanelRenderer.class, BlockEntityRenderers.create(ModBlockEntities.IMAGE_PANEL.get(), context));
        assertInstanceOf(ImagePanelRenderer.class, BlockEntityRenderers.create(ModBlockEntities.IMAGE_PANEL_MJ.get(), context));
        assertInstanceOf(SlateTextRenderer.class, BlockEntityRenderers.create(ModBlockEntities.SLATE_TEXT.get(), context));
        for (PlayerRenderer renderer : Minecraft.m_91087_().m_91290_().m_114473_().values()) {
            assertInstanceOf(CustomItemBodyLayer.class, renderer.layers.get(0));
        }
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.PORTABLE_CONTAINER.get()) && MenuScreens.SCREENS.containsKey(ModMenus.CONQUEST_STORAGE.get()));
        Item brush = ModItems.BRUSH.get();
        assertEquals(0f, ItemProperties.m_117829_(brush, new ResourceLocation("brushing")).m_142187_(new ItemStack(brush), null, null, 0));
    }
}
