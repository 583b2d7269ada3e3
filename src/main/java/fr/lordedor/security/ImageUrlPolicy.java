package fr.lordedor.security;

import java.net.URI;
import java.util.Locale;

/**
 * Contrôle des adresses d'images rendues aux clients.
 *
 * <p>On vérifie que l'adresse est bien formée, en https, sans identifiants, et qu'elle ne vise
 * ni le réseau local, ni un intranet.</p>
 *
 * <p>Vérification <b>synchrone et sans accès réseau</b> : aucune résolution DNS n'est faite.</p>
 */
public final class ImageUrlPolicy {

    private static final int LONGUEUR_MAX = 2048;

    private ImageUrlPolicy() {
    }

    /** Résultat : autorisée ou refusée avec une raison lisible. */
    public record Resultat(boolean autorise, String raison) {
        /**
         * A raison is present only on a refusal.
         */
        public static Resultat ok() { return new Resultat(true, null); }
        public static Resultat refus(String raison) { return new Resultat(false, raison); }
    }

    /** @return {@code null}-sûr : {@code Resultat.ok()} si l'URL est autorisée. */
    public static Resultat verifier(String url) {
        if (url == null || url.isBlank()) {
            return Resultat.refus("Adresse vide.");
        }
        // The limit applies to the raw string, before trimming.
        if (url.length() > LONGUEUR_MAX) {
            return Resultat.refus("Adresse trop longue (max " + LONGUEUR_MAX + " caracteres).");
        }
        URI uri;
        try {
            // URI.create reports syntax errors as IllegalArgumentException.
            uri = URI.create(url.trim());
        } catch (IllegalArgumentException erreur) {
            return Resultat.refus("Adresse mal formee.");
        }
        String schema = uri.getScheme();
        // A relative reference has no scheme.
        if (schema == null) {
            return Resultat.refus("Adresse mal formee.");
        }
        if (!schema.equalsIgnoreCase("https")) {
            // http clair : l'image peut être remplacée en chemin par un acteur tiers.
            return Resultat.refus("Seules les adresses en https:// sont acceptees (en http, l'image peut etre remplacee en chemin).");
        }
        if (uri.getUserInfo() != null) {
            // Des identifiants dans l'URL seraient publics (visibles de tous) : jamais accepté.
            return Resultat.refus("Adresse contenant des identifiants : ils seraient visibles de tous.");
        }
        String hote = uri.getHost();
        // getHost returns null when the authority isn't a server, as in "https:x".
        if (hote == null || hote.isBlank()) {
            return Resultat.refus("Adresse sans nom d'hote.");
        }
        if (estReseauLocal(hote)) {
            return Resultat.refus("Adresse du reseau local refusee : chaque joueur la chargerait depuis SON propre reseau.");
        }
        return Resultat.ok();
    }

    /** Hôtes visant la machine du joueur ou l'intranet : interdits. */
    private static boolean estReseauLocal(String hote) {
        // Use Locale.ROOT so that case folding never depends on the default locale.
        String h = hote.toLowerCase(Locale.ROOT);
        // Un hôte IPv6 peut arriver entre crochets selon la forme : on les retire.
        if (h.startsWith("[")) {
            // Drop the brackets around an IPv6 host, so "[::1]" becomes "::1". Math.max keeps the
            // end index at or above 1, so a lone "[" yields "" instead of throwing.
            h = h.substring(1, Math.max(1, h.length() - 1));
        }
        if (h.equals("localhost") || h.equals("::1") || h.equals("0.0.0.0")) {
            return true;
        }
        if (h.endsWith(".local") || h.endsWith(".internal") || h.endsWith(".lan") || h.endsWith(".home")) {
            return true;
        }
        // Adresses IPv4 privées / réservées (127/8, 10/8, 169.254/16, 172.16/12, 192.168/16).
        if (h.startsWith("127.") || h.startsWith("10.")
                || h.startsWith("192.168.") || h.startsWith("169.254.")) {
            return true;
        }
        if (h.startsWith("172.")) {
            int point = h.indexOf('.', 4);
            if (point > 4) {
                try {
                    int second = Integer.parseInt(h.substring(4, point));
                    if (second >= 16 && second <= 31) {
                        return true;
                    }
                } catch (NumberFormatException ignore) {
                    // Pas une IP littérale : on continue.
                }
            }
        }
        // IPv6 privées courantes (fc00::/7, fe80::/10), sur les adresses littérales seulement.
        return h.contains(":") && (h.startsWith("fc") || h.startsWith("fd")) || h.startsWith("fe80:");
    }
}
