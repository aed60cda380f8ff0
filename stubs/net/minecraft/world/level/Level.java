// Stand-in for Minecraft's Level, playing no sound.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public record Level(boolean isClientSide) {
    /**
     * The empty body plays no sound, unlike Minecraft.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) {
    }
}
