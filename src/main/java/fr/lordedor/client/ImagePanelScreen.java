/*
 * Client form that edits an image panel block entity: a URL box, eight number boxes for size,
 * rotation and offset, a proportion toggle, and three buttons. The fields are filled from the
 * panel's getters, and nothing is written back to the panel on the client. Saving reads every box,
 * uses the panel's current value for any number that won't parse, sends one
 * ConfigureImagePanelPacket with the panel's position and a lock action code, then closes. The
 * widget setup and m_88315_ both place things from the same centerX and startY, so moving a row
 * means editing both.
 */
package fr.lordedor.client;

import fr.lordedor.block.ImagePanelBlockEntity;
import fr.lordedor.network.ConfigureImagePanelPacket;
import fr.lordedor.network.ModNetworking;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ImagePanelScreen extends Screen {

    /**
     * Read for initial values, for the fallbacks in save, for the lock state and for its block
     * position; no setter on it is called here.
     */
    private final ImagePanelBlockEntity panel;

    /**
     * These fields are reassigned on every run of m_7856_, and their text is carried across those
     * runs in the order given by boxes().
     */
    private EditBox urlBox;
    private EditBox widthBox;
    private EditBox heightBox;
    private EditBox rotationXBox;
    private EditBox rotationYBox;
    private EditBox rotationZBox;
    private EditBox offsetXBox;
    private EditBox offsetYBox;
    private EditBox offsetZBox;

    /**
     * Copied from the panel once, in the constructor. Because m_7856_ doesn't reset it, a toggle
     * survives a resize, and this local value is what save sends.
     */
    private boolean keepAspectRatio;
    private Button aspectRatioButton;

    public ImagePanelScreen(ImagePanelBlockEntity panel) {
        super(Component.m_237113_("Configurer le Picture"));
        this.panel = panel;
        this.keepAspectRatio = panel.isKeepAspectRatio();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // init runs again when the window is resized: the new boxes get the text typed so far.
        List<String> typed = urlBox == null ? List.of() : boxes().stream().map(EditBox::m_94155_).toList();

        int centerX = this.f_96543_ / 2;
        // Top of the form, 105 px above the vertical centre. Rows sit at +20, +70, +120, +170 and
        // +215, so on a 240-high window startY is 15, the URL box is at y 35 and the buttons are
        // at y 230.
        int startY = this.f_96544_ / 2 - 105;

        int fullWidth = 320;
        int buttonWidth = 100;

        urlBox = new EditBox(
                this.f_96547_,
                centerX - fullWidth / 2,
                startY + 20,
                fullWidth,
                20,
                Component.m_237113_("URL")
        );
        urlBox.m_94199_(2048);
        urlBox.m_94144_(panel.getImageUrl());
        m_142416_(urlBox);

        widthBox = createNumberBox(
                centerX - 145,
                startY + 70,
                panel.getWidth()
        );

        heightBox = createNumberBox(
                centerX - 55,
                startY + 70,
                panel.getHeight()
        );

        // Clicking only flips the local flag and relabels the button; the width and height boxes
        // are not recomputed.
        aspectRatioButton = Button.m_253074_(
                        getAspectRatioText(),
                        button -> {
                            keepAspectRatio = !keepAspectRatio;
                            aspectRatioButton.m_93666_(getAspectRatioText());
                        }
                )
                .m_252987_(centerX + 35, startY + 70, 125, 20)
                .m_253136_();

        m_142416_(aspectRatioButton);

        rotationXBox = createNumberBox(
                centerX - 145,
                startY + 120,
                panel.getRotationX()
        );

        rotationYBox = createNumberBox(
                centerX - 45,
                startY + 120,
                panel.getRotationY()
        );

        rotationZBox = createNumberBox(
                centerX + 55,
                startY + 120,
                panel.getRotationZ()
        );

        offsetXBox = createNumberBox(
                centerX - 145,
                startY + 170,
                panel.getOffsetX()
        );

        offsetYBox = createNumberBox(
                centerX - 45,
                startY + 170,
                panel.getOffsetY()
        );

        offsetZBox = createNumberBox(
                centerX + 55,
                startY + 170,
                panel.getOffsetZ()
        );

        // Save sends lock action 0. The three buttons span centerX-155..-55, -50..+50 and
        // +55..+155, leaving 5 px gaps.
        m_142416_(
                Button.m_253074_(
                                Component.m_237113_("Enregistrer"),
                                button -> save(0)
                        )
                        .m_252987_(centerX - buttonWidth - 55, startY + 215, buttonWidth, 20)
                        .m_253136_()
        );

        // The label is fixed when m_7856_ runs, but the click reads isLocked again and passes 2
        // when locked and 1 when not.
        m_142416_(
                Button.m_253074_(
                                panel.isLocked()
                                        ? Component.m_237113_("Déverrouiller")
                                        : Component.m_237113_("Verrouiller"),
                                button -> {
                                    if (panel.isLocked()) {
                                        save(2);
                                    } else {
                                        save(1);
                                    }
                                }
                        )
                        .m_252987_(centerX - buttonWidth / 2, startY + 215, buttonWidth, 20)
                        .m_253136_()
        );

        m_142416_(
                Button.m_253074_(
                                Component.m_237113_("Annuler"),
                                button -> m_7379_()
                        )
                        .m_252987_(centerX + 55, startY + 215, buttonWidth, 20)
                        .m_253136_()
        );

        // This runs only after all nine boxes exist, because boxes() can't be built earlier. On
        // the first run typed is empty, so the panel values stay.
        for (int i = 0; i < typed.size(); i++) boxes().get(i).m_94144_(typed.get(i));
        m_264313_(urlBox);
    }

    /**
     * Capture and restore in m_7856_ both use this order, so a new box must be added here or
     * restored text lands in the wrong box. List.of throws on a null element, which is why the
     * urlBox null check guards the first run.
     */
    private List<EditBox> boxes() {
        return List.of(urlBox, widthBox, heightBox, rotationXBox, rotationYBox, rotationZBox, offsetXBox, offsetYBox, offsetZBox);
    }

    /**
     * Each numeric box is 80x20, limited to 12 characters by m_94199_, and starts from the panel
     * value formatted by formatFloat.
     */
    private EditBox createNumberBox(int x, int y, float value) {
        EditBox box = new EditBox(
                this.f_96547_,
                x,
                y,
                80,
                20,
                Component.m_237119_()
        );

        box.m_94199_(12);
        box.m_94144_(formatFloat(value));
        m_142416_(box);

        return box;
    }

    private Component getAspectRatioText() {
        return Component.m_237113_(
                "Proportions : " + (keepAspectRatio ? "OUI" : "NON")
        );
    }

    /**
     * lockAction is 0 from the save button, and 1 or 2 from the lock button. A blank or
     * whitespace-only URL returns before anything is sent, and the screen stays open.
     */
    private void save(int lockAction) {
        String url = urlBox.m_94155_().trim();

        if (url.isEmpty()) {
            return;
        }

        float width = readFloat(widthBox, panel.getWidth());
        float height = readFloat(heightBox, panel.getHeight());

        float rotationX = readFloat(rotationXBox, panel.getRotationX());
        float rotationY = readFloat(rotationYBox, panel.getRotationY());
        float rotationZ = readFloat(rotationZBox, panel.getRotationZ());

        float offsetX = readFloat(offsetXBox, panel.getOffsetX());
        float offsetY = readFloat(offsetYBox, panel.getOffsetY());
        float offsetZ = readFloat(offsetZBox, panel.getOffsetZ());

        // Every field is sent, including values that fell back unchanged, so the packet always
        // carries the full state plus the position from m_58899_.
        ModNetworking.CHANNEL.sendToServer(
                new ConfigureImagePanelPacket(
                        panel.m_58899_(),
                        url,
                        width,
                        height,
                        rotationX,
                        rotationY,
                        rotationZ,
                        offsetX,
                        offsetY,
                        offsetZ,
                        keepAspectRatio,
                        lockAction
                )
        );

        m_7379_();
    }

    /**
     * A comma is accepted as the decimal separator, so "1,5" parses to 1.5. Empty or non-numeric
     * text throws and returns fallback. "NaN" and "Infinity" parse, but they fail the finite check
     * and fall back too.
     */
    private float readFloat(EditBox box, float fallback) {
        try {
            String value = box.m_94155_().trim().replace(',', '.');
            float result = Float.parseFloat(value);

            if (!Float.isFinite(result)) {
                return fallback;
            }

            return result;
        } catch (NumberFormatException exception) {
            return fallback;
        }
    }

    /**
     * Locale.ROOT keeps a dot whatever the system locale, so 1.5f shows as "1.50". Extra decimals
     * are rounded off, so saving an untouched box holding 0.333f sends 0.33.
     */
    private String formatFloat(float value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first and super last, so the widgets are drawn over these
        // labels.
        this.m_280273_(graphics);

        // These offsets must match m_7856_. Each grey sub-label sits 10 px above its box, for
        // example Largeur at startY+60 over the box at startY+70.
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 105;

        graphics.m_280653_(
                this.f_96547_,
                this.f_96539_,
                centerX,
                startY - 3,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "URL de l'image",
                centerX - 160,
                startY + 8,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "Taille",
                centerX - 160,
                startY + 53,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "Largeur",
                centerX - 145,
                startY + 60,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Hauteur",
                centerX - 55,
                startY + 60,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Rotation en degrés",
                centerX - 160,
                startY + 103,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "X",
                centerX - 145,
                startY + 110,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Y",
                centerX - 45,
                startY + 110,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Z",
                centerX + 55,
                startY + 110,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Décalage par rapport au bloc",
                centerX - 160,
                startY + 153,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "X",
                centerX - 145,
                startY + 160,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Y",
                centerX - 45,
                startY + 160,
                0xAAAAAA
        );

        graphics.m_280488_(
                this.f_96547_,
                "Z",
                centerX + 55,
                startY + 160,
                0xAAAAAA
        );

        // This is checked every frame, so the hint follows isLocked even though the lock button's
        // label only changes when m_7856_ runs again.
        if (panel.isLocked()) {
            graphics.m_280137_(
                    this.f_96547_,
                    "Picture verrouillé - l'outil permet de le déverrouiller.",
                    centerX,
                    startY + 242,
                    0xAAAAAA
            );
        } else {
            graphics.m_280137_(
                    this.f_96547_,
                    "Verrouiller empêche les modifications normales.",
                    centerX,
                    startY + 242,
                    0xAAAAAA
            );
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
