package fr.lordedor.mixin;

public final class LimiteChat {
    /**
     * Longueur maximale des messages de chat et des commandes, au lieu de la
     * limite vanilla de 256 caractères.
     */
    public static final int LONGUEUR_MAX = 1000;

    private LimiteChat() {}
}
