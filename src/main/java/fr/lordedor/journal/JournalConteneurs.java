package fr.lordedor.journal;

import fr.lordedor.rp.InventaireHorsLigne;
import fr.lordedor.rp.InventaireMiroir;
import fr.lordedor.rp.SyncRpCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Journal des mouvements d'objets dans les conteneurs (coffres, fours,
 * entonnoirs...), a la fermeture de l'ecran : ce qui en est TIRE et ce qui y
 * est REMIS. C'est la colonne vertebrale d'une enquete de vol : "qui a sorti
 * quoi de quel coffre, et quand".
 *
 * <p><b>Pourquoi a la fermeture et pas a chaque clic.</b> Journaliser chaque
 * deplacement de souris inonderait le fichier de bruit inutile. On compare donc
 * le contenu externe a l'ouverture (photo {@link Map}) a celui a la fermeture,
 * et on n'ecrit que l'ECART : quantite par objet, et seulement s'il y a eu un
 * vrai mouvement (les simples ouvertures/fermetures ne polluent pas).</p>
 *
 * <p><b>Granularite.</b> Une fois le coffre ferme on ne sait plus QUELLE case
 * bougeait, seulement la quantite nette retiree/deposee par type d'objet. On
 * compare par type d'objet (via le rendu NBT pour distinguer deux versions
 * differentes d'un meme objet, ex. deux epees enchantees differemment).</p>
 *
 * <p><b>Cases comptees.</b> On ne compte QUE les cases dont le conteneur n'est
 * pas un {@code Inventory} de joueur : on ignore l'inventaire + la barre
 * d'action qu'un conteneur Vanilla partage avec le joueur.</p>
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class JournalConteneurs {

    /** Contenu externe a l'ouverture : joueur → (objet rendu → quantite). */
    private static final Map<UUID, Map<String, Integer>> AVANT = new HashMap<>();
    /** Description du conteneur a l'ouverture (invsee sur X ou type de menu), pour le journal. */
    private static final Map<UUID, String> QUOI = new HashMap<>();
    /** Dernier bloc clique du bouton droit par joueur : position du conteneur.
        L'event d'ouverture ne donne pas la position du bloc, on la retient depuis le clic. */
    private static final Map<UUID, BlockPos> DERNIER_CLIC = new HashMap<>();
    /** Position du conteneur retenue a l'ouverture : le clic du meme tick, sinon aucune. */
    private static final Map<UUID, BlockPos> OU = new HashMap<>();

    @SubscribeEvent
    public static void surClicBloc(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer joueur)) return;
        // Kept until the end of the tick: a click opens its container in that same tick, so an
        // opening without a click (invsee, an entity) finds none.
        DERNIER_CLIC.put(joueur.m_20148_(), event.getPos());
    }

    @SubscribeEvent
    public static void finDeTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) DERNIER_CLIC.clear();
    }

    @SubscribeEvent
    public static void surOuverture(PlayerContainerEvent.Open event) {
        if (!(event.getEntity() instanceof ServerPlayer joueur)) return;
        AbstractContainerMenu menu = event.getContainer();
        // L'inventaire du joueur seul n'est pas un "conteneur" au sens enquete.
        if (menu instanceof InventoryMenu) return;

        List<Slot> cases = casesExternes(menu);
        if (cases.isEmpty()) return; // que de l'inventaire joueur : rien a tracer

        // One snapshot per player: a second Open before a Close replaces the first.
        AVANT.put(joueur.m_20148_(), compter(cases));
        QUOI.put(joueur.m_20148_(), decrire(menu, joueur));
        OU.put(joueur.m_20148_(), DERNIER_CLIC.get(joueur.m_20148_()));
    }

    @SubscribeEvent
    public static void surFermeture(PlayerContainerEvent.Close event) {
        if (!(event.getEntity() instanceof ServerPlayer joueur)) return;
        // The entries are removed together, so a later Close never reuses this snapshot, its
        // description or its position.
        Map<String, Integer> avant = AVANT.remove(joueur.m_20148_());
        String quoi = QUOI.remove(joueur.m_20148_());
        BlockPos ou = OU.remove(joueur.m_20148_());
        if (avant == null) return; // l'ouverture n'etait pas tracee

        // Counted again on the menu being closed, using the same slot filter as at opening.
        Map<String, Integer> apres = compter(casesExternes(event.getContainer()));

        // Ecarts : negatif = sorti du conteneur, positif = y a ete remis.
        List<String> pris = new ArrayList<>();
        List<String> depose = new ArrayList<>();
        // Union of the item keys. Items present at opening come first, then items that only
        // appeared afterwards.
        Map<String, Integer> tout = new LinkedHashMap<>(avant);
        apres.forEach((objet, n) -> tout.putIfAbsent(objet, 0));
        tout.keySet().forEach(objet -> {
            // Example: before {diamond 5}, after {diamond 2, stick 3} gives PRIS 3x diamond and
            // DEPOSE 3x stick. Taking 2 and putting 2 back nets to zero and is not logged.
            int ecart = apres.getOrDefault(objet, 0) - avant.getOrDefault(objet, 0);
            if (ecart < 0) pris.add((-ecart) + "x " + objet);
            else if (ecart > 0) depose.add(ecart + "x " + objet);
        });

        if (pris.isEmpty() && depose.isEmpty()) return; // simple consultation, pas de mouvement

        String nomRp = SyncRpCommand.lire(joueur, "nom_rp");
        StringBuilder ligne = new StringBuilder()
                .append(Journal.qui(joueur, nomRp)).append(" @ ")
                .append(Journal.ou(joueur, ou))
                .append(" | ").append(quoi);
        if (!pris.isEmpty()) ligne.append(" | PRIS : ").append(String.join(", ", pris));
        if (!depose.isEmpty()) ligne.append(" | DEPOSE : ").append(String.join(", ", depose));

        Journal.ecrire("coffres", ligne.toString());
    }

    /** Cases du conteneur lui-meme, hors inventaire joueur et barre d'action. */
    private static List<Slot> casesExternes(AbstractContainerMenu menu) {
        List<Slot> cases = new ArrayList<>();
        for (Slot slot : menu.f_38839_) {
            // Slots backed by an Inventory are the player's own slots and are never counted.
            if (!(slot.f_40218_ instanceof Inventory)) cases.add(slot);
        }
        return cases;
    }

    /** Quantite totale par type d'objet (NBT compris). */
    private static Map<String, Integer> compter(List<Slot> cases) {
        Map<String, Integer> total = new LinkedHashMap<>();
        for (Slot slot : cases) {
            ItemStack pile = slot.m_7993_();
            if (pile.m_41619_()) continue;
            // Equal keys are summed across slots, e.g. two slots of 64 and 10 of the same item
            // give 74.
            total.merge(nommer(pile), pile.m_41613_(), Integer::sum);
        }
        return total;
    }

    /** Nom d'un objet pour le journal, NBT compris sous forme {nbt} si present. */
    private static String nommer(ItemStack pile) {
        String id = BuiltInRegistries.f_257033_.m_7981_(pile.m_41720_()).toString();
        // The tag text is part of the key, so the same item with different tags is counted
        // separately.
        return pile.m_41782_() ? id + "{" + pile.m_41783_() + "}" : id;
    }

    /**
     * Nomme le conteneur en quelques mots, pour que le journal dise DE QUOI on
     * parle. Cas notable : un ecran ouvert via /invsee, dont le contenu reel
     * est l'inventaire d'un joueur — on le signale comme tel pour ne pas conclure
     * a tort a un vol depuis un coffre.
     */
    private static String decrire(AbstractContainerMenu menu, ServerPlayer joueur) {
        // Only the first slot's container decides the description. An empty menu gives null, which
        // matches neither mirror case.
        Container premier = menu.f_38839_.isEmpty() ? null : menu.f_38839_.get(0).f_40218_;
        if (premier instanceof InventaireMiroir miroir) {
            ServerPlayer cible = miroir.cible();
            return "/invsee sur " + Journal.qui(cible,
                    SyncRpCommand.lire(cible, "nom_rp"));
        }
        if (premier instanceof InventaireHorsLigne absent) {
            return "/invsee sur " + absent.pseudo() + " (absent)";
        }
        // Un menu sans type enregistre leve une exception : on retombe sur le nom de classe.
        try {
            return String.valueOf(BuiltInRegistries.f_256818_.m_7981_(menu.m_6772_()));
        } catch (RuntimeException e) {
            return menu.getClass().getSimpleName();
        }
    }
}
