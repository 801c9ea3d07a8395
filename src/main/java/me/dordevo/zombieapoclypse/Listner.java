/*
 * Gives the named zombie variants their effects through three event handlers: a death handler that
 * blows up a Boomer or splits a Multi Zombie into followers and a vex, a hit handler that lets a
 * Catcher carry its attacker into the air, and a combust handler that, when the config allows,
 * stops zombies burning in daylight. Variants are told apart only by comparing the entity's name,
 * case-insensitively, with the red-coloured names that ZombieTypes assigns.
 */
package me.dordevo.zombieapoclypse;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Listner implements Listener {

    @EventHandler
    public void onBoomerDeath(EntityDeathEvent event) {
        if (event.getEntity().getName().equalsIgnoreCase(ChatColor.RED + "Boomer")) {
            // The explosion centres on where the Boomer died, and its power is read from
            // BoomerPower on each death, so a reloaded config applies to the next one.
            event.getEntity().getWorld().createExplosion(event.getEntity().getLocation()
                    , ZombieApoclypse.getPlugin().getConfig().getInt("BoomerPower"));
        } else if (event.getEntity().getName().equalsIgnoreCase(ChatColor.RED + "Multi Zombie")) {
            Random rand = new Random();

            // nextInt(8) + 3 gives 3 to 10 successors.
            int count = rand.nextInt(8) + 3;
            for(int i = 0; i < count; i++){
                // Successors are plain zombies renamed in green, so none of them matches a handler
                // here and their deaths spawn nothing further.
                Zombie zombie = (Zombie) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.ZOMBIE);
                zombie.getEquipment().setItemInMainHand(new ItemStack(Material.NETHERITE_AXE));
                zombie.setCustomName(ChatColor.GREEN + "Successor of the Zombie");
            }
            // One vex is added per Multi Zombie death, on top of the successors, at the same spot.
            Vex vex = (Vex) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.VEX);
            vex.setCustomName(ChatColor.GRAY + "Ghost of the Zombie");
        }

    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            if (event.getEntity().getName().equalsIgnoreCase(ChatColor.RED + "Catcher")) {
                Player player = (Player) event.getDamager();
                Zombie zombie = (Zombie) event.getEntity();

                // The player is mounted before the launch so the upward velocity carries them with
                // the zombie; the push is (0, 6, 0) times CatcherBoostPower, e.g. a power of 2
                // gives 12 upward.
                zombie.addPassenger(player);
                zombie.setVelocity(new Vector(0, 6, 0).multiply(ZombieApoclypse.getPlugin().getConfig().getInt("CatcherBoostPower")));

            }
        }
    }

    @EventHandler
    public void onCombust(EntityCombustEvent event) {
        if (ZombieApoclypse.getPlugin().getConfig().getBoolean("FireImmunity")) {
            if (event.getEntity() instanceof Zombie) {
                Zombie zombie = (Zombie) event.getEntity();
                // Cancels only the daylight case: sky light above 11 (12 to 15), not on soul sand,
                // and not standing in lava or fire, so those still set zombies alight.
                if (zombie.getLocation().getBlock().getLightFromSky() > 11) {
                    if (zombie.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.SOUL_SAND) {
                        if (zombie.getLocation().getBlock().getType() != Material.LAVA) {
                            if (zombie.getLocation().getBlock().getType() != Material.FIRE) {
                                event.setCancelled(true);
                            }
                        }
                    }
                }
            }
        }else{
            // With FireImmunity off, this clears any cancellation made by another listener, so the
            // zombie burns.
            event.setCancelled(false);
        }
    }
}
