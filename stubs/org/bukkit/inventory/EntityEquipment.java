// Stand-in for the Bukkit API's EntityEquipment: what an entity holds in each hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack offHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }

    @Override
    public String toString() {
        return mainHand + "/" + offHand;
    }
}
