/*
 * Food that also yields an oyster shell after it is eaten by an entity that is not a creative
 * player.
 */
package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class OysterItem extends ConsumableFoodItem {
    public OysterItem(Properties properties, int eatingDuration) {
        super(properties, eatingDuration);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The parent handles eating first; creative players get its result back with no shell.
        ItemStack result = super.m_5922_(stack, level, entity);
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return result;
        }

        ItemStack shell = new ItemStack(ModItems.OYSTER_SHELL.get());
        // If eating used the last oyster, the shell replaces it in hand. Otherwise a player gets
        // the shell in the inventory, or dropped when the inventory is full; non-player entities
        // get no shell.
        if (result.m_41619_()) {
            return shell;
        }
        if (entity instanceof Player player && !player.m_150109_().m_36054_(shell)) {
            player.m_36176_(shell, false);
        }
        return result;
    }
}
