// Stand-in for the Bukkit API's JavaPlugin: a plug-in with its server, data folder, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, no check that the command belongs to this plug-in.
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            File file = new File(dataFolder, "config.yml");
            try (InputStream defaults = getResource("config.yml");
                    InputStream saved = file.exists() ? Files.newInputStream(file.toPath()) : null) {
                config.load(defaults);
                if (saved != null) {
                    config.load(saved);
                }
            } catch (IOException e) {
                // Bukkit logs load errors instead; this stub throws.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream defaults = getResource("config.yml")) {
                // A missing config.yml resource fails here with NullPointerException, not Bukkit's
                // IllegalArgumentException.
                Files.copy(defaults, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }
}
