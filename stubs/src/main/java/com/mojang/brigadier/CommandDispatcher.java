// Stand-in for Brigadier's CommandDispatcher: registers and runs commands; no part of the mod.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses the whole line along the tree (literals first, then arguments) and runs its command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        List<Object[]> found = new ArrayList<>();
        String error = parse(root, reader, source, new HashMap<>(), found);
        // The exception here carries only a message, whereas Brigadier's also records the input
        // and the cursor position.
        if (found.isEmpty()) throw new CommandSyntaxException(error);
        @SuppressWarnings("unchecked")
        Command<S> command = (Command<S>) found.get(0)[0];
        @SuppressWarnings("unchecked")
        Map<String, Object> arguments = (Map<String, Object>) found.get(0)[1];
        return command.run(new CommandContext<>(source, arguments, input));
    }

    private String parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, List<Object[]> found) {
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                found.add(new Object[] {node.getCommand(), arguments});
                return null;
            }
            return "Unknown or incomplete command";
        }
        if (node != root) {
            if (reader.peek() != ' ') return "Expected whitespace to end one argument, but found trailing data";
            reader.setCursor(reader.getCursor() + 1);
        }
        int start = reader.getCursor();
        String error = "Unknown or incomplete command";
        // Children are tried in the order they were added, and the first one that parses to the
        // end wins; Brigadier instead keeps only a literal child when one matches, then ranks the
        // parses.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> next = new HashMap<>(arguments);
            if (child instanceof LiteralCommandNode<S> literal) {
                String word = reader.readUnquotedString();
                if (!word.equals(literal.getName())) continue;
            } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                try {
                    next.put(argument.getName(), argument.getType().parse(reader));
                } catch (CommandSyntaxException e) {
                    error = e.getMessage();
                    continue;
                }
            }
            String childError = parse(child, reader, source, next, found);
            if (!found.isEmpty()) return null;
            if (childError != null) error = childError;
        }
        reader.setCursor(start);
        return error;
    }
}
