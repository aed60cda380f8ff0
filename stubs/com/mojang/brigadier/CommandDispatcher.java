// Stand-in for Mojang's Brigadier CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> node) {
        root.then(node);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Node<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        words:
        for (String word : input.split(" ")) {
            for (Node<S> child : node.children) {
                // The first child in registration order that passes its requirement and is an
                // argument or a same-named literal wins, with no backtracking. Brigadier prefers a
                // matching literal over argument siblings and weighs every branch.
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    if (child.type != null) {
                        arguments.put(child.name, child.type.parse(word));
                    }
                    node = child;
                    continue words;
                }
            }
            throw new CommandSyntaxException("Unknown command: " + word);
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command");
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public static class Node<S> {
        final String name;
        final ArgumentType<?> type;
        final List<Node<S>> children = new ArrayList<>();
        Command<S> command;
        Predicate<S> requirement = source -> true;

        public Node(String name, ArgumentType<?> type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }

        public Node<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public interface ArgumentType<T> {
        T parse(String word) throws CommandSyntaxException;
    }
}
