// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public static final Map<String, ServerPlayer> ONLINE = new HashMap<>();
    public final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public UUID getUUID() {
        // Derives the UUID from the name, unlike Minecraft, where it comes from the game profile.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Component getDisplayName() {
        return new Component(name);
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[" + name + "] " + message);
    }
}
