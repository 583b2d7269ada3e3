package fr.lordedor.client;

import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.mixin.MultiLineEditBoxAccessor;
import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.SaveSlateBoardTextPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.MultilineTextField;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

/**
 * Edits the chalk text of one slate board face, with an alignment and a title flag per line.
 * Nothing reaches the server until save, which sends the text and one style per line.
 */
public class SlateBoardScreen extends Screen {

    private static final int MAX_LENGTH = 2048;

    private final BlockPos textPos;
    private final Direction face;
    private final InteractionHand hand;
    private final String initialText;
    /**
     * One entry per '\n'-separated line of the text, kept in step by onTextChanged.
     */
    private final List<SlateLineStyle> styles = new ArrayList<>();

    private MultiLineEditBox textBox;

    public SlateBoardScreen(BlockPos textPos, Direction face, InteractionHand hand, String text, List<SlateLineStyle> styles) {
        super(Component.m_237113_("Tableau d'ardoise"));
        this.textPos = textPos;
        this.face = face;
        this.hand = hand;
        String clean = text == null ? "" : text.replace("\r", "");
        this.initialText = clean.length() > MAX_LENGTH ? clean.substring(0, MAX_LENGTH) : clean;
        // Missing styles read as DEFAULT, as SlateTextBlockEntity.setDocument does.
        for (int i = 0; i < countLines(this.initialText); i++) {
            this.styles.add(styles != null && i < styles.size() && styles.get(i) != null ? styles.get(i) : SlateLineStyle.DEFAULT);
        }
    }

    public static void open(BlockPos textPos, Direction face, InteractionHand hand, String text, List<SlateLineStyle> styles) {
        Minecraft.m_91087_().m_91152_(new SlateBoardScreen(textPos, face, hand, text, styles));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 110;

        // init runs again when the window is resized: the new box keeps the text typed so far.
        String text = this.textBox == null ? this.initialText : this.textBox.m_239618_();
        this.textBox = new MultiLineEditBox(this.f_96547_, centerX - 150, startY + 20, 300, 150,
                Component.m_237113_("Écrivez à la craie..."), Component.m_237113_("Texte"));
        this.textBox.m_239313_(MAX_LENGTH);
        this.textBox.m_240159_(text);
        // Set after the value, so filling the box does not count as an edit.
        this.textBox.m_239273_(this::onTextChanged);
        m_142416_(this.textBox);

        int styleY = startY + 178;
        addStyleButton("Gauche", centerX - 150, styleY, style -> new SlateLineStyle(SlateLineStyle.Alignment.LEFT, style.title()));
        addStyleButton("Centre", centerX - 74, styleY, style -> new SlateLineStyle(SlateLineStyle.Alignment.CENTER, style.title()));
        addStyleButton("Droite", centerX + 2, styleY, style -> new SlateLineStyle(SlateLineStyle.Alignment.RIGHT, style.title()));
        addStyleButton("Titre", centerX + 78, styleY, style -> new SlateLineStyle(style.alignment(), !style.title()));

        m_142416_(Button.m_253074_(Component.m_237113_("Enregistrer"), button -> save())
                .m_252987_(centerX - 102, styleY + 40, 100, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Annuler"), button -> m_7379_())
                .m_252987_(centerX + 2, styleY + 40, 100, 20)
                .m_253136_());

        m_264313_(this.textBox);
    }

    /**
     * The button changes the style of the line under the cursor, then hands the focus back to the
     * text so typing goes on.
     */
    private void addStyleButton(String label, int x, int y, UnaryOperator<SlateLineStyle> change) {
        m_142416_(Button.m_253074_(Component.m_237113_(label), button -> {
                    int line = Math.min(cursorLine(), this.styles.size() - 1);
                    this.styles.set(line, change.apply(this.styles.get(line)));
                    m_7522_(this.textBox);
                })
                .m_252987_(x, y, 72, 20)
                .m_253136_());
    }

    /**
     * Keeps one style per line. The field has already moved its cursor: added lines sit just
     * before the cursor's line and take DEFAULT; removed lines were just after it (Backspace at a
     * line start merges it into the line above).
     */
    private void onTextChanged(String text) {
        int lineCount = countLines(text);
        int change = lineCount - this.styles.size();
        int line = cursorLine();
        if (change > 0) {
            int at = Math.max(0, Math.min(this.styles.size(), line - change + 1));
            for (int i = 0; i < change; i++) {
                this.styles.add(at, SlateLineStyle.DEFAULT);
            }
        } else if (change < 0) {
            int from = Math.max(0, Math.min(line + 1, lineCount));
            for (int i = 0; i < -change && from < this.styles.size(); i++) {
                this.styles.remove(from);
            }
        }
        // Whatever the edit was, the list ends up with exactly one style per line.
        while (this.styles.size() < lineCount) {
            this.styles.add(SlateLineStyle.DEFAULT);
        }
        while (this.styles.size() > lineCount) {
            this.styles.remove(this.styles.size() - 1);
        }
    }

    /**
     * Index of the '\n'-separated line holding the cursor, read through the mixin accessor.
     */
    private int cursorLine() {
        MultilineTextField field = ((MultiLineEditBoxAccessor) this.textBox).lordedor$getTextField();
        String value = field.m_239618_();
        return countLines(value.substring(0, Math.min(field.m_239456_(), value.length()))) - 1;
    }

    private static int countLines(String text) {
        // The -1 limit keeps trailing empty lines, as SlateTextBlockEntity counts them.
        return text.split("\n", -1).length;
    }

    private void save() {
        ModNetworking.CHANNEL.sendToServer(new SaveSlateBoardTextPacket(this.textPos, this.face, this.hand,
                this.textBox.m_239618_(), List.copyOf(this.styles)));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 110;
        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, startY + 4, 0xFFFFFF);

        int line = Math.min(cursorLine(), this.styles.size() - 1);
        SlateLineStyle style = this.styles.get(line);
        String alignment = switch (style.alignment()) {
            case LEFT -> "à gauche";
            case CENTER -> "centrée";
            case RIGHT -> "à droite";
        };
        graphics.m_280137_(this.f_96547_, "Ligne " + (line + 1) + " : " + alignment + (style.title() ? ", titre" : ""),
                centerX, startY + 204, 0xAAAAAA);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
