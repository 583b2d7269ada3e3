// Stand-in for Minecraft's AbstractSliderButton: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/** A slider over 0..1; setting a new value applies it and refreshes the label. */
public abstract class AbstractSliderButton extends AbstractWidget {
    /** value */
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** updateMessage */
    protected abstract void m_5695_();

    /** applyValue */
    protected abstract void m_5697_();

    /** setValue: clamped to 0..1; applyValue runs only when the value changes. */
    public void m_93611_(double value) {
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min(1.0, value));
        if (old != f_93577_) m_5697_();
        m_5695_();
    }

    /** Left/Right move by one pixel step while focused. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!m_142518_() || (key != GLFW.GLFW_KEY_LEFT && key != GLFW.GLFW_KEY_RIGHT)) return false;
        double step = 1.0 / Math.max(1, f_93618_ - 8);
        m_93611_(f_93577_ + (key == GLFW.GLFW_KEY_LEFT ? -step : step));
        return true;
    }
}
