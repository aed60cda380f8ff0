/*
 * The constructor gets the mod event bus, which takes the item and creative-tab registers, while
 * the command listener goes on NeoForge's global bus, because RegisterCommandsEvent is posted
 * there and not on the mod bus.
 */
package com.eltemex.chunk_trade;

import com.eltemex.chunk_trade.command.ChunkTradeCommand;
import com.eltemex.chunk_trade.item.ModCreativeTabs;
import com.eltemex.chunk_trade.item.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers the scrolls, their tab and /chunktrade.
 */
@Mod("chunk_trade")
public final class ChunkTrade {
    public ChunkTrade(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, event -> ChunkTradeCommand.register(event.getDispatcher()));
    }
}
