// Stand-in for the Bukkit API's EntityType: the kinds of entity the world holds.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, VEX, PLAYER
}
