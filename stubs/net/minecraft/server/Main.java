// Stand-in for Minecraft's dedicated server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

public final class Main {
    static CommandDispatcher<CommandSourceStack> commands;
    static Map<String, Object> registry;

    /**
     * Loads the mod class named by the first argument and feeds each stdin line to handle, where
     * Minecraft's Main starts a dedicated server.
     */
    public static void main(String[] args) throws Exception {
        load(Class.forName(args[0]));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            handle(in.nextLine());
        }
    }

    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        registry = modBus.post(new RegisterEvent()).objects;
        commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
    }

    public static void handle(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        // A line starting with a slash runs from the console at level 4, and "name /..." runs as
        // that player at level 0, unlike Minecraft's operator list.
        if (line.startsWith("/") || rest.startsWith("/")) {
            CommandSourceStack source = line.startsWith("/") ? new CommandSourceStack(null, 4) : new CommandSourceStack(ServerPlayer.ONLINE.computeIfAbsent(words[0], ServerPlayer::new), 0);
            try {
                commands.execute(line.substring(line.indexOf('/') + 1), source);
            } catch (CommandSyntaxException e) {
                source.sendFailure(new Component(e.getMessage()));
            }
        } else if (rest.startsWith("use ") && registry.get(rest.substring(4)) instanceof Item item) {
            ServerPlayer player = ServerPlayer.ONLINE.computeIfAbsent(words[0], ServerPlayer::new);
            player.mainHand = new ItemStack(item);
            System.out.println(item.use(new Level(false), player, InteractionHand.MAIN_HAND).result() + ", " + player.mainHand.count + " left");
        } else if (line.equals("tab")) {
            for (Object entry : registry.values()) {
                if (entry instanceof CreativeModeTab tab) {
                    System.out.println(tab.title() + ", icon " + tab.icon().get().item);
                    tab.displayItems().accept(null, item -> {
                        List<Component> tooltip = new ArrayList<>();
                        item.appendHoverText(new ItemStack(item), null, tooltip, TooltipFlag.NORMAL);
                        System.out.println("  " + item + " " + item.properties.rarity() + " " + tooltip);
                    });
                }
            }
        } else {
            System.out.println("Not read: " + line);
        }
    }
}
