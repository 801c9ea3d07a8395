/*
 * Drives the ZombieApoclypse plug-in end to end through the Server class: start writes an optional
 * config.yml into a temporary plugins folder and builds a Server, which enables the plug-in in a
 * new flat world holding only the player Steve. Each test then feeds console lines to dispatch
 * (/summonzombie, hit, tp, set, tick) and checks the world's entities, its blocks and Steve's
 * messages. The helpers reach that state through steve, so they work only after start. Calling
 * start again swaps in a new world but keeps the same folder, so a config.yml written earlier
 * stays unless it is overwritten.
 */
package me.dordevo.zombieapoclypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityCombustEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZombieApoclypseTest {
    @TempDir
    Path plugins;
    Server server;
    Player steve;

    void start(String config) throws Exception {
        // createDirectories does nothing if the folder already exists, so start can run twice in
        // one test.
        Path folder = Files.createDirectories(plugins.resolve("ZombieApoclypse"));
        if (config != null) {
            Files.writeString(folder.resolve("config.yml"), config);
        }
        // Building the Server enables the plug-in at once, so config.yml has to be written before
        // this line.
        server = new Server(plugins.toFile());
        // getOnlinePlayers returns a list of Steve alone, so next() always yields him.
        steve = server.getOnlinePlayers().iterator().next();
    }

    /**
     * This is the world's live list in creation order: Steve is at index 0, and every Entity
     * appends itself when it is constructed.
     */
    List<Entity> entities() {
        return steve.getWorld().getEntities();
    }

    Zombie summon(String name) {
        server.dispatch("/summonzombie " + name);
        // The newest entity is taken to be the zombie the command just spawned.
        return (Zombie) entities().get(entities().size() - 1);
    }

    Material block(int x, int y, int z) {
        return steve.getWorld().getBlockAt(x, y, z).getType();
    }

    boolean burnCancelled(Zombie zombie) {
        // Fires the event straight at the plug-in's listeners; true means one of them cancelled
        // it.
        EntityCombustEvent event = new EntityCombustEvent(zombie);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void enablingWritesTheDefaultConfigAndReadsTheSavedOne() throws Exception {
        start(null);
        // With no config given, enabling must save the bundled /config.yml unchanged, and the
        // second start shows that the saved file is what gets read.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()),
                Files.readString(plugins.resolve("ZombieApoclypse/config.yml")));
        start("BoomerPower: 7");
        assertEquals(7, ZombieApoclypse.getPlugin().getConfig().getInt("BoomerPower"));
    }

    @Test
    void summonZombieGivesEachKindAndAnswersMistakes() throws Exception {
        start("startSpawn: 0");
        // Each row holds the command argument, the expected name after the red code and a regex
        // fragment for LivingEntity.toString, which prints health/max, effects, hands and the
        // attribute map. The arguments come in mixed case yet must all succeed, and
        // "KNOCKBACK=5.5" matches "GENERIC_ATTACK_KNOCKBACK=5.5" in that map.
        String[][] kinds = {{"SPEEDSTERZOMBIE", "Ninja", "SPEED 4. hands IRON_SWORD"}, {"boomer", "Boomer", "SPEED 1"},
            {"SuperZombie", "The Chosen One", "150.0/150.0 .*IRON_AXE.*KNOCKBACK=5.5"}, {"multizombie", "Multi Zombie", "SPEED 1"},
            {"Tanker", "Tanker", "50.0/150.0 effects .SLOW 2.*RESISTANCE=20.0"}, {"THROWER", "Thrower", "KNOCKBACK=70.0"},
            {"Catcher", "Catcher", "300.0/300.0"}, {"Breaker", "Breaker", "IRON_PICKAXE/DIRT"}};
        for (String[] kind : kinds) {
            Zombie zombie = summon(kind[0]);
            assertEquals(ChatColor.RED + kind[1], zombie.getName());
            assertTrue(zombie.toString().matches(".* health .*" + kind[2] + ".*"), zombie.toString());
        }
        // The count taken here lets the last check prove that none of the next three commands
        // spawned anything.
        int count = entities().size();
        server.dispatch("/summonzombie");
        server.dispatch("/summonzombie Dragon");
        assertEquals(List.of(ChatColor.RED + "Usage /SummonZombie <ZombieName>", ChatColor.RED + "Zombie Not Found"),
                steve.getMessages().subList(steve.getMessages().size() - 2, steve.getMessages().size()));
        List<String> replies = new ArrayList<>();
        // CommandSender has a single method, so a list's add serves as a non-player sender; it
        // must get no reply and no zombie.
        server.dispatchCommand(replies::add, "summonzombie Boomer");
        assertEquals(List.of(), replies);
        assertEquals(count, entities().size());
    }

    @Test
    void wavesFillTheSpotsOnTheGroundAndGrowBelowEndSpawn() throws Exception {
        // The expected spots per wave are 2, then 3, then 3: the count rises once and then holds
        // below endSpawn 4.
        start("startSpawn: 2\nendSpawn: 4\nmaxX: 1\nmaxZ: 1\nspawnRateIncreaseChance: 1\nspawnRateIncreaseTime: 1");
        // This raises a 2 by 2 pad two blocks high over x and z from -1 to 0, which lifts the
        // standing height there from y 64 to 66.
        for (int x = -1; x <= 0; x++) {
            for (int z = -1; z <= 0; z++) {
                steve.getWorld().getBlockAt(x, 64, z).setType(Material.DIRT);
                steve.getWorld().getBlockAt(x, 65, z).setType(Material.DIRT);
            }
        }
        for (int spots : new int[] {2, 3, 3}) {
            int before = entities().size();
            // Only Steve exists before the first wave, which is expected one tick after enabling;
            // each later wave is given 20 ticks.
            server.tick(before == 1 ? 1 : 20);
            List<Entity> wave = entities().subList(before, entities().size());
            // A spot yields either one named zombie or two plain ones with the default name
            // "Zombie", so spots = named + plain / 2. For example, one named and two plain zombies
            // give 1 + 2 / 2.0 = 2.
            long plain = wave.stream().filter(zombie -> zombie.getName().equals("Zombie")).count();
            assertEquals(spots, wave.size() - plain + plain / 2.0);
            for (Entity zombie : wave) {
                assertTrue(Math.abs(zombie.getLocation().getX() - 0.5) <= 1 && Math.abs(zombie.getLocation().getZ() - 0.5) <= 1);
                // Only the first wave's heights are checked: its zombies must stand on top of the
                // pad at y 66, not inside it.
                assertTrue(before > 1 || zombie.getLocation().getY() == 66, "climbs out of the blocks and stands on them");
            }
        }
        // This builds a new world. Clearing the 2 by 2 columns from y -64 to 63 leaves nothing
        // solid below, and Block.getType gives air under the minimum height too.
        start("maxX: 1\nmaxZ: 1");
        for (int y = -64; y < 64; y++) {
            for (int x = -1; x <= 0; x++) {
                for (int z = -1; z <= 0; z++) {
                    steve.getWorld().getBlockAt(x, y, z).setType(Material.AIR);
                }
            }
        }
        // The preemptive timeout ends the test if the downward search for ground never finishes.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> server.tick(1));
        // Index 0 is Steve, so index 1 is the first zombie spawned; it must rest at y -63, one
        // above the world minimum of -64.
        assertEquals(-63, entities().get(1).getLocation().getY(), "stops at the bottom of a void column");
    }

    @Test
    void boomerDeathClearsTheGroundWithinBoomerPowerUnlessRenamed() throws Exception {
        start("startSpawn: 0");
        // Server.hit is meant to drop the Boomer's health to 0, which removes it and fires
        // EntityDeathEvent, and the plug-in answers that with the blast.
        server.dispatch("hit " + summon("Boomer").getEntityId() + " 100");
        // World.createExplosion clears blocks whose centres lie within the blast's power. For a
        // blast at Steve's spot (0.5, 64, 0.5), the centres of rows 63, 60 and 58 lie 0.5, 3.5 and
        // 5.5 below it.
        assertEquals(Material.AIR, block(0, 63, 0));
        assertEquals(Material.AIR, block(0, 60, 0));
        assertEquals(Material.DIRT, block(0, 58, 0));
        // Moving Steve 20 blocks east lets the next Boomer die over untouched ground.
        server.dispatch("tp 20.5 64 0.5");
        Zombie renamed = summon("Boomer");
        // Renamed, the Boomer's death must leave the ground as it was.
        renamed.setCustomName("Bob");
        server.dispatch("hit " + renamed.getEntityId() + " 100");
        assertEquals(Material.DIRT, block(20, 63, 0));
    }

    @Test
    void multiZombieDeathLeavesSuccessorsAndAGhost() throws Exception {
        start("startSpawn: 0");
        server.dispatch("hit " + summon("MultiZombie").getEntityId() + " 100");
        List<Entity> successors = entities().stream()
                .filter(entity -> entity.getName().equals(ChatColor.GREEN + "Successor of the Zombie")).toList();
        // Any count of successors from 3 to 10 is accepted.
        assertTrue(successors.size() >= 3 && successors.size() <= 10, successors.size() + " successors");
        successors.forEach(zombie -> assertEquals(Material.NETHERITE_AXE,
                ((Zombie) zombie).getEquipment().getItemInMainHand().getType()));
        // Comparing with a one-element list proves that exactly one Vex appears, carrying the
        // ghost's name.
        assertEquals(List.of(ChatColor.GRAY + "Ghost of the Zombie"),
                entities().stream().filter(entity -> entity instanceof Vex).map(Entity::getName).toList());
    }

    @Test
    void catcherHitCarriesThePlayerUp() throws Exception {
        start("startSpawn: 0");
        Zombie catcher = summon("Catcher");
        Zombie tanker = summon("Tanker");
        // Server.hit fires EntityDamageByEntityEvent with Steve as damager, and one point leaves
        // both alive, since the kinds test shows 300 and 50 health.
        server.dispatch("hit " + catcher.getEntityId() + " 1");
        server.dispatch("hit " + tanker.getEntityId() + " 1");
        assertEquals(List.of(steve), catcher.getPassengers());
        assertEquals("0.00,12.00,0.00", catcher.getVelocity().toString());
        // The Tanker takes the same hit as a control and must neither carry Steve nor rise.
        assertEquals(List.of(), tanker.getPassengers());
        assertEquals(0, tanker.getVelocity().getY());
    }

    @Test
    void fireImmunityCancelsBurningOnlyInTheOpenSky() throws Exception {
        start("startSpawn: 0");
        Zombie zombie = summon("Tanker");
        // The Tanker stands on the default dirt at (0, 63, 0) with only air above, so its burning
        // is cancelled.
        assertTrue(burnCancelled(zombie));
        server.dispatch("set 0 63 0 SOUL_SAND");
        assertFalse(burnCancelled(zombie));
        server.dispatch("set 0 63 0 DIRT");
        // Any block overhead, here at y 70, makes Block.getLightFromSky return 0, so the burning
        // goes on.
        server.dispatch("set 0 70 0 DIRT");
        assertFalse(burnCancelled(zombie));
        // With FireImmunity false, even a Tanker under open sky burns.
        start("startSpawn: 0\nFireImmunity: false");
        assertFalse(burnCancelled(summon("Tanker")));
    }

    @Test
    void ninjaChargesOnlyAPlayerMoreThanSixBlocksAway() throws Exception {
        start("startSpawn: 0");
        // The Ninja is summoned at x 10.5 and Steve then stands 3 blocks away. Server.tick makes
        // Steve its target, but at that range it gets no velocity and sends no message.
        server.dispatch("tp 10.5 64 0.5");
        Zombie ninja = summon("SpeedsterZombie");
        server.dispatch("tp 13.5 64 0.5");
        server.tick(1);
        assertEquals(steve, ninja.getTarget());
        assertEquals(0, ninja.getVelocity().getX());
        assertEquals(List.of(), steve.getMessages());
        // At 10 blocks, more than six, the Ninja must charge west (negative x) within 140 ticks
        // and send Steve two messages.
        server.dispatch("tp 0.5 64 0.5");
        server.tick(140);
        assertTrue(ninja.getVelocity().getX() < 0);
        assertEquals(List.of(ChatColor.RED + "The speedster Zombie Has Charged on you", ChatColor.RED + "You are screwed"),
                steve.getMessages());
        server.dispatch("hit " + ninja.getEntityId() + " 100");
        server.tick(140);
        assertEquals(2, steve.getMessages().size(), "a dead Ninja charges no more");
    }

    @Test
    void breakerDigsAheadAndClimbsOrDropsToItsTarget() throws Exception {
        start("startSpawn: 0");
        // Both blocks sit at z 1, the side that Location.getDirection gives for yaw 0: (-sin 0, 0,
        // cos 0) = (0, 0, 1).
        server.dispatch("set 0 64 1 DIRT");
        server.dispatch("set 0 65 1 DIRT");
        Zombie breaker = summon("breaker");
        server.tick(1);
        assertEquals(Material.AIR, block(0, 64, 1));
        assertEquals(Material.AIR, block(0, 65, 1));
        server.dispatch("set 0 64 1 BEDROCK");
        server.tick(10);
        assertEquals(Material.BEDROCK, block(0, 64, 1));
        // With Steve above, within 10 ticks the Breaker must rise to y 65.5 with dirt placed at
        // (0, 64, 0).
        server.dispatch("tp 0.5 70 0.5");
        server.tick(10);
        assertEquals(65.5, breaker.getLocation().getY());
        assertEquals(Material.DIRT, block(0, 64, 0));
        // With Steve below, that block must be dug out again.
        server.dispatch("tp 0.5 50 0.5");
        server.tick(10);
        assertEquals(Material.AIR, block(0, 64, 0));
        server.dispatch("hit " + breaker.getEntityId() + " 100");
        server.dispatch("set 0 65 1 DIRT");
        server.tick(10);
        assertEquals(Material.DIRT, block(0, 65, 1), "a dead Breaker digs no more");
    }
}
