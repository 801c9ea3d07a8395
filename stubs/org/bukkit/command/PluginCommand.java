// Stand-in for the Bukkit API's PluginCommand: a command of plugin.yml and the executor set on it.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
