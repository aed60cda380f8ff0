/*
 * Runs the mod through a text console: load builds the items and commands once, and console feeds
 * lines to Main.handle and returns what they printed. Players and allowances are static and
 * outlive each test, so each test uses its own player names.
 */
package com.eltemex.chunk_trade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eltemex.achievement_quest_tab.api.AQTAPI;
import com.eltemex.chunk_trade.item.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChunkTradeTest {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        // Output is captured before load so that every message printed afterwards lands in OUTPUT.
        System.setOut(new PrintStream(OUTPUT));
        Main.load(ChunkTrade.class);
    }

    @Test
    void giveMovesAllowanceAndTellsBoth() {
        // ada starts with 5 claim and 2 forceload, and bo with 4 claim. After both gifts, ada
        // holds 2 and 0, and bo holds 7 and 2.
        AQTAPI.setExtraForceLoadChunks(join("ada", 5), 2);
        join("bo", 4);
        // Setup only: console resets the buffer, so this line's messages are dropped.
        Main.handle("ada /chunktrade give forceload bo 2");
        assertEquals("""
            [ada] chunk_trade.give.claim.success[3, bo, 2]
            [bo] chunk_trade.give.claim.received[ada, 3, 7]
            chunk_trade.balance.other[ada, 2, 0]
            chunk_trade.balance.other[bo, 7, 2]
            """, console("ada /chunktrade give claim bo 3", "/chunktrade balance ada", "/chunktrade balance bo"));
    }

    @Test
    void scrollsAddOneAndAreUsedUp() {
        // di starts at 2 claim. The forceload scroll's output is dropped, then the claim scroll
        // lifts claim to 3 and uses up its single item.
        join("di", 2);
        Main.handle("di use chunk_trade:load_chunk_scroll");
        assertEquals("""
            [di] item.chunk_trade.chunk_scroll.success[3]
            CONSUME, 0 left
            [di] chunk_trade.balance.self[3, 1]
            """, console("di use chunk_trade:chunk_scroll", "di /chunktrade balance"));
    }

    @Test
    void tabListsBothScrollsWithTheClaimScrollAsIcon() {
        assertEquals("""
            itemGroup.chunk_trade, icon item.chunk_trade.chunk_scroll
              item.chunk_trade.chunk_scroll UNCOMMON [item.chunk_trade.chunk_scroll.tooltip]
              item.chunk_trade.load_chunk_scroll RARE [item.chunk_trade.load_chunk_scroll.tooltip]
            """, console("tab"));
    }

    @Test
    void refusedCommandsChangeNothing() {
        // ed has 1 claim. Each refusal, including a console give with no player and a lookup of
        // fay at permission level 0, leaves ed at 1 and 0.
        join("ed", 1);
        join("fay", 0);
        assertEquals("""
            [ed] chunk_trade.error.not_enough_claim[1]
            [ed] chunk_trade.error.self
            [ed] Integer below 1: 0
            A player is required
            [ed] Unknown command: fay
            [ed] chunk_trade.balance.self[1, 0]
            """, console("ed /chunktrade give claim fay 2", "ed /chunktrade give claim ed 1", "ed /chunktrade give forceload fay 0",
            "/chunktrade give claim ed 1", "ed /chunktrade balance fay", "ed /chunktrade balance"));
    }

    @Test
    void scrollIsKeptWhenRefusedOrCreative() {
        // While FTB Chunks is reported absent, the scroll returns FAIL and keeps its item.
        ServerPlayer gus = join("gus", 0);
        System.setProperty("ftbchunks.absent", "true");
        String refused = console("gus /chunktrade balance", "gus use chunk_trade:chunk_scroll");
        System.clearProperty("ftbchunks.absent");
        assertEquals("[gus] chunk_trade.error.ftbchunks_missing\n".repeat(2) + "FAIL, 1 left\n", refused);
        // In creative mode the scroll still adds 1 claim but keeps the item.
        gus.getAbilities().instabuild = true;
        assertEquals("[gus] item.chunk_trade.chunk_scroll.success[1]\nCONSUME, 1 left\n", console("gus use chunk_trade:chunk_scroll"));
        // A client-side use adds nothing, as the following balance shows.
        ModItems.CHUNK_SCROLL.get().use(new Level(true), gus, InteractionHand.MAIN_HAND);
        assertEquals("[gus] chunk_trade.balance.self[1, 0]\n", console("gus /chunktrade balance"));
    }

    /**
     * Reuses an existing player of that name and overwrites only its claim allowance.
     */
    private static ServerPlayer join(String name, int claim) {
        ServerPlayer player = ServerPlayer.ONLINE.computeIfAbsent(name, ServerPlayer::new);
        AQTAPI.setExtraClaimChunks(player, claim);
        return player;
    }

    private static String console(String... lines) {
        // Drops earlier output, including setup lines run outside console.
        OUTPUT.reset();
        for (String line : lines) {
            Main.handle(line);
        }
        return OUTPUT.toString();
    }
}
