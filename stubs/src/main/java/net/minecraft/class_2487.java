// Stand-in for Minecraft's NbtCompound (intermediary class_2487), kept as a JSON object: its SNBT
// text is the JSON text, which SNBT syntax takes as it is.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_2487 implements class_2520 {
    final JsonObject json;

    class_2487(JsonObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
