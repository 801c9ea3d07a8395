// Stand-in for the Bukkit API's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_WITHER_SHOOT, BLOCK_STONE_BREAK, BLOCK_ROOTED_DIRT_PLACE
}
