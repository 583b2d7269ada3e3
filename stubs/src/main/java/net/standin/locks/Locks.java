// Stand-in for the Locks Reforged mod: a few of its items, shown in its creative tab; no part of the mod.
package net.standin.locks;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("locks")
public final class Locks {
    public Locks() {
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "locks");
        DeferredRegister<CreativeModeTab> tabs = DeferredRegister.create(Registries.f_279569_, "locks");
        List<RegistryObject<Item>> all = Stream.of("iron_lock", "steel_lock", "key", "lock_pick")
            .map(name -> items.register(name, () -> new Item(new Item.Properties()))).toList();
        tabs.register("locks", () -> CreativeModeTab.builder().m_257941_(Component.m_237113_("Locks"))
            .m_257501_((parameters, output) -> all.forEach(item -> output.m_246326_(item.get()))).m_257652_());
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        items.register(bus);
        tabs.register(bus);
    }
}
