// Stand-in for Brigadier, the command library shipped with Minecraft 1.20.1, not the real thing.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
