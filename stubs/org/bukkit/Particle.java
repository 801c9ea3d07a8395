// Stand-in for the Bukkit API's Particle: the particle the plug-in shows.
package org.bukkit;

public enum Particle {
    CAMPFIRE_COSY_SMOKE
}
