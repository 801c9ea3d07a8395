// Stand-in for the Bukkit API's World: a flat world from y -64 up, DIRT below y 64 and AIR above, with the blocks set in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Zombie;

public class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public int getMinHeight() {
        return -64;
    }

    public int getMaxHeight() {
        return 320;
    }

    public Map<List<Integer>, Material> getBlocks() {
        return blocks;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Any type but VEX gives a Zombie in this stub.
        return type == EntityType.VEX ? new Vex(location) : new Zombie(location);
    }

    /**
     * Clears every block whose centre lies within power, except bedrock and obsidian, and always
     * returns true; Minecraft explosions are random, drop items and hurt entities.
     */
    public boolean createExplosion(Location location, float power) {
        int reach = (int) Math.ceil(power);
        int cleared = 0;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    Block block = location.clone().add(dx, dy, dz).getBlock();
                    Material type = block.getType();
                    if (block.getLocation().add(0.5, 0.5, 0.5).distanceSquared(location) <= power * power
                            && type != Material.BEDROCK && type != Material.OBSIDIAN) {
                        cleared += type.isAir() ? 0 : 1;
                        block.setType(Material.AIR);
                    }
                }
            }
        }
        System.out.println("Explosion of power " + power + " at " + location + " cleared " + cleared + " blocks");
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("Sound " + sound + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println(count + " " + particle + " at " + location);
    }
}
