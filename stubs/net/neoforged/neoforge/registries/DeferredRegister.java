// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String namespace;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    /**
     * The registry argument is ignored, so the entries of every register land in one shared map
     * keyed namespace:name, whereas NeoForge keeps each registry apart and fires once per
     * registry.
     */
    public static <T> DeferredRegister<T> create(Class<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return bind(name, new DeferredHolder<>(), supplier);
    }

    <I extends T, H extends DeferredHolder<T, I>> H bind(String name, H holder, Supplier<? extends I> supplier) {
        entries.add(event -> event.objects.put(namespace + ":" + name, holder.value = supplier.get()));
        return holder;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> entry.accept(event)));
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return bind(name, new DeferredItem<>(), () -> factory.apply(new Item.Properties("item." + namespace + "." + name, Rarity.COMMON)));
        }
    }

    public static class RegisterEvent extends Event {
        public final Map<String, Object> objects = new LinkedHashMap<>();
    }
}
