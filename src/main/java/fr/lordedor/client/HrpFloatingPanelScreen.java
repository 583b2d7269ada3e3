/*
 * Edits one floating panel on the client: text, RGB colour, text size and, for MJ panels, the lock
 * state. The constructor copies the panel's values into fields and keeps the block position rather
 * than the block entity. Sliders write back through ValueConsumer lambdas into the red, green,
 * blue and textSize fields, which render reads every frame for a live preview laid out by
 * HrpFloatingPanelTextLayout. Saving sends one UpdateFloatingPanelPacket with all values and a
 * lock action, then closes; Annuler closes without sending.
 */
package fr.lordedor.client;

import fr.lordedor.block.HrpFloatingMjBlockEntity;
import fr.lordedor.block.HrpFloatingPanelBlockEntity;
import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.UpdateFloatingPanelPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class HrpFloatingPanelScreen extends Screen {

    /**
     * Side of the square preview in GUI pixels; one block of world text maps onto this square.
     */
    private static final int PREVIEW_SIZE = 120;

    private final BlockPos panelPos;
    private final String initialText;
    private final boolean lockable;
    /**
     * Read once when the screen is built; the lock button's label and the action it sends follow
     * this value, not the live block state.
     */
    private final boolean initiallyLocked;

    private EditBox textBox;
    private int red;
    private int green;
    private int blue;
    private int textSize;

    public HrpFloatingPanelScreen(HrpFloatingPanelBlockEntity panel) {
        super(Component.m_237113_("Panneau HRP"));
        this.panelPos = panel.m_58899_();
        this.initialText = panel.getText();
        this.lockable = panel instanceof HrpFloatingMjBlockEntity;
        this.initiallyLocked = panel instanceof HrpFloatingMjBlockEntity mjPanel && mjPanel.isLocked();
        this.red = panel.getRed();
        this.green = panel.getGreen();
        this.blue = panel.getBlue();
        this.textSize = panel.getTextSize();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int centerX = this.f_96543_ / 2;
        // Every widget is placed relative to a point 165 pixels above the screen centre; render
        // uses the same formula so its labels line up with the widgets.
        int startY = this.f_96544_ / 2 - 165;

        // init runs again when the window is resized: the new box keeps the text typed so far.
        String text = this.textBox == null ? this.initialText : this.textBox.m_94155_();
        this.textBox = new EditBox(this.f_96547_, centerX - 120, startY + 25, 240, 20, Component.m_237113_("Texte"));
        // Caps input at 256 characters before the starting text is filled in.
        this.textBox.m_94199_(256);
        this.textBox.m_94144_(text);
        this.m_142416_(this.textBox);

        // Each slider starts from its field and writes back into it, so values picked before a
        // resize carry over when init builds new sliders.
        this.m_142416_(new RgbSlider(centerX - 120, startY + 60, 240, 20, "Rouge", this.red, value -> this.red = value));
        this.m_142416_(new RgbSlider(centerX - 120, startY + 88, 240, 20, "Vert", this.green, value -> this.green = value));
        this.m_142416_(new RgbSlider(centerX - 120, startY + 116, 240, 20, "Bleu", this.blue, value -> this.blue = value));
        this.m_142416_(new SizeSlider(centerX - 120, startY + 144, 240, 20, this.textSize, value -> this.textSize = value));

        // Lock action: 0 = unchanged, 1 = lock, 2 = unlock
        if (this.lockable) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Enregistrer"), button -> this.save(0))
                    .m_252987_(centerX - 154, startY + 302, 100, 20)
                    .m_253136_());
            // A locked panel offers unlock, sending action 2; an unlocked one offers lock, sending
            // action 1.
            this.m_142416_(Button.m_253074_(Component.m_237113_(this.initiallyLocked ? "Déverrouiller" : "Verrouiller"), button -> this.save(
                            this.initiallyLocked ? 2 : 1))
                    .m_252987_(centerX - 50, startY + 302, 100, 20)
                    .m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_("Annuler"), button -> this.m_7379_())
                    .m_252987_(centerX + 54, startY + 302, 100, 20)
                    .m_253136_());
        } else {
            // With no lock button the two 100-wide buttons sit at -102 and +2 from the centre,
            // leaving the same 4-pixel gap as the three-button row.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Enregistrer"), button -> this.save(0))
                    .m_252987_(centerX - 102, startY + 302, 100, 20)
                    .m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_("Annuler"), button -> this.m_7379_())
                    .m_252987_(centerX + 2, startY + 302, 100, 20)
                    .m_253136_());
        }
    }

    private void save(int lockAction) {
        // The screen never writes to the block entity itself; every change travels in this packet.
        ModNetworking.CHANNEL.sendToServer(new UpdateFloatingPanelPacket(
                this.panelPos,
                this.textBox.m_94155_(),
                this.red,
                this.green,
                this.blue,
                this.textSize,
                lockAction
        ));
        this.m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background first, then title, label and preview, and the widgets last via super so they
        // draw on top.
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 165;
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, startY, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "Texte :", centerX - 120, startY + 14, 0xFFFFFF);

        // Packed as 0xRRGGBB: 255, 0, 0 gives 0xFF0000.
        int color = (this.red << 16) | (this.green << 8) | this.blue;
        this.renderPreview(guiGraphics, centerX, startY + 174, color);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderPreview(GuiGraphics guiGraphics, int centerX, int previewY, int color) {
        int left = centerX - PREVIEW_SIZE / 2;
        int right = left + PREVIEW_SIZE;
        int bottom = previewY + PREVIEW_SIZE;
        // A translucent dark fill and a grey outline mark the preview square even when there is no
        // text.
        guiGraphics.m_280509_(left, previewY, right, bottom, 0x35000000);
        guiGraphics.m_280637_(left, previewY, PREVIEW_SIZE, PREVIEW_SIZE, 0xFF888888);

        // textBox is still null if render runs before the first init.
        String rawText = this.textBox == null ? "" : this.textBox.m_94155_();
        if (rawText.isBlank()) {
            return;
        }

        HrpFloatingPanelTextLayout.Layout layout = HrpFloatingPanelTextLayout.calculate(
                this.f_96547_,
                rawText,
                this.textSize
        );
        // One block in the world maps to the full preview square
        float previewScale = layout.scale() * PREVIEW_SIZE;

        // Limits drawing to inside the 1-pixel border so text running past the square is cut off;
        // the matching disable call comes at the end.
        guiGraphics.m_280588_(left + 1, previewY + 1, right - 1, bottom - 1);
        guiGraphics.m_280168_().m_85836_();
        // Moves the origin to the square's centre, the same role the block centre plays in the
        // world renderer; at size 100 the scale is 0.025 * 120 = 3, so one font pixel becomes 3
        // GUI pixels.
        guiGraphics.m_280168_().m_252880_(centerX, previewY + PREVIEW_SIZE / 2.0F, 0.0F);
        guiGraphics.m_280168_().m_85841_(previewScale, previewScale, 1.0F);

        // Bounds are rounded outward because the fill takes integers; the colour is black with
        // BACKGROUND_ALPHA in the top byte, 112 << 24 = 0x70000000.
        guiGraphics.m_280509_(
                (int) Math.floor(layout.backgroundLeft()),
                (int) Math.floor(layout.backgroundTop()),
                (int) Math.ceil(layout.backgroundRight()),
                (int) Math.ceil(layout.backgroundBottom(this.f_96547_)),
                (HrpFloatingPanelTextLayout.BACKGROUND_ALPHA << 24)
        );

        for (int i = 0; i < layout.lines().size(); i++) {
            FormattedCharSequence line = layout.lines().get(i);
            int x = -this.f_96547_.m_92724_(line) / 2;
            // Rounded because the text call takes integer positions, unlike the world renderer's
            // floats.
            int y = Math.round(layout.startY() + i * HrpFloatingPanelTextLayout.LINE_SPACING);
            guiGraphics.m_280649_(this.f_96547_, line, x, y, color, false);
        }

        guiGraphics.m_280168_().m_85849_();
        guiGraphics.m_280618_();
    }

    @Override
    public boolean m_7043_() {
        // Opening the editor does not pause a single-player game.
        return false;
    }

    /**
     * Maps the slider's 0..1 position to 0..255: a start value of 128 becomes 0.502, which rounds
     * back to 128.
     */
    private static class RgbSlider extends AbstractSliderButton {

        private final String name;
        private final ValueConsumer consumer;

        public RgbSlider(int x, int y, int width, int height, String name, int initialValue, ValueConsumer consumer) {
            super(x, y, width, height, Component.m_237119_(), initialValue / 255.0D);
            this.name = name;
            this.consumer = consumer;
            // Called once so the label shows the starting value before any drag.
            this.m_5695_();
        }

        @Override
        protected void m_5695_() {
            int rgbValue = (int) Math.round(this.f_93577_ * 255.0D);
            this.m_93666_(Component.m_237113_(this.name + " : " + rgbValue));
        }

        @Override
        protected void m_5697_() {
            int rgbValue = (int) Math.round(this.f_93577_ * 255.0D);
            // Forwards the rounded value, so the screen field receives 0..255.
            this.consumer.accept(rgbValue);
        }
    }

    private static class SizeSlider extends AbstractSliderButton {

        private final ValueConsumer consumer;

        public SizeSlider(int x, int y, int width, int height, int initialValue, ValueConsumer consumer) {
            // A start size of 100 gives (100 - 50) / 70, about 0.714.
            super(x, y, width, height, Component.m_237119_(), (initialValue - 50) / 70.0D);
            this.consumer = consumer;
            this.m_5695_();
        }

        // Slider range maps to 50..120 %
        private int getSizeValue() {
            // Round trip: position 0.714 gives 50 + round(50.0) = 100.
            return 50 + (int) Math.round(this.f_93577_ * 70.0D);
        }

        @Override
        protected void m_5695_() {
            this.m_93666_(Component.m_237113_("Taille : " + this.getSizeValue() + " %"));
        }

        @Override
        protected void m_5697_() {
            this.consumer.accept(this.getSizeValue());
        }
    }

    @FunctionalInterface
    private interface ValueConsumer {
        void accept(int value);
    }
}
