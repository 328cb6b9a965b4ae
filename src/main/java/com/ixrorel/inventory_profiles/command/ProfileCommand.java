/*
 * Defines the client-side /profile command with save, load and delete subcommands that each take
 * one name, plus a list subcommand, all calling the shared ProfileManager and replying through the
 * command source's feedback. Handlers return 1 on success and 0 when the manager reports failure.
 * Load replies use a translated message chosen from the InventorySync result.
 */
package com.ixrorel.inventory_profiles.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.ixrorel.inventory_profiles.Inventory_profiles;
import com.ixrorel.inventory_profiles.util.InventorySync;

import java.util.Comparator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class ProfileCommand {

    private ProfileCommand() {}

    public static void register() {
        // Commands are added when Fabric fires this callback with its dispatcher, not when
        // register itself runs.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                registerCommands(dispatcher));
    }

    private static void registerCommands(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
                ClientCommandManager.literal("profile")
                        .then(ClientCommandManager.literal("save")
                                .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // saveProfile fails only when there is no player; a
                                            // successful save overwrites any profile with the same
                                            // name and writes the file.
                                            if (!Inventory_profiles.PROFILE_MANAGER.saveProfile(name)) {
                                                ctx.getSource().sendFeedback(class_2561.method_43470("Could not save profile (not in a world)."));
                                                return 0;
                                            }
                                            ctx.getSource().sendFeedback(class_2561.method_43470("Saved profile: " + name));
                                            return 1;
                                        })))
                        .then(ClientCommandManager.literal("load")
                                .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // Checked before loading because loadProfile returns
                                            // null both for an unknown name and for a missing
                                            // player, so after this check a null result means no
                                            // player.
                                            if (!Inventory_profiles.PROFILE_MANAGER.hasProfile(name)) {
                                                ctx.getSource().sendFeedback(class_2561.method_43470("Profile not found: " + name));
                                                return 0;
                                            }

                                            InventorySync.Result result = Inventory_profiles.PROFILE_MANAGER.loadProfile(name);
                                            if (result == null) {
                                                ctx.getSource().sendFeedback(class_2561.method_43470("Could not load profile (not in a world)."));
                                                return 0;
                                            }

                                            ctx.getSource().sendFeedback(class_2561.method_43470(getLoadMessage(name, result)));
                                            return 1;
                                        })))
                        .then(ClientCommandManager.literal("delete")
                                .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // deleteProfile returns false only when no profile had
                                            // that name, and in that case nothing is written to
                                            // disk.
                                            if (!Inventory_profiles.PROFILE_MANAGER.deleteProfile(name)) {
                                                ctx.getSource().sendFeedback(class_2561.method_43470("Profile not found: " + name));
                                                return 0;
                                            }
                                            ctx.getSource().sendFeedback(class_2561.method_43470("Deleted profile: " + name));
                                            return 1;
                                        })))
                        .then(ClientCommandManager.literal("list")
                                .executes(ctx -> {
                                    // The stream reads the manager's live key set and collects a
                                    // new sorted list, e.g. zeta, alpha becomes alpha, zeta.
                                    var names = Inventory_profiles.PROFILE_MANAGER.getProfileNames().stream()
                                            .sorted(Comparator.naturalOrder())
                                            .toList();
                                    if (names.isEmpty()) {
                                        ctx.getSource().sendFeedback(class_2561.method_43470("No profiles saved."));
                                    } else {
                                        ctx.getSource().sendFeedback(class_2561.method_43470("Profiles: " + String.join(", ", names)));
                                    }
                                    // Returns 1 in both branches, including when no profiles
                                    // exist.
                                    return 1;
                                }))
        );
    }

    private static String getLoadMessage(String name, InventorySync.Result result) {
        // The switch expression has no default, so adding a constant to InventorySync.Result stops
        // this from compiling until a case is added here.
        return switch (result) {
            // A local-server apply gets the load_done key with no argument, while both sync
            // results get the loading key with the profile name as its argument, resolved to a
            // plain string before sending.
            case APPLIED_LOCAL_SERVER -> class_2561.method_43471("message.inventory_profiles.load_done").getString();
            case APPLIED_CREATIVE_SYNC, APPLIED_CLICK_SYNC -> class_2561.method_43469("message.inventory_profiles.loading", name).getString();
        };
    }
}
