// Stand-in for Minecraft's GuiGraphics: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/** Accepts every drawing call and draws nothing; its pose stack does real maths. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** drawCenteredString(Component) */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }

    /** drawCenteredString(String) */
    public void m_280137_(Font font, String text, int x, int y, int color) {
    }

    /** drawString(String): returns the x after the text. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return x + font.m_92895_(text);
    }

    /** drawString(Component) */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return x + font.m_92852_(text);
    }

    /** drawString(FormattedCharSequence, shadow) */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return x + font.m_92724_(text);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    /** renderOutline */
    public void m_280637_(int x, int y, int width, int height, int color) {
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void m_280618_() {
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }
}
