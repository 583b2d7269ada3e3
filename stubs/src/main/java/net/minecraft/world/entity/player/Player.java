// Stand-in for Minecraft's Player: profile, inventory, menus, abilities; no part of the mod.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory;
    /** inventoryMenu */
    public final InventoryMenu f_36095_;
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private int containerCounter;

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        this.uuid = profile.getId();
        this.inventory = new Inventory(this);
        this.f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
    }

    /** Abilities: instabuild is what creative mode gives. */
    public static class Abilities {
        /** instabuild */
        public boolean f_35937_;
    }

    /** getGameProfile */
    public GameProfile m_36316_() { return profile; }
    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** canEat */
    public boolean m_36391_(boolean alwaysEat) { return abilities.f_35937_ || alwaysEat || foodData.m_38721_(); }

    /** eat: the food feeds the player, then the stack shrinks as for any living entity */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    @Override
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** displayClientMessage: chat, or the action bar. */
    public void m_5661_(Component message, boolean actionBar) {
    }

    /** awardStat: statistics are not kept here. */
    public void m_36246_(Object stat) {
    }

    /** drop: the stack lies in the level at the player's feet. */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(entity);
        return entity;
    }

    /** addItem: into the inventory, or dropped when it doesn't fit. */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    /** openMenu */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        onMenuOpened(menu, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }

    /** What the side opening a menu adds: the server fires its event and shows it. */
    protected void onMenuOpened(AbstractContainerMenu menu, Component title) {
    }

    /** closeContainer */
    public void m_6915_() {
        AbstractContainerMenu menu = f_36096_;
        if (menu == f_36095_) return;
        menu.m_6877_(this);
        f_36096_ = f_36095_;
        onMenuClosed(menu);
    }

    protected void onMenuClosed(AbstractContainerMenu menu) {
    }
}
