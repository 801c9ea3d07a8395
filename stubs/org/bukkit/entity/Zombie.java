// Stand-in for the Bukkit API's Zombie: a living entity with a target.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {
    private LivingEntity target;

    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return super.toString() + (target == null ? "" : " target " + target.getEntityId());
    }
}
