// Stand-in for Brigadier's ArgumentCommandNode: an argument of the command tree; no part of the mod.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        super(command, requirement);
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() { return name; }
    public ArgumentType<T> getType() { return type; }
}
