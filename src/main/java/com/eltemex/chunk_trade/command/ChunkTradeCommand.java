/*
 * Adds a /chunktrade command for moving extra claim or force-load chunk allowance from the calling
 * player to another player, and for reading those allowances. Both give branches run the same give
 * method, passing a Quota constant that supplies the getter, setter and message keys for that
 * allowance kind. The give method checks that FTB Chunks is loaded, rejects self-transfers and
 * amounts above the sender's allowance, and then writes the sender's lowered value before the
 * target's raised one. The balance method reads both allowances, either for the caller or, at
 * permission level 2, for a named player.
 */
package com.eltemex.chunk_trade.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.eltemex.achievement_quest_tab.api.AQTAPI;

import java.util.function.ToIntFunction;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class ChunkTradeCommand {
    private ChunkTradeCommand() {
    }

    /**
     * The count argument has a minimum of 1, so the parser rejects zero and negative transfers
     * before give runs. The bare balance form uses getPlayerOrException, so it fails when no
     * player runs it, for example from the server console.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("chunktrade")
            .then(Commands.literal("give")
                .then(Commands.literal("claim")
                    .then(Commands.argument("player", EntityArgument.player())
                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                            .executes(ctx -> give(ctx, Quota.CLAIM)))))
                .then(Commands.literal("forceload")
                    .then(Commands.argument("player", EntityArgument.player())
                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                            .executes(ctx -> give(ctx, Quota.FORCELOAD))))))
            .then(Commands.literal("balance")
                .executes(ctx -> balance(ctx, ctx.getSource().getPlayerOrException()))
                .then(Commands.argument("player", EntityArgument.player())
                    .requires(src -> src.hasPermission(2))
                    .executes(ctx -> balance(ctx, EntityArgument.getPlayer(ctx, "player"))))));
    }

    /**
     * Returns the transferred count as the command result, or 0 on any refusal. The sender must be
     * a player, because getPlayerOrException throws a CommandSyntaxException for other sources.
     */
    private static int give(CommandContext<CommandSourceStack> ctx, Quota quota) throws CommandSyntaxException {
        CommandSourceStack source = ctx.getSource();
        ServerPlayer sender = source.getPlayerOrException();
        if (!AQTAPI.isFTBChunksLoaded()) {
            source.sendFailure(Component.translatable("chunk_trade.error.ftbchunks_missing"));
            return 0;
        }
        ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
        int count = IntegerArgumentType.getInteger(ctx, "count");

        // Players are compared by UUID, so a transfer to yourself is refused before any allowance
        // is read.
        if (target.getUUID().equals(sender.getUUID())) {
            source.sendFailure(Component.translatable("chunk_trade.error.self"));
            return 0;
        }

        // Example: a sender with 5 gives 3, so senderLeft is 2, and a target who had 4 ends with
        // 7. A request for 6 fails here, and the message reports the 5 that is available.
        int available = quota.getter.applyAsInt(sender);
        if (count > available) {
            source.sendFailure(Component.translatable(quota.notEnoughKey, available));
            return 0;
        }

        int senderLeft = available - count;
        // The target's total is computed before any write, so both new values come from the same
        // starting state.
        int targetTotal = quota.getter.applyAsInt(target) + count;

        // The sender is written first, so a refusal here leaves both players unchanged.
        if (!quota.setter.set(sender, senderLeft)) {
            source.sendFailure(Component.translatable("chunk_trade.error.failed"));
            return 0;
        }
        if (!quota.setter.set(target, targetTotal)) {
            // Restore the sender's quota when the target could not be updated
            quota.setter.set(sender, available);
            source.sendFailure(Component.translatable("chunk_trade.error.failed"));
            return 0;
        }

        // Passing false to sendSuccess keeps the confirmation from being broadcast to other
        // operators.
        source.sendSuccess(() -> Component.translatable(quota.successKey, count, target.getDisplayName(), senderLeft), false);
        target.sendSystemMessage(Component.translatable(quota.receivedKey, sender.getDisplayName(), count, targetTotal));
        return count;
    }

    private static int balance(CommandContext<CommandSourceStack> ctx, ServerPlayer who) {
        CommandSourceStack source = ctx.getSource();
        if (!AQTAPI.isFTBChunksLoaded()) {
            source.sendFailure(Component.translatable("chunk_trade.error.ftbchunks_missing"));
            return 0;
        }
        int claim = AQTAPI.getExtraClaimChunks(who);
        int forceLoad = AQTAPI.getExtraForceLoadChunks(who);
        // This reference comparison picks between the self wording and the wording that names the
        // other player.
        if (source.getEntity() == who) {
            source.sendSuccess(() -> Component.translatable("chunk_trade.balance.self", claim, forceLoad), false);
        } else {
            source.sendSuccess(() -> Component.translatable("chunk_trade.balance.other", who.getDisplayName(), claim, forceLoad), false);
        }
        return 1;
    }

    /**
     * Each constant pairs an allowance getter and setter with three translation keys. The
     * not-enough key takes the available amount. The success key takes the count, the target's
     * name and the sender's remaining amount. The received key takes the sender's name, the count
     * and the target's new total.
     */
    private enum Quota {
        CLAIM(
            AQTAPI::getExtraClaimChunks,
            AQTAPI::setExtraClaimChunks,
            "chunk_trade.error.not_enough_claim",
            "chunk_trade.give.claim.success",
            "chunk_trade.give.claim.received"),
        FORCELOAD(
            AQTAPI::getExtraForceLoadChunks,
            AQTAPI::setExtraForceLoadChunks,
            "chunk_trade.error.not_enough_forceload",
            "chunk_trade.give.forceload.success",
            "chunk_trade.give.forceload.received");

        final ToIntFunction<ServerPlayer> getter;
        final QuotaSetter setter;
        final String notEnoughKey;
        final String successKey;
        final String receivedKey;

        Quota(ToIntFunction<ServerPlayer> getter, QuotaSetter setter,
              String notEnoughKey, String successKey, String receivedKey) {
            this.getter = getter;
            this.setter = setter;
            this.notEnoughKey = notEnoughKey;
            this.successKey = successKey;
            this.receivedKey = receivedKey;
        }
    }

    /**
     * Gives the setter a (player, int) to boolean shape, which no java.util.function type offers.
     * A false result means the write did not take effect.
     */
    @FunctionalInterface
    private interface QuotaSetter {
        boolean set(ServerPlayer player, int value);
    }
}
