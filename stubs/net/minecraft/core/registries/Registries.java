// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;

public interface Registries {
    /**
     * Minecraft holds a ResourceKey here, not a Class.
     */
    Class<CreativeModeTab> CREATIVE_MODE_TAB = CreativeModeTab.class;
}
