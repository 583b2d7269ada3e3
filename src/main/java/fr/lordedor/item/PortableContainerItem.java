/*
 * Base for held containers. Using the item on the server opens a PortableContainerMenu tied to the
 * inventory slot that holds the item, and sends that slot index to the client with the screen.
 * Subclasses define which stacks may be stored and the stored stack limit; this class does not
 * read either.
 */
package fr.lordedor.item;

import fr.lordedor.menu.PortableContainerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public abstract class PortableContainerItem extends Item {
    /**
     * Translatable title built once from the key the subclass passes in.
     */
    private final Component title;

    protected PortableContainerItem(Properties properties, String titleKey) {
        super(properties);
        title = Component.m_237115_(titleKey);
    }

    public abstract boolean canStore(ItemStack stack);

    public abstract int storedStackLimit();

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack container = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // 40 is the offhand slot index of the player inventory
            int inventorySlot = hand == InteractionHand.OFF_HAND ? 40 : player.m_150109_().f_35977_;
            // The same slot index is written to the screen buffer so the client-side menu can
            // locate the item too.
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider((id, inventory, ignored) ->
                            new PortableContainerMenu(id, inventory, inventorySlot), title),
                    buffer -> buffer.m_130130_(inventorySlot));
        }
        // The container stack is returned unchanged, and the side flag picks the result.
        return InteractionResultHolder.m_19092_(container, level.f_46443_);
    }
}
