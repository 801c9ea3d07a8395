// Stand-in for the Bukkit API's Plugin: what tasks and listeners are registered for.
package org.bukkit.plugin;

public interface Plugin {
}
