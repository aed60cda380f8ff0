// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer getEntity, int permissionLevel) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (getEntity == null) {
            throw new CommandSyntaxException("A player is required");
        }
        return getEntity;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcast, which in Minecraft also informs operators, and prints success exactly
     * like failure.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        sendFailure(message.get());
    }

    public void sendFailure(Component message) {
        if (getEntity == null) {
            System.out.println(message);
        } else {
            getEntity.sendSystemMessage(message);
        }
    }
}
