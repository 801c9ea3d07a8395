// Stand-in for a Minecraft server: loads the plug-in of plugin.yml into one flat world with one player, Steve,
// and runs console lines from standard input (commands, tick, hit, burn, set, tp, list).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World();
    private final Player steve = new Player(new Location(world, 0.5, 64, 0.5), "Steve");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString().toLowerCase(), new PluginCommand());
        }
        plugin.init(this, new File(pluginsFolder, name));
        plugin.onEnable();
        System.out.println("[" + name + "] Enabled " + name + " v" + description.get("version"));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.dispatch(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Could not run '" + line + "': " + e);
            }
        }
    }

    public void dispatch(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "hit" -> hit((LivingEntity) entity(words[1]), Double.parseDouble(words[2]));
            case "burn" -> {
                EntityCombustEvent event = new EntityCombustEvent(entity(words[1]));
                pluginManager.callEvent(event);
                System.out.println("Burning of " + words[1] + (event.isCancelled() ? " cancelled" : " goes on"));
            }
            case "set" -> world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
                    .setType(Material.valueOf(words[4].toUpperCase()));
            case "tp" -> steve.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), words.length > 4 ? Float.parseFloat(words[4]) : 0, 0));
            case "list" -> world.getEntities().forEach(System.out::println);
            default -> {
                if (line.startsWith("/")) {
                    dispatchCommand(steve, line.substring(1));
                } else {
                    System.out.println("Unknown command. Try /summonzombie, tick, hit, burn, set, tp or list.");
                }
            }
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Runs the executor set on the command, with no default in this stub, unlike Bukkit, where
        // a PluginCommand without one falls back to its owning plugin.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            for (Entity entity : world.getEntities()) {
                // The pursuit a server gives every zombie: Steve is the nearest, as the only player.
                if (entity instanceof Zombie zombie && zombie.getTarget() == null) {
                    zombie.setTarget(steve);
                }
            }
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                long[] due = tasks.get(task);
                if (due[0] == tick) {
                    due[0] += due[1];
                    task.run();
                }
            }
        }
    }

    public void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + Math.max(1, delay), period});
    }

    public void cancel(Runnable task) {
        tasks.remove(task);
    }

    private void hit(LivingEntity target, double damage) {
        // Listeners get the damage event, but its outcome is never read: health drops regardless,
        // while in Bukkit a cancelled damage event deals no damage.
        pluginManager.callEvent(new EntityDamageByEntityEvent(steve, target));
        target.setHealth(Math.max(0, target.getHealth() - damage));
        if (target.getHealth() == 0) {
            target.remove();
            System.out.println(target.getName() + " died");
            pluginManager.callEvent(new EntityDeathEvent(target));
        }
    }

    private Entity entity(String id) {
        return world.getEntities().stream().filter(entity -> entity.getEntityId() == Integer.parseInt(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No entity " + id));
    }

    public Collection<Player> getOnlinePlayers() {
        return List.of(steve);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
