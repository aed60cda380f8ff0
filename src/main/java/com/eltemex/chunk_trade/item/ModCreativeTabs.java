/*
 * Registers a single creative tab in the chunk_trade namespace that uses the claim scroll as its
 * icon and lists both scrolls. The tab exists only after CREATIVE_MODE_TABS is attached to the mod
 * event bus.
 */
package com.eltemex.chunk_trade.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "chunk_trade");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("chunk_trade",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.chunk_trade"))
            .icon(() -> new ItemStack(ModItems.CHUNK_SCROLL.get()))
            .displayItems((params, output) -> {
                // The claim scroll is listed before the force-load scroll.
                output.accept(ModItems.CHUNK_SCROLL.get());
                output.accept(ModItems.LOAD_CHUNK_SCROLL.get());
            })
            .build());

    private ModCreativeTabs() {
    }
}
