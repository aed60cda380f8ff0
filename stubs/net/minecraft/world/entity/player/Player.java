// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public ItemStack mainHand;
    private final Abilities abilities = new Abilities();

    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHand;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * The position is fixed at 0. Minecraft returns the entity's coordinates.
     */
    public double getX() {
        return 0;
    }

    public double getY() {
        return 0;
    }

    public double getZ() {
        return 0;
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
