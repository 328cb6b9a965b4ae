// Stand-in for the Minecraft client started by Fabric Loader: the start. It loads each mod through its
// fabric.mod.json as the loader would, then takes typed lines on standard input (see the README).
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_7887;
import net.minecraft.class_7923;

/**
 * Runs each mod's "client" entrypoints, but unlike Fabric Loader it runs no "main" entrypoints
 * before them and reads entrypoint values only as class names. Client commands are registered once
 * at start rather than on each world join, so they stay through leave and join.
 */
public final class Main {
    private static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();
    private static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            run(line.trim());
        }
        ClientLifecycleEvents.CLIENT_STOPPING.fire(listener -> listener.onClientStopping(CLIENT));
    }

    /** Each mod's language, then its "client" entrypoints; then the client commands are registered. */
    public static void start() throws Exception {
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            InputStream lang = Main.class.getClassLoader()
                    .getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                    // Later mods' keys overwrite earlier ones, and only en_us is read, whatever
                    // language the game is set to, unlike the game.
                    class_2561.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                    String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }
        // Passes the builtin registries, where Fabric API passes the registries of the joined
        // world.
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(COMMANDS, class_7887.method_46817()));
    }

    /** One typed line. */
    public static void run(String line) {
        String[] words = line.split("\\s+", 5);
        try {
            if (line.startsWith("/")) {
                COMMANDS.execute(line.substring(1), CLIENT::showChat);
            } else if (line.equals("join singleplayer")) {
                CLIENT.join(true, class_1934.field_9215);
            } else if (line.equals("join server creative") || line.equals("join server survival")) {
                CLIENT.join(false, words[2].equals("creative") ? class_1934.field_9220 : class_1934.field_9215);
            } else if (line.equals("leave")) {
                CLIENT.leave();
            } else if (words[0].equals("key") && words.length == 2 && words[1].length() == 1) {
                // GLFW's codes for letters and digits are their ASCII codes.
                int key = Character.toUpperCase(words[1].charAt(0));
                class_304.KEYBOARD.stream().filter(binding -> binding.key == key).forEach(class_304::press);
            } else if (words[0].equals("tick") && words.length <= 2) {
                for (int i = words.length == 2 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    CLIENT.tick();
                }
            } else if (words[0].matches("set|clear|inv")) {
                inventoryLine(words);
            } else if (!line.isEmpty()) {
                System.out.println("Unknown line: " + line);
            }
        } catch (CommandSyntaxException e) {
            CLIENT.showChat(class_2561.method_43470(e.getMessage()));
        } catch (NumberFormatException e) {
            System.out.println("Not a number: " + line);
        }
    }

    /** set SLOT ITEMID [COUNT] [NAME], clear and inv. */
    private static void inventoryLine(String[] words) {
        if (CLIENT.field_1724 == null) {
            System.out.println("Not in a world.");
            return;
        }
        class_1661 inventory = CLIENT.field_1724.method_31548();
        if (words[0].equals("clear")) {
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                inventory.method_5447(slot, class_1799.field_8037);
            }
        } else if (words[0].equals("inv")) {
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (!stack.method_7960()) {
                    String name = stack.components.get("minecraft:custom_name");
                    System.out.println(slot + " " + class_7923.field_41178.method_10221(stack.method_7909())
                            + " x" + stack.method_7947() + (name != null ? " " + name : ""));
                }
            }
        } else if (words.length < 3) {
            System.out.println("Usage: set SLOT ITEMID [COUNT] [NAME]");
        } else {
            int slot = Integer.parseInt(words[1]);
            class_2960 id = class_2960.method_12829(words[2]);
            class_1792 item = id == null ? null : class_7923.field_41178.method_63535(id);
            int count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
            if (slot < 0 || slot >= inventory.method_5439()) {
                System.out.println("No such slot: " + slot);
            } else if (item == null || !class_7923.field_41178.method_10221(item).equals(id) || new class_1799(item, 1).method_7960()) {
                System.out.println("Unknown item: " + words[2]);
            } else if (count < 1 || count > item.maxCount()) {
                System.out.println("Bad count: " + count);
            } else {
                class_1799 stack = new class_1799(item, count);
                if (words.length > 4) {
                    stack.components.put("minecraft:custom_name", words[4]);
                }
                inventory.method_5447(slot, stack);
            }
        }
    }
}
