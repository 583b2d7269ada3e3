/*
 * Registers two menu types under the lordedor namespace; each factory builds its menu from the
 * window id, the player inventory and a buffer of extra data.
 */
package fr.lordedor.registry;

import fr.lordedor.menu.ConquestStorageMenu;
import fr.lordedor.menu.PortableContainerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {

    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lordedor");

    /**
     * The buffer is read once and that value becomes the third constructor argument, so whatever
     * opens this menu must first write a matching value into the buffer.
     */
    public static final RegistryObject<MenuType<PortableContainerMenu>> PORTABLE_CONTAINER =
            REGISTRY.register("portable_container", () -> IForgeMenuType.create(
                    (id, inv, data) -> new PortableContainerMenu(id, inv, data.m_130242_())));

    public static final RegistryObject<MenuType<ConquestStorageMenu>> CONQUEST_STORAGE =
            REGISTRY.register("conquest_storage", () -> IForgeMenuType.create(ConquestStorageMenu::new));
}
