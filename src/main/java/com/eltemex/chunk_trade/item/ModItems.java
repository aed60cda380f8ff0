/*
 * Registers two scroll items in the chunk_trade namespace, built from the same class and differing
 * only in their Type and rarity.
 */
package com.eltemex.chunk_trade.item;

import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("chunk_trade");

    /**
     * registerItem passes in a fresh Properties object, to which the rarity is added before it
     * reaches the constructor.
     */
    public static final DeferredItem<ChunkScrollItem> CHUNK_SCROLL = ITEMS.registerItem("chunk_scroll",
        properties -> new ChunkScrollItem(properties.rarity(Rarity.UNCOMMON), ChunkScrollItem.Type.CLAIM));

    public static final DeferredItem<ChunkScrollItem> LOAD_CHUNK_SCROLL = ITEMS.registerItem("load_chunk_scroll",
        properties -> new ChunkScrollItem(properties.rarity(Rarity.RARE), ChunkScrollItem.Type.FORCELOAD));

    private ModItems() {
    }
}
