/*
 * Handles the summon command for players: it spawns a plain zombie at the player's position and
 * hands it to the ZombieTypes method picked by the first argument, matched case-insensitively, or
 * replies with a usage or not-found message. Senders that are not players get no reply.
 */
package me.dordevo.zombieapoclypse;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;

public class SummonCustomZombie implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                player.sendMessage(ChatColor.RED + "Usage /SummonZombie <ZombieName>");
            } else if (args[0].equalsIgnoreCase("SpeedsterZombie")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.speedZombie(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("Boomer")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.BoomerZombie(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("SuperZombie")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.SuperZombie(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("MultiZombie")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.MultiZombie(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("Tanker")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.TankZombie(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("Thrower")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.Thrower(zombie, player.getLocation());
            } else if (args[0].equalsIgnoreCase("Catcher")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.catcher(zombie, player.getLocation());
            }else if (args[0].equalsIgnoreCase("breaker")) {
                Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
                ZombieTypes.BlockBreak(zombie, player.getLocation());
            } else {
                player.sendMessage(ChatColor.RED + "Zombie Not Found");
            }
        }
        // Returns true in every case, so Bukkit never prints the command's usage text from
        // plugin.yml.
        return true;
    }
}
