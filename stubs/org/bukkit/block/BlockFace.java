// Stand-in for the Bukkit API's BlockFace: the four sides, as steps in x and z.
package org.bukkit.block;

public enum BlockFace {
    NORTH(0, -1), SOUTH(0, 1), EAST(1, 0), WEST(-1, 0);

    private final int modX;
    private final int modZ;

    BlockFace(int modX, int modZ) {
        this.modX = modX;
        this.modZ = modZ;
    }

    public int getModX() {
        return modX;
    }

    public int getModZ() {
        return modZ;
    }
}
