// Stand-in for Minecraft's Text (intermediary class_2561): a literal or a translatable chat text.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 implements Message {
    /** Translation key to text, from each mod's assets/MODID/lang/en_us.json, loaded by the game at start. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    /** The text in that style; chat lines here print without colour, so it reads the same. */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    /** The text; a translatable one in the loaded language, %s filled from its args, or its key when missing. */
    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        return LANGUAGE.containsKey(key) ? String.format(LANGUAGE.get(key), args) : key;
    }
}
