/*
 * Provides a usable scroll item that raises the user's extra claim or force-load chunk allowance
 * by one and uses up one scroll on success. The Type given to each instance selects the allowance
 * getter and setter, the tooltip key, and the colour of the success message. On the client, use
 * reports success without changing anything. On the server, it checks that FTB Chunks is loaded,
 * writes current plus one, and only after a successful write shrinks the stack, plays a sound and
 * reports the new total.
 */
package com.eltemex.chunk_trade.item;

import com.eltemex.achievement_quest_tab.api.AQTAPI;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ChunkScrollItem extends Item {
    private final Type type;

    public ChunkScrollItem(Properties properties, Type type) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Success on the client lets the hand swing at once, while the allowance change itself
        // happens only in the server call.
        if (level.isClientSide()) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }
        // A server-side player that is not a ServerPlayer cannot reach the allowance API, so the
        // use fails.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.fail(stack);
        }
        if (!AQTAPI.isFTBChunksLoaded()) {
            serverPlayer.sendSystemMessage(Component.translatable("chunk_trade.error.ftbchunks_missing")
                .withStyle(ChatFormatting.RED));
            return InteractionResultHolder.fail(stack);
        }

        int current = type.getter.applyAsInt(serverPlayer);
        int next = current + 1;
        // Example: with 3 extra chunks the scroll writes 4, and the message shows 4. If the write
        // is refused, the stack is left intact and the failure message is sent instead.
        if (type.setter.set(serverPlayer, next)) {
            // Players in creative mode (instabuild) keep the scroll.
            if (!serverPlayer.getAbilities().instabuild) {
                stack.shrink(1);
            }
            // A null player argument makes the sound audible to everyone nearby, including the
            // user.
            level.playSound(null,
                serverPlayer.getX(),
                serverPlayer.getY(),
                serverPlayer.getZ(),
                SoundEvents.PLAYER_LEVELUP,
                SoundSource.PLAYERS,
                0.7F,
                1.2F);
            serverPlayer.sendSystemMessage(Component.translatable(type.successKey, next)
                .withStyle(type.formatting));
            return InteractionResultHolder.sidedSuccess(stack, false);
        }

        serverPlayer.sendSystemMessage(Component.translatable("chunk_trade.error.failed")
            .withStyle(ChatFormatting.RED));
        return InteractionResultHolder.fail(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack,
                                Item.TooltipContext context,
                                List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        // The type's tooltip line is added before anything the superclass appends.
        tooltipComponents.add(Component.translatable(type.tooltipKey)
            .withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    /**
     * CLAIM and FORCELOAD differ only in which allowance they change and in their text keys and
     * colour.
     */
    public enum Type {
        CLAIM(
            AQTAPI::getExtraClaimChunks,
            AQTAPI::setExtraClaimChunks,
            "item.chunk_trade.chunk_scroll.tooltip",
            "item.chunk_trade.chunk_scroll.success",
            ChatFormatting.GOLD),
        FORCELOAD(
            AQTAPI::getExtraForceLoadChunks,
            AQTAPI::setExtraForceLoadChunks,
            "item.chunk_trade.load_chunk_scroll.tooltip",
            "item.chunk_trade.load_chunk_scroll.success",
            ChatFormatting.LIGHT_PURPLE);

        final ToIntFunction<ServerPlayer> getter;
        final QuotaSetter setter;
        final String tooltipKey;
        final String successKey;
        final ChatFormatting formatting;

        Type(ToIntFunction<ServerPlayer> getter, QuotaSetter setter,
             String tooltipKey, String successKey, ChatFormatting formatting) {
            this.getter = getter;
            this.setter = setter;
            this.tooltipKey = tooltipKey;
            this.successKey = successKey;
            this.formatting = formatting;
        }
    }

    /**
     * A public counterpart of the command's private setter type. Its boolean result reports
     * whether the new value was stored.
     */
    @FunctionalInterface
    public interface QuotaSetter {
        boolean set(ServerPlayer player, int value);
    }
}
