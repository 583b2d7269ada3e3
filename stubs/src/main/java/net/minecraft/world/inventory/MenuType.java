// Stand-in for Minecraft's MenuType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of menu, able to build an empty client-side copy of itself. */
public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    /** GENERIC_9x1 .. GENERIC_9x6: chest menus of 1 to 6 rows */
    public static final MenuType<ChestMenu> f_39957_ = chest("generic_9x1", 1);
    public static final MenuType<ChestMenu> f_39958_ = chest("generic_9x2", 2);
    public static final MenuType<ChestMenu> f_39959_ = chest("generic_9x3", 3);
    public static final MenuType<ChestMenu> f_39960_ = chest("generic_9x4", 4);
    public static final MenuType<ChestMenu> f_39961_ = chest("generic_9x5", 5);
    public static final MenuType<ChestMenu> f_39962_ = chest("generic_9x6", 6);
    /** GENERIC_3x3 */
    public static final MenuType<DispenserMenu> f_39963_ = register("generic_3x3", (id, inv) -> new DispenserMenu(id, inv, new SimpleContainer(9)));

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    private static MenuType<ChestMenu> chest(String name, int rows) {
        return register(name, (id, inv) -> new ChestMenu(ChestMenu.typeFor(rows), id, inv, new SimpleContainer(rows * 9), rows));
    }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuSupplier<T> constructor) {
        MenuType<T> type = new MenuType<>(constructor);
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** create */
    public T m_39985_(int id, Inventory inventory) {
        return constructor.create(id, inventory);
    }

    /** Forge's create with the extra data the server wrote when opening. */
    @Override
    public T create(int id, Inventory inventory, FriendlyByteBuf extraData) {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(id, inventory, extraData) : m_39985_(id, inventory);
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory);
    }
}
