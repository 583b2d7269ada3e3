package fr.lordedor.rp;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Enregistre la commande {@code /ostrakonsync}, passerelle par laquelle
 * KubeJS écrit les données RP dans le compoundTag persistant du joueur.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class SyncRpCommand {

    /**
     * La clé du compoundTag persistant qui contient les données RP.
     */
    public static final String COMPOUND_PERSISTANT = "PlayerPersisted";

    /** La clé du nom RP. */
    private static final String CLE_NOM_RP = "nom_rp";

    @SubscribeEvent
    public static void enregistrer(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.m_82127_("ostrakonsync")
            // Niveau de permission 4.
            .requires(source -> source.m_6761_(4))
            .then(Commands.m_82127_("set")
                .then(Commands.m_82129_("joueur", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("cle", StringArgumentType.word())
                        .then(Commands.m_82129_("valeur", StringArgumentType.greedyString())
                            .executes(ctx -> {
                                ServerPlayer joueur = EntityArgument.m_91474_(ctx, "joueur");
                                String cle = StringArgumentType.getString(ctx, "cle");
                                // greedyString keeps the rest of the line, spaces included, so a
                                // value may hold several words.
                                String valeur = StringArgumentType.getString(ctx, "valeur");
                                return ecrire(joueur, cle, valeur);
                            })
                        )
                    )
                )
            )
            .then(Commands.m_82127_("clear")
                .then(Commands.m_82129_("joueur", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("cle", StringArgumentType.word())
                        .executes(ctx -> {
                            ServerPlayer joueur = EntityArgument.m_91474_(ctx, "joueur");
                            String cle = StringArgumentType.getString(ctx, "cle");
                            // Clearing stores an empty string rather than removing the key; lire
                            // treats both the same through isBlank callers.
                            return ecrire(joueur, cle, "");
                        })
                    )
                )
            )
        );
    }

    /**
     * Écrit {@code valeur} sous la clé demandée dans le compoundTag
     * persistant du joueur.
     *
     * Une valeur vide vaut effacement : elle se lit comme une clé absente.
     */
    private static int ecrire(ServerPlayer joueur, String cle, String valeur) {

        CompoundTag racine = joueur.getPersistentData();

        // The sub-tag is created when absent and put back under the same key, so it exists from
        // the first set on.
        CompoundTag persistant = racine.m_128441_(COMPOUND_PERSISTANT)
            ? racine.m_128469_(COMPOUND_PERSISTANT)
            : new CompoundTag();

        persistant.m_128359_(cle, valeur);
        racine.m_128365_(COMPOUND_PERSISTANT, persistant);

        // Le nom RP se voit dans la liste des joueurs : on la rafraîchit.
        if (CLE_NOM_RP.equals(cle)) {
            joueur.refreshTabListName();
        }

        // Always 1: the command reports success whatever the key.
        return 1;
    }

    /**
     * Lit la valeur d'une clé, ou une chaîne vide si elle n'existe pas.
     *
     * On vérifie la présence de la sous-balise avant de la lire.
     */
    public static String lire(Player joueur, String cle) {
        CompoundTag racine = joueur.getPersistentData();
        // A player never synced has no sub-tag and reads as an empty string.
        if (!racine.m_128441_(COMPOUND_PERSISTANT)) {
            return "";
        }
        return racine.m_128469_(COMPOUND_PERSISTANT).m_128461_(cle);
    }

    /** Description courte de la passerelle. */
    public static Component description() {
        return Component.m_237113_("Passerelle KubeJS -> Forge pour les donnees RP.");
    }
}
