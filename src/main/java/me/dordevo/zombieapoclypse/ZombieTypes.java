/*
 * Turns a freshly spawned zombie into one variant by giving it a red custom name, potion effects,
 * health, attributes and held items; Listner recognises the Boomer, Multi Zombie and Catcher by
 * those names. Effects last Integer.MAX_VALUE ticks with ambient, particles and icon all off, and
 * amplifiers are zero-based, so 1 means level II. The Ninja and Breaker also start repeating tasks
 * that act on the zombie each period and cancel themselves once it is no longer valid.
 */
package me.dordevo.zombieapoclypse;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ZombieTypes implements Listener {

    public static void speedZombie(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Ninja");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 2, false, false, false));
        zombie.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4, false, false, false));
        // Max health is raised before health because setHealth rejects values above the current
        // maximum, 20 for a zombie.
        zombie.setMaxHealth(60);
        zombie.setHealth(60);
        // Every 140 ticks (7 seconds), this targets players within 25 blocks horizontally and 5
        // vertically, until the zombie dies or despawns.
        new BukkitRunnable() {
            public void run() {
                // isValid turns false once the zombie dies or is removed, and cancelling here
                // stops the timer so it does not keep acting on a dead entity.
                if (!zombie.isValid()) {
                    cancel();
                    return;
                }
                // Every player in range is targeted and may be charged in turn within one run, so
                // with several players the last one listed is the target and velocity that stick.
                for (Entity entity : zombie.getNearbyEntities(25, 5, 25)) {
                    if (entity instanceof LivingEntity) {
                        if (entity instanceof Player) {
                            Player target = (Player) entity;
                            zombie.setTarget(target);
                            // 36 is 6 squared: the charge only fires at players more than 6 blocks
                            // away, leaving close ones to normal melee.
                            if(target.getLocation().distanceSquared(zombie.getLocation()) > 36) {
                                zombie.getWorld().playSound(zombie.getLocation(), Sound.ENTITY_WITHER_SHOOT, 6.0F, 6.0F);
                                zombie.getWorld().spawnParticle(Particle.CAMPFIRE_COSY_SMOKE, zombie.getLocation(), 10);
                                // Velocity is 0.275 of the vector from the zombie to a point one
                                // block above the target's feet, e.g. a target 20 blocks east
                                // gives a push of 5.5 east.
                                zombie.setVelocity(target.getLocation().add(0, 1, 0).subtract(zombie.getLocation()).toVector().multiply(0.275));
                                target.sendMessage(ChatColor.RED + "The speedster Zombie Has Charged on you");
                                target.sendMessage(ChatColor.RED + "You are screwed");

                            }
                        }
                    }
                }
            }
        }.runTaskTimer(ZombieApoclypse.getPlugin(), 0L, 140L);
    }

    /**
     * Speed II only; the explosion happens in Listner when an entity with this name dies.
     */
    public static void BoomerZombie(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Boomer");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false, false));
    }

    public static void SuperZombie(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "The Chosen One");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4, false, false, false));
        zombie.setMaxHealth(150);
        zombie.setHealth(150);
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1, false, false, false));

        // Attributes are raised from their current base value, so each bonus adds to what the
        // zombie already has.
        double knock = zombie.getAttribute(Attribute.GENERIC_ATTACK_KNOCKBACK).getBaseValue();

        zombie.getAttribute(Attribute.GENERIC_ATTACK_KNOCKBACK).setBaseValue(knock + 5.5);

        double knockres = zombie.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).getBaseValue();

        zombie.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).setBaseValue(knockres + 10);

        zombie.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_AXE));
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3, false, false, false));
    }

    /**
     * Speed II only; the successors and vex come from Listner on death.
     */
    public static void MultiZombie(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Multi Zombie");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false, false));
    }

    public static void TankZombie(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Tanker");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 2, false, false, false));

        double knockback = zombie.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).getBaseValue();

        zombie.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).setBaseValue(knockback + 20);

        zombie.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 3, false, false, false));

        zombie.setMaxHealth(150);

        // Health starts at 50 of the 150 maximum, one third, so a Tanker spawns already wounded.
        zombie.setHealth(50);
    }

    public static void Thrower(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Thrower");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1, false, false, false));

        double knockback = zombie.getAttribute(Attribute.GENERIC_ATTACK_KNOCKBACK).getBaseValue();

        // A +70 attack knockback flings hit players far; Strength II is the only other buff.
        zombie.getAttribute(Attribute.GENERIC_ATTACK_KNOCKBACK).setBaseValue(knockback + 70);

    }

    /**
     * Only health changes here; the launch on being hit is done by Listner, keyed on this name.
     */
    public static void catcher(Zombie zombie, Location mobSpawnLoc) {
        zombie.setCustomName(ChatColor.RED + "Catcher");
        zombie.setMaxHealth(300);

        zombie.setHealth(300);
    }
    public static void BlockBreak(Zombie zombie, Location mobSpawnLoc){
        zombie.setCustomName(ChatColor.RED + "Breaker");
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false, false));
        zombie.setMaxHealth(55);
        zombie.setHealth(55);

        zombie.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_PICKAXE));
        zombie.getEquipment().setItemInOffHand(new ItemStack(Material.DIRT));

        // Runs every 10 ticks, twice a second, until the zombie dies or despawns.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!zombie.isValid()) {
                    cancel();
                    return;
                }
                // Map the zombie's yaw in quarter turns to the face it is looking toward
                int yaw = Math.round(zombie.getLocation().getYaw()/90);

                BlockFace bf = null;
                    if(yaw == -4 || yaw == 0 || yaw == 4){
                        bf = BlockFace.SOUTH;
                    }
                    if(yaw == -1 || yaw == 3){
                        bf = BlockFace.EAST;
                    }
                    if(yaw == -2 || yaw == 2){
                        bf = BlockFace.NORTH;
                    }
                    if(yaw == -3 || yaw == 1){
                        bf = BlockFace.WEST;
                    }
                // The block at foot level in that direction and the one above it together make a
                // two-high gap for the zombie to walk into.
                Block frontBlock = zombie.getLocation().getBlock().getRelative(bf, 1);
                Block frontBlock2 = frontBlock.getLocation().add(0, 1, 0).getBlock();

                // Air, water, lava, bedrock and obsidian are left; anything else is broken with
                // its drops and a stone-break sound.
                if(frontBlock.getType() != Material.AIR){
                    if(frontBlock.getType() != Material.WATER){
                        if(frontBlock.getType() != Material.LAVA){
                            if(frontBlock.getType() != Material.BEDROCK){
                                if(frontBlock.getType() != Material.OBSIDIAN){
                                    frontBlock.breakNaturally();
                                    frontBlock.getWorld().playSound(frontBlock.getLocation(), Sound.BLOCK_STONE_BREAK, 1.0F, 1.0F);
                                }
                            }
                        }
                    }
                }
                if(frontBlock2.getType() != Material.AIR){
                    if(frontBlock2.getType() != Material.WATER){
                        if(frontBlock2.getType() != Material.LAVA){
                            if(frontBlock2.getType() != Material.BEDROCK){
                                if(frontBlock2.getType() != Material.OBSIDIAN){
                                    frontBlock2.breakNaturally();
                                    // The sound plays at the lower block's position, one block
                                    // below the one broken.
                                    frontBlock2.getWorld().playSound(frontBlock.getLocation(), Sound.BLOCK_STONE_BREAK, 1.0F, 1.0F);
                                }
                            }
                        }
                    }
                }
                // When the target is higher, the zombie jumps up 1.5 and fills its old foot block
                // with dirt, building a pillar each run; getLocation returns a copy, so subtract
                // moves only the point, not the zombie.
                if(zombie.getTarget() != null && zombie.getTarget().getLocation().getY() > zombie.getLocation().getY()){
                    zombie.teleport(zombie.getLocation().add(0, 1.5, 0));
                    zombie.getLocation().subtract(0, 1.5, 0).getBlock().setType(Material.DIRT);
                    zombie.getWorld().playSound(zombie.getLocation(), Sound.BLOCK_ROOTED_DIRT_PLACE, 1.0F, 1.0F);
                    Vector direction = zombie.getLocation().getDirection().normalize();
                    Location frontBlockLoc = zombie.getLocation().add(direction.multiply(2));
                        // subtract with -2 raises the point by 2, so dirt goes two blocks along
                        // the look direction, pitch included, and two above it.
                        frontBlockLoc.subtract(0, -2, 0).getBlock().setType(Material.DIRT);
                }
                // When the target is lower, the block under the zombie is removed so it drops
                // toward them; this runs after any pillar step above, against the zombie's new
                // height.
                if(zombie.getTarget() != null && zombie.getLocation().getY() > zombie.getTarget().getLocation().getY()){
                    zombie.getLocation().subtract(0, 1, 0).getBlock().setType(Material.AIR);
                    zombie.getWorld().playSound(zombie.getLocation(), Sound.BLOCK_STONE_BREAK, 1.0F, 1.0F);
                }



            }
        }.runTaskTimer(ZombieApoclypse.getPlugin(), 0, 10);
    }

}
