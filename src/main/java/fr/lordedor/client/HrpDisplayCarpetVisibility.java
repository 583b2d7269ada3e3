/*
 * Holds one static show-always flag for display carpets, false until setAlwaysVisible changes it.
 */
package fr.lordedor.client;

public final class HrpDisplayCarpetVisibility {

    private static boolean alwaysVisible;

    private HrpDisplayCarpetVisibility() {
    }

    public static boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public static void setAlwaysVisible(boolean visible) {
        alwaysVisible = visible;
    }
}
