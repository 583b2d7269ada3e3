// Stand-in for Brigadier's CommandSyntaxException: members the mod calls, doing plain work; no part of the mod.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}
