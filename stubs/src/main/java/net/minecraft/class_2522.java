// Stand-in for Minecraft's StringNbtReader (intermediary class_2522): reads SNBT text.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2522 {
    /** Reads SNBT text into a compound; Gson's lenient reader takes the SNBT that class_2487 writes. */
    public static class_2487 method_67315(String text) throws CommandSyntaxException {
        try {
            return new class_2487(JsonParser.parseString(text).getAsJsonObject());
        } catch (RuntimeException e) {
            throw new CommandSyntaxException("Bad SNBT: " + e.getMessage());
        }
    }
}
