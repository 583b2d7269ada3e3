/*
 * Runs client-side checks against one in-JVM game shared by the class. It covers key mappings,
 * walking and auto-walk motion, what render reports for panels, slates, carpets, image panels,
 * dyed fabrics and weapons, and screen and item-property registration. Render output is compared
 * as exact text, so every block entity in the world and every held item shows up in it. clear runs
 * after each test to log out other players, return control to Dev, empty Dev's inventory and
 * remove block entities, so each test's output depends on nothing left behind.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.registry.ModItems;
import fr.lordedor.registry.ModMenus;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.AfterEach;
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

    /** Each test leaves Dev alone, empty-handed, with no block entity around. */
    @AfterEach
    void clear() {
        // Iterates over a copy because logging a player out through game.run changes the server's
        // player list while it is walked.
        for (ServerPlayer p : List.copyOf(game.server().m_6846_().m_11314_())) {
            if (!p.m_36316_().getName().equals("Dev")) game.run("logout " + p.m_36316_().getName());
        }
        // Takes control back as Dev and selects hotbar slot 0, undoing the as and select commands
        // that some tests leave set.
        game.run("as Dev", "select 0");
        game.server().m_6846_().m_11255_("Dev").m_150109_().m_6211_();
        Level level = game.server().m_6846_().m_11255_("Dev").m_9236_();
        // Passes each block entity's position to m_7471_, so the next test's render starts without
        // blocks placed by this one.
        for (BlockEntity be : level.blockEntities()) level.m_7471_(be.m_58899_(), false);
        Minecraft.m_91087_().f_91077_ = null;
    }

    @Test
    void keyMappingsAreRegisteredUnderTheLordedorCategory() {
        // Posts a fresh event on the mod's own bus, so the list holds exactly what the mod
        // registers, in registration order.
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        ModList.modBus("lordedor").post(event);
        assertEquals(List.of("key.lordedor.show_hrp_display_carpets key.categories.lordedor", "key.lordedor.toggle_walking_mode key.categories.lordedor",
            "key.lordedor.toggle_auto_walk key.categories.lordedor"), event.mappings.stream().map(m -> m.name + " " + m.category).toList());
    }

    @Test
    void walkingHalvesTheInputAutoWalkStopsTheSprintAndWalksOnWhileBackIsHeldAlone() {
        String walk = "keymap key.lordedor.toggle_walking_mode", auto = "keymap key.lordedor.toggle_auto_walk";
        // Field 4 of each where line is the z coordinate. Successive differences are 0.26, 0.10,
        // then 0.36 across the two ticks around the second walk toggle (0.10 plus 0.26), then 0.10
        // per tick, including the tick with only back held. The final pair of ticks adds 0.10 in
        // all.
        String out = game.run("hold forward sprint", "tick", "where", walk, "tick", "where", "tick", "where", walk, "tick", auto, "tick", "where",
            "tick", "where", "release forward sprint", "hold back", "tick", "where", "release back", auto, "tick", "tick", "where");
        // A toggle takes effect at the end of its tick. Sprinting 0.26 a tick, walking 0.2; walking
        // mode halves that and stops the sprint; auto-walk stops it too (it would go on at 0.13).
        assertEquals(List.of("0.76", "1.02", "1.12", "1.48", "1.58", "1.68", "1.78"),
            out.lines().filter(line -> line.startsWith("[Dev/where]")).map(line -> line.split(" ")[4]).toList());
    }

    @Test
    void floatingPanelsShowTheirSavedTextColourAndSizeAndHrpSignsTheirWood() {
        game.run("console /setblock 2 64 0 lordedor:hrp_floating_panel", "useon 2 64 0 north", "type 0 !", "slide 1 0", "slide 4 1",
            "press Enregistrer", "console /setblock 3 64 0 lordedor:hrp_floating_mj", "useon 3 64 0 north", "type 0 ?", "slide 2 0",
            "press Enregistrer", "console /setblock 4 64 0 lordedor:hrp_sign");
        // On the first panel, slide 1 0 zeroes the red slider, giving #00FFFF. On the panel placed
        // at 3 64 0, slide 2 0 zeroes the green slider, giving #FF00FF. Its single line is also
        // drawn at a smaller scale than the first panel's two lines, and the sign shows only its
        // wood texture.
        assertEquals("""
            [Dev/render] block lordedor:hrp_floating_panel at 2 64 0
            [Dev/render]   text "Texte" #00FFFF at 0.95 0.63 0.50 scale 0.0300
            [Dev/render]   text "HRP!" #00FFFF at 0.86 0.37 0.50 scale 0.0300
            [Dev/render] block lordedor:hrp_floating_mj at 3 64 0
            [Dev/render]   text "Texte HRP?" #FF00FF at 0.88 0.50 0.50 scale 0.0125
            [Dev/render] block lordedor:hrp_sign at 4 64 0
            [Dev/render]   texture lordedor:textures/entity/signs/hrp.png
            """, game.run("render"));
    }

    @Test
    void slateTextShowsItsLinesWithTheirStyles() {
        // The chalk is used on the board's west face, so the text block appears at 1 64 0. The
        // first line is styled as a title, ENTER starts a second line, and Droite aligns that line
        // right. The chalk stays in hand, so the render ends with it.
        game.run("console /setblock 2 64 0 lordedor:slate_board", "console /give Dev lordedor:chalk", "useon 2 64 0 west",
            "type 0 Titre", "press Titre", "key ENTER", "type 0 a b", "press Droite", "press Enregistrer");
        assertEquals("""
            [Dev/render] block lordedor:slate_text at 1 64 0
            [Dev/render]   text "Titre" #AAAAAA at 1.00 0.60 0.03 scale 0.0127
            [Dev/render]   text "a b" #AAAAAA at 1.00 0.48 0.82 scale 0.0085
            [Dev/render] main hand
            [Dev/render]   item lordedor:chalk
            """, game.run("render"));
    }

    @Test
    void displayCarpetDrawsItsItemsAndTheCarpetOnlyWhileCarpetsAreShown() {
        // The carpet gets two nuggets through its menu. With neither Tapis Oui nor the held key,
        // render lists the carpet and its items but no carpet model.
        game.run("console /setblock 0 64 2 lordedor:hrp_display_carpet", "console /give Dev lordedor:copper_nugget 2", "useon 0 64 2 up",
            "click 36", "click 0", "close");
        String carpet = "[Dev/render] block lordedor:hrp_display_carpet at 0 64 2\n", model = "[Dev/render]   model lordedor:hrp_display_carpet\n";
        String items = "[Dev/render]   item lordedor:copper_nugget\n".repeat(2);
        assertEquals(carpet + items, game.run("render"));
        // Drops the chat line that /lordedor prints, so only the render lines are compared.
        assertEquals(carpet + model + items, game.run("/lordedor Tapis Oui", "render").replaceFirst("\\[Dev] .*\n", ""));
        game.run("/lordedor Tapis Non");
        assertEquals(carpet + model + items, game.run("hold key.lordedor.show_hrp_display_carpets", "render", "release key.lordedor.show_hrp_display_carpets"));
        // With Tapis set back to Non and no key held, holding a carpet item in hand is enough to
        // draw the model.
        assertEquals(carpet + model + items + "[Dev/render] main hand\n[Dev/render]   item lordedor:hrp_display_carpet\n",
            game.run("console /give Dev lordedor:hrp_display_carpet", "render").replaceFirst("\\[console] .*\n", ""));
    }

    @Test
    void imagePanelRefusesThisMachinesUrlShowsItsFallbackAndItsOutlineOnlyWhileAPanelIsHeld() {
        assertTrue(game.run("console /setblock 3 64 3 lordedor:image_panel", "useon 3 64 3 north", "type 0 https://127.0.0.1:8000/a.png",
            "press Enregistrer").contains("[Dev] Image refusee : Adresse du reseau local refusee"));
        // With an empty hand, the panel renders nothing at all, not even its marker.
        assertEquals("", game.run("look 3 64 3", "render"));
        assertEquals("""
            [Dev/render] block lordedor:image_panel at 3 64 3
            [Dev/render]   texture lordedor:textures/block/image_panel_marker.png
            [Dev/render] outline
            [Dev/render] main hand
            [Dev/render]   item lordedor:image_panel
            [Dev/render]   texture lordedor:textures/item/image_panel.png
            """, game.run("console /give Dev lordedor:image_panel", "render").replaceFirst("\\[console] .*\n", ""));
        game.server().m_6846_().m_11255_("Dev").m_150109_().m_6211_();
        assertEquals("[Dev/render] outline\n", game.run("look 3 63 3", "render"));
    }

    @Test
    void theSeventeenFabricsAreTintedWithTheirDyeAndWhiteUndyed() {
        ServerPlayer dev = game.server().m_6846_().m_11255_("Dev");
        // The items with a registered colour handler must be exactly the seventeen fabrics. Each
        // fabric is then given once undyed and once dyed.
        Set<Item> fabrics = Minecraft.m_91087_().m_91291_().itemColors.byItem.keySet();
        assertEquals(17, fabrics.size());
        for (Item fabric : fabrics) {
            dev.m_150109_().m_6211_();
            String drawn = "[Dev/render] main hand\n[Dev/render]   item " + BuiltInRegistries.f_257033_.m_7981_(fabric) + " tint #";
            assertTrue(game.run("console /give Dev " + BuiltInRegistries.f_257033_.m_7981_(fabric), "render").endsWith(drawn + "FFFFFF\n"));
            dev.m_150109_().m_6211_();
            // 3368652 is 0x3366CC, so a dyed fabric must be tinted with exactly its stored colour,
            // while an undyed one is tinted FFFFFF.
            assertTrue(game.run("console /give Dev " + BuiltInRegistries.f_257033_.m_7981_(fabric) + "{display:{color:3368652}}", "render").endsWith(drawn + "3366CC\n"));
        }
    }

    @Test
    void weaponsStowedInAnotherPlayersHotbarShowOnItsBodyAndHeldOnesThroughTheirItemRenderers() {
        // Alex logs in while Dev keeps control. Dev gets the walking stick and then custom_item,
        // which sit in slots 0 and 1 of the hotbar.
        game.run("login Alex", "as Dev", "console /give Dev lordedor:walking_stick", "console /give Dev lordedor:custom_item");
        for (String weapon : List.of("hoplit_sword_bronze", "spartan_blade_bronze", "dagger_bronze", "fancy_shield", "spear_bronze", "walking_stick", "hoplite_shield_bronze")) {
            game.run("console /give Alex lordedor:" + weapon);
        }
        // Of Alex's seven weapons, only four are drawn on the body, and in an order that differs
        // from the order they were given. The held walking stick is drawn through its own texture.
        assertEquals("""
            [Dev/render] player Alex at 0 64 0
            [Dev/render]   item lordedor:spartan_blade_bronze
            [Dev/render]   texture lordedor:textures/weapon/spartan_blade_bronze.png
            [Dev/render]   item lordedor:dagger_bronze
            [Dev/render]   texture lordedor:textures/weapon/dagger_bronze.png
            [Dev/render]   item lordedor:spear_bronze
            [Dev/render]   texture lordedor:textures/weapon/spear_bronze.png
            [Dev/render]   item lordedor:fancy_shield
            [Dev/render]   texture lordedor:textures/weapon/fancy_shield.png
            [Dev/render] main hand
            [Dev/render]   item lordedor:walking_stick
            [Dev/render]   texture lordedor:textures/weapon/walking_stick.png
            """, game.run("render"));
        // select 1 moves Dev's hand to custom_item, whose texture path is item_custom rather than
        // its item id.
        assertTrue(game.run("select 1", "render").endsWith("""
            [Dev/render] main hand
            [Dev/render]   item lordedor:custom_item
            [Dev/render]   texture lordedor:textures/item/item_custom.png
            """));
    }

    @Test
    void screensAndItemPropertiesAreRegistered() {
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.PORTABLE_CONTAINER.get()) && MenuScreens.SCREENS.containsKey(ModMenus.CONQUEST_STORAGE.get()));
        Item brush = ModItems.BRUSH.get();
        // The brushing property on a new stack, with no level or entity, must read 0.
        assertEquals(0f, ItemProperties.m_117829_(brush, new ResourceLocation("brushing")).m_142187_(new ItemStack(brush), null, null, 0));
    }
}
