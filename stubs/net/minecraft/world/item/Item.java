// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.getItemInHand(hand));
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    @Override
    public String toString() {
        return properties.descriptionId();
    }

    public record Properties(String descriptionId, Rarity rarity) {
        /**
         * Minecraft's Properties is a mutable builder whose rarity() sets the field and returns
         * this; here a copy is made.
         */
        public Properties rarity(Rarity rarity) {
            return new Properties(descriptionId, rarity);
        }
    }

    public interface TooltipContext {
    }
}
