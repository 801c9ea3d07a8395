// Stand-in for the Bukkit API's Block: one block of the flat world.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Material getType() {
        return world.getBlocks().getOrDefault(List.of(x, y, z), y < 64 && y >= world.getMinHeight() ? Material.DIRT : Material.AIR);
    }

    public void setType(Material type) {
        world.getBlocks().put(List.of(x, y, z), type);
    }

    public Block getRelative(BlockFace face, int distance) {
        return world.getBlockAt(x + face.getModX() * distance, y, z + face.getModZ() * distance);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public boolean breakNaturally() {
        setType(Material.AIR);
        return true;
    }

    /**
     * Gives 15 only when every block above is air, so glass gives 0 here, while Minecraft's sky
     * light passes through it.
     */
    public int getLightFromSky() {
        for (int above = y + 1; above < world.getMaxHeight(); above++) {
            if (!world.getBlockAt(x, above, z).getType().isAir()) {
                return 0;
            }
        }
        return 15;
    }
}
