// Stand-in for AQTAPI, written from its callers.
package com.eltemex.achievement_quest_tab.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public final class AQTAPI {
    private static final Map<String, Integer> CHUNKS = new HashMap<>();

    public static boolean isFTBChunksLoaded() {
        return !Boolean.getBoolean("ftbchunks.absent");
    }

    public static int getExtraClaimChunks(ServerPlayer player) {
        return CHUNKS.getOrDefault("claim" + player.getUUID(), 0);
    }

    public static boolean setExtraClaimChunks(ServerPlayer player, int value) {
        CHUNKS.put("claim" + player.getUUID(), value);
        return true;
    }

    public static int getExtraForceLoadChunks(ServerPlayer player) {
        return CHUNKS.getOrDefault("forceload" + player.getUUID(), 0);
    }

    public static boolean setExtraForceLoadChunks(ServerPlayer player, int value) {
        CHUNKS.put("forceload" + player.getUUID(), value);
        return true;
    }
}
