// Stand-in for Minecraft's RegistryOps (intermediary class_6903): ops that can see the registries.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_6903<T> implements DynamicOps<T> {
}
