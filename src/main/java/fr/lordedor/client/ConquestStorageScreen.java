package fr.lordedor.client;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.lordedor.menu.ConquestStorageMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class ConquestStorageScreen extends AbstractContainerScreen<ConquestStorageMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    public ConquestStorageScreen(ConquestStorageMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The image height grows by 18 per menu row: 6 rows give 114 + 108 = 222. The inventory
        // label then sits 94 above that bottom, at 128.
        f_97727_ = 114 + menu.rows() * 18;
        f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mx, int my) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int left = (f_96543_ - f_97726_) / 2;
        int top = (f_96544_ - f_97727_) / 2;
        // The chest part of the texture is sliced to the row count: 3 rows give 3 * 18 + 17 = 71
        // pixels from the top. The player inventory strip is always copied from v = 126, 96 pixels
        // high.
        int chestHeight = f_97732_.rows() * 18 + 17;
        graphics.m_280218_(TEXTURE, left, top, 0, 0, f_97726_, chestHeight);
        graphics.m_280218_(TEXTURE, left, top + chestHeight, 0, 126, f_97726_, 96);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mx, int my, float partialTick) {
        // The background is drawn before super, beneath the container, and the tooltip after it,
        // over the container, so this order must be kept.
        m_280273_(graphics);
        super.m_88315_(graphics, mx, my, partialTick);
        m_280072_(graphics, mx, my);
    }
}
