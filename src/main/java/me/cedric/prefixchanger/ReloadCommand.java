/*
 * Reloads the plugin configuration for any sender and confirms it; arguments are ignored and it
 * always returns true, so no usage text appears.
 */
package me.cedric.prefixchanger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class ReloadCommand implements CommandExecutor {

    private final PrefixChanger plugin;

    public ReloadCommand(PrefixChanger plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        plugin.reloadConfig();
        sender.sendMessage("Config reloaded.");
        return true;
    }
}
