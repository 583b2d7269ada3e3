package fr.lordedor.crafting;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Debloque dans le livre toutes les recettes Lordedor, a la connexion et a
 * chaque synchronisation des datapacks.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public final class RecipeBookUnlocks {
    private RecipeBookUnlocks() {
    }

    @SubscribeEvent
    public static void onPlayerLogin(final PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            unlockAll(player);
        }
    }

    @SubscribeEvent
    public static void onDatapackSync(final OnDatapackSyncEvent event) {
        // A non-null player means a sync for one joining player. Otherwise the sync follows a
        // reload and all online players are updated.
        if (event.getPlayer() != null) {
            unlockAll(event.getPlayer());
            return;
        }
        event.getPlayerList().m_11314_().forEach(RecipeBookUnlocks::unlockAll);
    }

    /**
     * Awards every loaded recipe whose id is in the "lordedor" namespace, whatever its type.
     * Repeating it on each login or sync has no extra effect beyond re-awarding.
     */
    private static void unlockAll(final ServerPlayer player) {
        final List<Recipe<?>> lordedorRecipes = player.f_8924_
            .m_129894_()
            .m_44051_()
            .stream()
            .filter(recipe -> "lordedor".equals(
                recipe.m_6423_().m_135827_()))
            .toList();
        player.m_7281_(lordedorRecipes);
    }
}
