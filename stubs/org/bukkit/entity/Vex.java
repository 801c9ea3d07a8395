// Stand-in for the Bukkit API's Vex.
package org.bukkit.entity;

import org.bukkit.Location;

public class Vex extends LivingEntity {
    public Vex(Location location) {
        super(EntityType.VEX, location);
    }
}
