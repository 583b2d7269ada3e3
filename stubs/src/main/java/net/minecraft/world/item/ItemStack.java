// Stand-in for Minecraft's ItemStack: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item, int count, CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    /** of: reads {id, Count, tag}; an unknown id gives EMPTY */
    public static ItemStack m_41712_(CompoundTag saved) {
        Item air = Items.f_41852_;
        ResourceLocation id = ResourceLocation.m_135820_(saved.m_128461_("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null || item == air) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        if (saved.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    /** save: writes id, Count and tag into the given compound */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: AIR when empty */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    /** is */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int count) { this.count = count; }
    /** grow */
    public void m_41769_(int n) { count += n; }
    /** shrink */
    public void m_41774_(int n) { count -= n; }

    /** split: takes up to n into a new stack */
    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        return new ItemStack(item, count, tag == null ? null : tag.m_6426_());
    }

    /** copyWithCount */
    public ItemStack m_255036_(int n) {
        ItemStack copy = m_41777_();
        if (!copy.m_41619_()) copy.m_41764_(n);
        return copy;
    }

    /** isSameItem */
    public static boolean m_41746_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }

    /** isSameItemSameTags */
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }

    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().m_41459_(); }
    /** isStackable */
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }

    /** hasTag */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    /** getTag */
    public CompoundTag m_41783_() { return tag; }
    /** setTag */
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** getTagElement */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }

    /** getOrCreateTagElement */
    public CompoundTag m_41698_(String key) {
        if (m_41737_(key) == null) m_41784_().m_128365_(key, new CompoundTag());
        return m_41737_(key);
    }

    /** removeTagKey: the tag itself goes once it is left empty */
    public void m_41749_(String key) {
        if (tag == null) return;
        // Minecraft removes the key and drops an emptied tag only when the key was present, but
        // this stub also drops a tag that was already empty when the key is absent.
        tag.m_128473_(key);
        if (tag.m_128456_()) tag = null;
    }

    /** setHoverName: display.Name as component JSON */
    public ItemStack m_41714_(Component name) {
        if (name == null) m_41698_("display").m_128473_("Name");
        else m_41698_("display").m_128359_("Name", Component.Serializer.m_130703_(name));
        return this;
    }

    /** getHoverName */
    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        if (display != null && display.m_128425_("Name", Tag.TAG_STRING)) {
            try {
                Component name = Component.Serializer.m_130701_(display.m_128461_("Name"));
                // A Name that parses to null is kept here, whereas Minecraft removes it from
                // display just as it does when parsing fails.
                if (name != null) return name;
            } catch (RuntimeException ignored) {
                display.m_128473_("Name");
            }
        }
        return m_41720_().m_7626_(this);
    }

    /** isDamageableItem */
    public boolean m_41763_() {
        return !m_41619_() && item.m_41465_() && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    /** isDamaged */
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    /** getDamageValue */
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    /** setDamageValue */
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    /** getMaxDamage */
    public int m_41776_() { return m_41720_().m_41462_(); }

    /** hurtAndBreak: wears the item; once worn out it breaks, onBroken runs and one is used up */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, this stub wears the item on the client side too, gives Unbreaking no
        // chance to skip the wear, and records no broken-item statistic.
        if (!m_41763_() || amount <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean hasCraftingRemainingItem() { return m_41720_().hasCraftingRemainingItem(this); }
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }

    /** No stand-in item carries capabilities. */
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return LazyOptional.empty();
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** useOn */
    public InteractionResult m_41661_(UseOnContext context) {
        // This stub calls the item directly, without Minecraft's adventure-mode placement check,
        // Forge's placement handling, or the item-used statistic.
        return m_41720_().m_6225_(context);
    }

    /** finishUsingItem */
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    /** getUseDuration */
    public int m_41779_() { return m_41720_().m_8105_(this); }
    /** onUseTick */
    public void m_41731_(Level level, LivingEntity entity, int remaining) { m_41720_().m_5929_(level, entity, this, remaining); }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
