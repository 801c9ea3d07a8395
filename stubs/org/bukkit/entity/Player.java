// Stand-in for the Bukkit API's Player: prints and keeps the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    public Player(Location location, String name) {
        super(EntityType.PLAYER, location);
        setCustomName(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + getName() + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
