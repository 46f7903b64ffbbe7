// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private boolean enabled = true;
    private Config config;

    public abstract void onEnable();

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public JavaPlugin getPluginLoader() {
        return this;
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, key -> new Command());
    }

    /**
     * Writes no file, unlike Bukkit, which copies the bundled config.yml into the data folder when
     * absent.
     */
    public void saveDefaultConfig() {
        reloadConfig();
    }

    public void reloadConfig() {
        config = ConfigFactory.parseResources(getClass(), "/config.yml");
    }

    public Config getConfig() {
        return config;
    }
}
