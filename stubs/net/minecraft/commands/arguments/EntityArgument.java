// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
    public static ArgumentType<String> player() {
        // Takes the word as a plain name. Minecraft also parses selectors such as @p.
        return word -> word;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return Optional.ofNullable(ServerPlayer.ONLINE.get(context.arguments().get(name)))
            .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
