// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.ArgumentType;
import com.mojang.brigadier.CommandDispatcher.Node;

public final class Commands {
    /**
     * Minecraft returns a LiteralArgumentBuilder, not a Node.
     */
    public static Node<CommandSourceStack> literal(String name) {
        return new Node<>(name, null);
    }

    public static Node<CommandSourceStack> argument(String name, ArgumentType<?> type) {
        return new Node<>(name, type);
    }
}
