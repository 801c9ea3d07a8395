/*
 * Starts the plugin: on enable it publishes itself as a static instance, registers the summon
 * command and the event listener, starts the repeating spawn task and writes the default config to
 * disk. The spawn task keeps a growing count of zombies to spawn around every online player and
 * rolls a variant for each one.
 */
package me.dordevo.zombieapoclypse;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class ZombieApoclypse extends JavaPlugin {
    /**
     * Set only in onEnable; getPlugin returns null before that, and the other classes use it for
     * config and scheduling.
     */
    static ZombieApoclypse plugin;
    public static ZombieApoclypse getPlugin(){
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        // The command must be declared in plugin.yml under this name, or getCommand returns null.
        getCommand("summonzombie").setExecutor(new SummonCustomZombie());
        getServer().getPluginManager().registerEvents(new Listner(), this);
        mobSpawn();
        getConfig().options().copyDefaults();
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
    }

    public void mobSpawn() {
        // The task runs at once and then every spawnRateIncreaseTime seconds, times 20 ticks per
        // second, e.g. 30 seconds gives a 600-tick period.
        new BukkitRunnable() {
            // A field of the task, read once from startSpawn, so its growth persists across runs
            // and is shared by all players.
            int spawnrate = getConfig().getInt("startSpawn");

            @Override
            public void run() {
                for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                    for (int i = 0; i < spawnrate; i++) {
                        // Offsets come from nextInt(-maxX, maxX), i.e. -maxX to maxX-1, e.g. maxX
                        // 30 gives -30 to 29; maxX and maxZ must be positive. The start height is
                        // the player's.
                        Location mobSpawnLoc = player.getLocation().add(ThreadLocalRandom.current().nextInt(getConfig().getInt("maxX") * -1, getConfig().getInt("maxX")), 0, ThreadLocalRandom.current().nextInt(getConfig().getInt("maxZ") * -1, getConfig().getInt("maxZ")));
                        // Climb out of any solid block, then drop to the first non-air block, then
                        // step up one so the zombie stands on the ground. Both stop at the world's edge.
                        while (mobSpawnLoc.getBlock().getType() != Material.AIR && mobSpawnLoc.getY() < mobSpawnLoc.getWorld().getMaxHeight()) {
                            mobSpawnLoc.add(0, 1, 0);
                        }
                        while (mobSpawnLoc.getBlock().getType().isAir() && mobSpawnLoc.getY() > mobSpawnLoc.getWorld().getMinHeight()) {
                            mobSpawnLoc.subtract(0, 1, 0);
                        }
                        mobSpawnLoc.add(0, 1, 0);
                        Zombie zombie = (Zombie) mobSpawnLoc.getWorld().spawnEntity(mobSpawnLoc, EntityType.ZOMBIE);

                        // Roll 1 to 73: 1-16 Multi Zombie, 17-19 Catcher, 21-25 Boomer, 26-35
                        // Thrower, 36 Ninja, 37-42 Tanker, 43 The Chosen One, 72-73 Breaker; 45-70
                        // and the leftover rolls 20, 44 and 71 spawn a second, plain zombie beside
                        // the first.
                        int rand = new Random().nextInt(73) + 1;
                        if (rand <= 16) {
                            ZombieTypes.MultiZombie(zombie, mobSpawnLoc);
                        } else if (rand > 16 && rand < 20) {
                            ZombieTypes.catcher(zombie, mobSpawnLoc);
                        } else if (rand > 20 && rand <= 25) {
                            ZombieTypes.BoomerZombie(zombie, mobSpawnLoc);
                        } else if (rand > 25 && rand <= 35) {
                            ZombieTypes.Thrower(zombie, mobSpawnLoc);
                        } else if (rand == 36) {
                            ZombieTypes.speedZombie(zombie, mobSpawnLoc);
                        } else if (rand > 36 && rand <= 42) {
                            ZombieTypes.TankZombie(zombie, mobSpawnLoc);
                        } else if (rand == 43) {
                            ZombieTypes.SuperZombie(zombie, mobSpawnLoc);
                        } else if (rand > 44 && rand <= 70) {
                            mobSpawnLoc.getWorld().spawnEntity(mobSpawnLoc, EntityType.ZOMBIE);
                        }else if(rand > 71 && rand <= 73){
                            ZombieTypes.BlockBreak(zombie, mobSpawnLoc);
                        } else {
                            mobSpawnLoc.getWorld().spawnEntity(mobSpawnLoc, EntityType.ZOMBIE);
                        }
                    }
                    // After each player's batch, a one-in-spawnRateIncreaseChance roll raises the
                    // count, e.g. a value of 5 gives a 20% chance; the value must be at least 1.
                    int rand2 = new Random().nextInt(getConfig().getInt("spawnRateIncreaseChance")) + 1;
                    if (rand2 == 1) {
                        spawnrate++;
                    }
                    // Reaching endSpawn undoes the step, so a count climbing one at a time stops
                    // at endSpawn minus one.
                    if(spawnrate == getConfig().getInt("endSpawn")){
                        spawnrate--;
                    }
                }
            }
        }.runTaskTimer(this, 0, getConfig().getInt("spawnRateIncreaseTime") * 20);
    }


}
