// Stand-in for the Bukkit API's Material: the blocks and items the plug-in names.
package org.bukkit;

public enum Material {
    AIR, DIRT, SOUL_SAND, LAVA, FIRE, WATER, BEDROCK, OBSIDIAN, NETHERITE_AXE, IRON_SWORD, IRON_AXE, IRON_PICKAXE;

    public boolean isAir() {
        return this == AIR;
    }
}
