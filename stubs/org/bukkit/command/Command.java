// Stand-in for the Bukkit API's Command: the command handed to an executor.
package org.bukkit.command;

public class Command {
}
