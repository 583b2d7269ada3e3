/*
 * Screen for PortableContainerMenu that draws the vanilla generic_54 texture cut down to one slot
 * row above the player inventory.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.lordedor.menu.PortableContainerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PortableContainerScreen extends AbstractContainerScreen<PortableContainerMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    public PortableContainerScreen(PortableContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);

        // The panel is 132 px tall, and the inventory label sits at 132 - 94 = 38, just below the
        // 35 px top slice.
        this.f_97727_ = 132;

        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centres the panel, with f_97726_ left at the superclass width. The lower slice is drawn
        // at y+35 so it meets the top one, and 35 + 96 px is drawn.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Partie du haut : titre et une ligne de cases
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, 35);

        // Partie basse : inventaire joueur + hotbar
        graphics.m_280218_(TEXTURE, x, y + 35, 0, 126, this.f_97726_, 96);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        // Background first and m_280072_ last, so what it draws at the mouse sits above the slots.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
