// Stand-in for the Bukkit API's CommandSender: whoever sends a command and reads the replies.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
