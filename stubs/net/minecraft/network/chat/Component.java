// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /**
     * Drops the style. Minecraft's version applies it.
     */
    public Component withStyle(ChatFormatting style) {
        return this;
    }

    @Override
    public String toString() {
        return args.length == 0 ? key : key + Arrays.toString(args);
    }
}
