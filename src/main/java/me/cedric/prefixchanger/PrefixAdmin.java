/*
 * Admin command that sets the prefix of an online player named by the first argument, using the
 * remaining arguments as the prefix text.
 */
package me.cedric.prefixchanger;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class PrefixAdmin implements CommandExecutor {

    private final PrefixChanger plugin;

    public PrefixAdmin(PrefixChanger plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player target = args.length == 0 ? null : Bukkit.getPlayer(args[0]);
        // Returning false when no name is given or no online player matches lets Bukkit show the
        // command's usage.
        if (target == null) {
            return false;
        }
        // The words after the name are joined with single spaces, so [Steve, [VIP], Gold] gives
        // "[VIP] Gold", and a name alone gives an empty prefix.
        plugin.setPrefix(target.getUniqueId(), String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        return true;
    }
}
