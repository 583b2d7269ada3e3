// Stand-in for Minecraft's ServerPlayer: a player on the server, what it is told, its game mode, its saved data; no part of the mod.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** gameMode */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private Component tabListDisplayName;
    private boolean disconnected;
    private final List<ResourceLocation> knownRecipes = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    @Override
    public MinecraftServer m_20194_() { return f_8924_; }

    /** serverLevel */
    public ServerLevel m_284127_() { return (ServerLevel) level; }

    @Override
    public void m_213846_(Component message) { f_8924_.tell(this, message, false); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { f_8924_.tell(this, message, actionBar); }

    @Override
    public boolean m_20310_(int level) { return f_8924_.getProfilePermissions(m_36316_()) >= level; }

    /** setGameMode */
    public boolean m_143403_(GameType mode) {
        if (f_8941_.mode == mode) return false;
        f_8941_.mode = mode;
        m_150110_().f_35937_ = mode == GameType.CREATIVE;
        return true;
    }

    /** hasDisconnected */
    public boolean m_9232_() { return disconnected; }
    public void setDisconnected() { disconnected = true; }

    /** teleportTo another level (or the same) */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != level) {
            m_284127_().m_6907_().remove(this);
            level = target;
            target.m_6907_().add(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    /** Forge: asks the listeners again for the name shown in the tab list. */
    public void refreshTabListName() {
        PlayerEvent.TabListNameFormat event = new PlayerEvent.TabListNameFormat(this);
        MinecraftForge.EVENT_BUS.post(event);
        tabListDisplayName = event.getDisplayName();
    }

    /** Forge: the name shown in the tab list, or null for the profile name. */
    public Component getTabListDisplayName() { return tabListDisplayName; }

    /** awardRecipes */
    public int m_7281_(Collection<? extends Recipe<?>> recipes) {
        int added = 0;
        for (Recipe<?> recipe : recipes) {
            if (!knownRecipes.contains(recipe.m_6423_())) {
                knownRecipes.add(recipe.m_6423_());
                added++;
            }
        }
        return added;
    }

    public List<ResourceLocation> knownRecipes() { return knownRecipes; }

    /**
     * One tick of the player: 64 blocks below its level's lowest height it falls out of the world;
     * else its effects, its hunger, its held use, then its open menu closes once it is no longer valid.
     */
    public void tick() {
        if (m_20186_() < m_284127_().minY() - 64) {
            f_8924_.kill(this, new DamageSource("outOfWorld"));
            return;
        }
        tickEffects();
        m_36324_().tick();
        tickUsingItem();
        if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) {
            m_6915_();
            f_8924_.showMenuClosed(this);
        }
    }

    @Override
    protected void onMenuOpened(AbstractContainerMenu menu, Component title) {
        f_8924_.showMenu(this, menu, title);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
    }

    @Override
    protected void onMenuClosed(AbstractContainerMenu menu) {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, menu));
    }

    /** What the player's .dat file holds: where it is, its inventory, mode, food and Forge data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128405_("playerGameType", f_8941_.mode.ordinal());
        ListTag inventory = new ListTag();
        m_150109_().m_36026_(inventory);
        tag.m_128365_("Inventory", inventory);
        tag.m_128405_("SelectedItemSlot", m_150109_().f_35977_);
        m_36324_().save(tag);
        tag.m_128365_("ForgeData", getPersistentData());
        return tag;
    }

    /** Reads back what save wrote; the level is found by the server. */
    public void load(CompoundTag tag) {
        ServerLevel target = f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("Dimension"))));
        if (target != null) level = target;
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        m_143403_(GameType.values()[tag.m_128451_("playerGameType")]);
        m_150109_().m_36035_(tag.m_128437_("Inventory", 10));
        m_150109_().f_35977_ = tag.m_128451_("SelectedItemSlot");
        m_36324_().load(tag);
        setPersistentData(tag.m_128469_("ForgeData"));
    }
}
