// Stand-in for the Bukkit API's Entity: an entity of a world with an id, a name, a place, a velocity and passengers.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final EntityType type;
    private String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
        name = type.name().charAt(0) + type.name().substring(1).toLowerCase();
        location.getWorld().getEntities().add(this);
    }

    public int getEntityId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCustomName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public boolean addPassenger(Entity passenger) {
        return passengers.add(passenger);
    }

    /**
     * Returns the live list, where Bukkit returns a copy.
     */
    public List<Entity> getPassengers() {
        return passengers;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            Location at = entity.location;
            if (entity != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    public boolean isValid() {
        return getWorld().getEntities().contains(this);
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    @Override
    public String toString() {
        return id + " " + type + " '" + name + "' at " + location + " velocity " + velocity
                + " passengers " + passengers.stream().map(Entity::getEntityId).toList();
    }
}
