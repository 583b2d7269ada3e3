// Stand-in for Minecraft's Minecraft: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.phys.HitResult;

/**
 * The client: one instance (the last one built, or one made on first use). Its player, level,
 * screen, hit result, window and resources are public fields the launcher sets.
 */
public class Minecraft {
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** screen */
    public Screen f_91080_;
    /** hitResult: what the crosshair is on */
    public HitResult f_91077_;
    /** font */
    public Font f_91062_ = new Font();
    public Window window = new Window();
    public ResourceManager resourceManager = ResourceManager.CLASS_PATH;
    public final TextureManager textureManager = new TextureManager();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    public final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    public final EntityModelSet entityModels = new EntityModelSet();

    /** Becomes the instance. */
    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance != null ? instance : new Minecraft();
    }

    /** setScreen: the old screen is removed, the new one initialised at the window's GUI size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return textureManager;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }
}
