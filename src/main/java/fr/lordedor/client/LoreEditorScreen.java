/*
 * Client editor for a lore string tied to a slot, with one edit box per line, up to 50 lines,
 * shown through a scrolling window of fixed height. The string is split on newlines into boxes.
 * Enter moves down or appends a line, Backspace on an empty line removes it, and the wheel
 * scrolls. Every method that moves, adds or removes a line shares firstVisibleLine and
 * visibleLineCount and then calls refreshLinePositions. Saving joins the boxes with newlines and
 * sends a SaveLorePacket with the slot.
 */
package fr.lordedor.client;

import fr.lordedor.lore.LoreHelper;
import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.SaveLorePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class LoreEditorScreen extends Screen {

    private static final int LINE_HEIGHT = 12;
    private static final int TOP_PADDING = 6;

    private final int slot;
    private final String initialLore;
    private final List<LoreLineEditBox> lines = new ArrayList<>();

    /**
     * The top row shown. The scroll and delete paths keep it between 0 and max(0, lines.size() -
     * visibleLineCount).
     */
    private int firstVisibleLine;
    private int visibleLineCount;
    private int listTop;

    public LoreEditorScreen(int slot, String initialLore) {
        super(Component.m_237113_("Éditeur de lore"));
        this.slot = slot;
        this.initialLore = initialLore;
    }

    public static void open(int slot, String lore) {
        Minecraft.m_91087_().m_91152_(new LoreEditorScreen(slot, lore));
    }

    @Override
    protected void m_7856_() {
        // A resize runs init again: the lines being edited are kept, and the window goes back to the top.
        String[] editedLines = this.lines.stream().map(LoreLineEditBox::m_94155_).toArray(String[]::new);
        this.lines.clear();
        this.firstVisibleLine = 0;

        int centerX = this.f_96543_ / 2;
        this.listTop = 58;
        // The window holds 8 to 30 rows. A height of 480 gives (480-135)/12 = 28; 200 gives 5,
        // which is raised to 8; 1080 gives 78, which is capped at 30.
        this.visibleLineCount = Math.max(8, Math.min(30, (this.f_96544_ - 135) / LINE_HEIGHT));

        // Split with limit -1 keeps trailing empties, so "a\n" gives two lines and "" gives one.
        // Stripping \r first makes CRLF text split the same way. Lines past the 50th are dropped.
        String[] initialLines = editedLines.length > 0 ? editedLines : this.initialLore.replace("\r", "").split("\n", -1);
        int initialCount = Math.max(1, Math.min(initialLines.length, 50));
        for (int i = 0; i < initialCount; i++) {
            addLineWidget(i < initialLines.length ? initialLines[i] : "");
        }

        // The buttons go 10 px below the list: with 8 rows, 58 + 6 + 96 + 10 = 170.
        int buttonsY = this.listTop + TOP_PADDING + (this.visibleLineCount * LINE_HEIGHT) + 10;
        m_142416_(Button.m_253074_(Component.m_237113_("Annuler"), button -> m_7379_())
                .m_252987_(centerX - 102, buttonsY, 100, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Enregistrer"), button -> save())
                .m_252987_(centerX + 2, buttonsY, 100, 20)
                .m_253136_());

        // The boxes were all created at listTop; this moves them into rows. There is always at
        // least one line, so get(0) is safe.
        refreshLinePositions();
        m_264313_(this.lines.get(0));
    }

    private void addLineWidget(String value) {
        int centerX = this.f_96543_ / 2;
        LoreLineEditBox line = new LoreLineEditBox(
                this.f_96547_,
                centerX - 155,
                this.listTop,
                310,
                LINE_HEIGHT,
                Component.m_237119_()
        );
        line.m_94182_(false);
        line.m_94199_(1024);
        line.m_94144_(value);
        this.lines.add(line);
        m_142416_(line);
    }

    /**
     * The lines are joined with no trailing newline, which undoes the split in m_7856_: ["a", ""]
     * saves as "a\n" and reloads as the same two lines.
     */
    private void save() {
        StringBuilder lore = new StringBuilder();
        for (int i = 0; i < this.lines.size(); i++) {
            if (i > 0) {
                lore.append('\n');
            }
            lore.append(this.lines.get(i).m_94155_());
        }

        ModNetworking.CHANNEL.sendToServer(new SaveLorePacket(this.slot, lore.toString()));
        m_7379_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // On the last line, with fewer than 50 lines, Enter appends an empty line; otherwise it
        // only moves focus down, clamped to the last line. Text is never split at the cursor, and
        // with no line focused the key goes to super.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
            int focused = focusedLineIndex();
            if (focused >= 0) {
                if (focused == this.lines.size() - 1 && this.lines.size() < 50) {
                    addLineWidget("");
                    refreshLinePositions();
                }

                focusLine(Math.min(focused + 1, this.lines.size() - 1));
                return true;
            }
        }

        // Only an empty line other than the first is removed. Anything else falls through to
        // normal editing. With 20 lines, 8 shown and first at 12, removing one pulls first back to
        // 11. m_94196_ then gets the length of the line above, which puts the cursor at its end.
        if (key == GLFW.GLFW_KEY_BACKSPACE) {
            int focused = focusedLineIndex();
            if (focused > 0 && this.lines.get(focused).m_94155_().isEmpty()) {
                LoreLineEditBox removed = this.lines.remove(focused);
                m_169411_(removed);
                this.firstVisibleLine = Math.min(this.firstVisibleLine, Math.max(0, this.lines.size() - this.visibleLineCount));
                refreshLinePositions();
                focusLine(focused - 1);
                this.lines.get(focused - 1).m_94196_(this.lines.get(focused - 1).m_94155_().length());
                return true;
            }
        }

        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // This acts only over the list box. A negative delta moves down one row and any other
        // value moves up. With 12 lines and 8 shown, first stays within 0..4.
        if (mouseX >= this.f_96543_ / 2.0 - 160
                && mouseX <= this.f_96543_ / 2.0 + 160
                && mouseY >= this.listTop
                && mouseY <= this.listTop + TOP_PADDING + (this.visibleLineCount * LINE_HEIGHT)) {
            int maximum = Math.max(0, this.lines.size() - this.visibleLineCount);
            this.firstVisibleLine = Math.max(0, Math.min(maximum, this.firstVisibleLine + (delta < 0 ? 1 : -1)));
            refreshLinePositions();
            return true;
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    private int focusedLineIndex() {
        for (int i = 0; i < this.lines.size(); i++) {
            if (this.lines.get(i).m_93696_()) {
                return i;
            }
        }
        return -1;
    }

    private void focusLine(int index) {
        this.firstVisibleLine = Math.max(0, Math.min(this.firstVisibleLine, Math.max(0, index)));
        if (index < this.firstVisibleLine) {
            this.firstVisibleLine = index;
        }
        if (index >= this.firstVisibleLine + this.visibleLineCount) {
            this.firstVisibleLine = index - this.visibleLineCount + 1;
        }
        refreshLinePositions();
        m_7522_(this.lines.get(index));
        this.lines.get(index).m_93692_(true);
    }

    private void refreshLinePositions() {
        int centerX = this.f_96543_ / 2;
        for (int i = 0; i < this.lines.size(); i++) {
            LoreLineEditBox line = this.lines.get(i);
            boolean visible = i >= this.firstVisibleLine && i < this.firstVisibleLine + this.visibleLineCount;
            line.f_93624_ = visible;
            line.f_93623_ = visible;
            line.m_252865_(centerX - 155);
            line.m_253211_(this.listTop + TOP_PADDING + ((i - this.firstVisibleLine) * LINE_HEIGHT));
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, 20, 0xFFFFFF);
        graphics.m_280137_(
                this.f_96547_,
                "Couleurs : &0 à &f   Styles : &k à &o   Réinitialiser : &r",
                centerX,
                40,
                0x808080
        );

        // A white rectangle 1 px larger on each side is drawn under the black fill to form a
        // border, and both are drawn before super so the rows appear on top.
        int boxLeft = centerX - 160;
        int boxRight = centerX + 160;
        int boxBottom = this.listTop + TOP_PADDING + (this.visibleLineCount * LINE_HEIGHT) + 2;
        graphics.m_280509_(boxLeft - 1, this.listTop - 1, boxRight + 1, boxBottom + 1, 0xFFFFFFFF);
        graphics.m_280509_(boxLeft, this.listTop, boxRight, boxBottom, 0xFF000000);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * When focused, the box draws normally with the raw & codes. Otherwise it draws
     * LoreHelper.parseLegacy of the text in white, clipped 1 px inside the box, or its message in
     * grey when empty.
     */
    private static final class LoreLineEditBox extends EditBox {
        private final Font font;

        private LoreLineEditBox(Font font, int x, int y, int width, int height, Component placeholder) {
            super(font, x, y, width, height, placeholder);
            this.font = font;
        }

        @Override
        public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            if (m_93696_()) {
                super.m_87963_(graphics, mouseX, mouseY, partialTick);
                return;
            }

            graphics.m_280588_(m_252754_() + 1, m_252907_() + 1, m_252754_() + m_5711_() - 1, m_252907_() + m_93694_() - 1);
            if (m_94155_().isEmpty()) {
                graphics.m_280430_(this.font, m_6035_(), m_252754_() + 2, m_252907_() + 2, 0x606060);
            } else {
                graphics.m_280430_(this.font, LoreHelper.parseLegacy(m_94155_()), m_252754_() + 2, m_252907_() + 2, 0xFFFFFF);
            }
            graphics.m_280618_();
        }
    }
}
