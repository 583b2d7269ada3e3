/*
 * Runs crafting scenarios in one Game started once before all tests, so Dev's inventory carries
 * over between them. Covers a tool that takes damage in recipes, a leftover item, recipes unlocked
 * at login, and JSON that the tool-damage shaped recipe serializer must refuse.
 */
package fr.lordedor.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import fr.lordedor.Game;
import fr.lordedor.registry.ModItems;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftingTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start(dir);
    }

    private static ServerPlayer dev() {
        return game.server().m_6846_().m_11255_("Dev");
    }

    /**
     * Scans every inventory slot afresh on each call and returns the first copper saw, or the
     * empty stack once none is left.
     */
    private static ItemStack saw() {
        for (int i = 0; i < dev().m_150109_().m_6643_(); i++) {
            if (dev().m_150109_().m_8020_(i).m_41720_() == ModItems.COPPER_SAW.get()) return dev().m_150109_().m_8020_(i);
        }
        return ItemStack.f_41583_;
    }

    @Test
    void theSawComesBackOnePointMoreDamagedAndIsGoneAtItsLastPoint() {
        String out = game.run("console /give Dev lordedor:copper_saw", "console /give Dev oak_log 2", "craft lordedor:copper_saw oak_log", "inv");
        assertTrue(out.contains("[Dev/craft] lordedor:planks x 4\n"), out);
        assertTrue(out.contains(": lordedor:copper_saw x 1, damage 1\n"), out);
        // At damage 124 the next craft uses the saw's last point, so afterwards saw() finds
        // nothing.
        saw().m_41721_(124);
        game.run("craft lordedor:copper_saw oak_log");
        assertTrue(saw().m_41619_());
    }

    @Test
    void coilallLeavesACoil() {
        String out = game.run("console /give Dev lordedor:coilall", "craft lordedor:coilall", "inv");
        assertTrue(out.contains("[Dev/craft] lordedor:fabric x 1\n"), out);
        assertTrue(out.contains(": lordedor:coil x 1\n"), out);
    }

    @Test
    void everyLordedorRecipeIsUnlockedAtLogin() {
        // Exact equality: exactly these two recipes, and no others, are unlocked.
        assertEquals("[Dev/recipes] lordedor:fabric, lordedor:planks\n", game.run("recipes"));
    }

    @Test
    void aToolDamageListMissingEmptyOrBelowOneIsRefused() {
        String shaped = "{\"pattern\":[\"SL\"],\"key\":{\"S\":{\"item\":\"lordedor:copper_saw\"},\"L\":{\"item\":\"minecraft:oak_log\"}},"
            + "\"result\":{\"item\":\"lordedor:planks\"}";
        // Three refused forms: tool_damage absent, an empty list, and an entry with damage 0. Each
        // must make the serializer throw, and the suffix serves as the failure message.
        for (String toolDamage : List.of("", ",\"tool_damage\":[]", ",\"tool_damage\":[{\"ingredient\":{\"item\":\"lordedor:copper_saw\"},\"damage\":0}]")) {
            // 'shaped' lacks its closing brace, so each suffix lands inside the object before it
            // is closed.
            JsonObject json = JsonParser.parseString(shaped + toolDamage + "}").getAsJsonObject();
            assertThrows(JsonParseException.class, () -> new ToolDamageShapedRecipe.Serializer().m_6729_(new ResourceLocation("lordedor", "bad"), json), toolDamage);
        }
    }
}
