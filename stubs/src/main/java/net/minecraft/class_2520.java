// Stand-in for Minecraft's NbtElement (intermediary class_2520): toString gives its SNBT text.
package net.minecraft;

public interface class_2520 {
}
