/*
 * Checks the layout and mesh code with a Font built directly, without starting a game: floating
 * panel text wrapping and shrinking, slate line placement and scale, and the extruded item mesh.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.client.ExtrudedItemMesh.Quad;
import fr.lordedor.client.ExtrudedItemMesh.Vertex;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import net.minecraft.client.gui.Font;
import org.junit.jupiter.api.Test;

class ClientLayoutTest {
    private final Font font = new Font();

    @Test
    void floatingPanelTextWrapsAtThePanelWidthAndShrinksUntilItFitsItsHeight() {
        HrpFloatingPanelTextLayout.Layout two = HrpFloatingPanelTextLayout.calculate(font, "abcdef ghijkl", 100);
        // Two lines at scale 0.025 with a widest line of 36. The background runs from -20.5 to
        // 20.5, which is half of 36 plus 2.5 on each side.
        assertEquals("2 0.025 36 -4.5 -20.5 20.5 -6.5 15.5", two.lines().size() + " " + two.scale() + " " + two.widestLine() + " " + two.startY()
            + " " + two.backgroundLeft() + " " + two.backgroundRight() + " " + two.backgroundTop() + " " + two.backgroundBottom(font));
        HrpFloatingPanelTextLayout.Layout five = HrpFloatingPanelTextLayout.calculate(font, "aaaaaa bbbbbb cccccc dddddd eeeeee", 100);
        assertEquals(5, five.lines().size());
        // Five lines no longer fit, and the expected scale is 0.025 × 0.92 / 1.125 × 0.99, about
        // 0.02024.
        assertEquals(0.025f * 0.92f / 1.125f * 0.99f, five.scale(), 1e-7f);
    }

    @Test
    void slateLinesTakeTheirStylesAlignToTheFullWidthAndTallTextShrinksBelowTheMinimum() {
        SlateTextLayout.Layout layout = SlateTextLayout.calculate(font, "ab\r\ncd\nef",
            List.of(new SlateLineStyle(SlateLineStyle.Alignment.CENTER, true), new SlateLineStyle(SlateLineStyle.Alignment.RIGHT, false)));
        assertEquals(0.0085f, layout.scale());
        // The \r\n counts as a single break, giving three lines. The first line is centred at size
        // 1.5, the second is right-aligned at 43.29, and the third, with no style left in the
        // list, sits at -55.29 with size 1.0.
        assertEquals("-9.00 -15.75 1.5|43.29 -2.25 1.0|-55.29 6.75 1.0", layout.lines().stream()
            .map(l -> String.format(Locale.ROOT, "%.2f %.2f %.1f", l.x(), l.y(), l.size())).collect(Collectors.joining("|")));
        // Null text and null styles still yield one line.
        assertEquals(1, SlateTextLayout.calculate(font, null, null).lines().size());
        SlateTextLayout.Layout tall = SlateTextLayout.calculate(font, "\n".repeat(199), null);
        assertEquals(200, tall.lines().size());
        // 199 breaks give 200 lines, which push the scale down to 0.94 / 1800, far below the
        // 0.0085 used for short text.
        assertEquals(0.94f / 1800, tall.scale(), 1e-9f);
    }

    @Test
    void meshIsACentredSlabWithOneStripPerExposedEdgeRun() {
        List<Quad> quads = ExtrudedItemMesh.build(4, 2, (x, y) -> x != 1);
        // A 4 × 2 grid with column 1 empty yields ten quads, and the rotated 2 × 4 case with row 1
        // empty yields ten as well.
        assertEquals(10, quads.size());
        assertEquals(new Vertex(-0.5f, 0.25f, 0.03125f, 0f, 0f), quads.get(0).a());
        assertEquals(new Quad(new Vertex(-0.5f, 0.25f, -0.03125f, 0f, 0.25f), new Vertex(-0.5f, 0.25f, 0.03125f, 0f, 0.25f),
            new Vertex(-0.25f, 0.25f, 0.03125f, 0.25f, 0.25f), new Vertex(-0.25f, 0.25f, -0.03125f, 0.25f, 0.25f), 0f, 1f, 0f), quads.get(2));
        List<Quad> columns = ExtrudedItemMesh.build(2, 4, (x, y) -> y != 1);
        assertEquals(10, columns.size());
        assertEquals(new Quad(new Vertex(-0.25f, 0.5f, -0.03125f, 0.25f, 0f), new Vertex(-0.25f, 0.25f, -0.03125f, 0.25f, 0.25f),
            new Vertex(-0.25f, 0.25f, 0.03125f, 0.25f, 0.25f), new Vertex(-0.25f, 0.5f, 0.03125f, 0.25f, 0f), -1f, 0f, 0f), columns.get(6));
        // A zero width is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ExtrudedItemMesh.build(0, 2, (x, y) -> true));
    }
}
