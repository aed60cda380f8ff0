// Stand-in for Mojang's Brigadier IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return word -> {
            // Accepts at most nine digits. Brigadier accepts any int value.
            if (!word.matches("-?\\d{1,9}") || Integer.parseInt(word) < min) {
                throw new CommandSyntaxException("Integer below " + min + ": " + word);
            }
            return Integer.parseInt(word);
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }
}
