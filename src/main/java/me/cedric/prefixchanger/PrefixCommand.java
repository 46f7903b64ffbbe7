/*
 * Lets a player set their own prefix from the command's arguments, rejecting blacklisted text and
 * enforcing a per-player cooldown before passing the prefix to the plugin.
 */
package me.cedric.prefixchanger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class PrefixCommand implements CommandExecutor {

    private final PrefixChanger plugin;
    /**
     * Time in milliseconds of each player's last accepted change.
     */
    private final Map<UUID, Long> lastUses = new HashMap<>();

    public PrefixCommand(PrefixChanger plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders get false, so Bukkit shows the usage.
        if (!(sender instanceof Player player)) {
            return false;
        }
        String prefix = String.join(" ", args);
        // Case and surrounding spaces of the typed prefix are ignored, but the whole text must
        // equal an entry.
        if (plugin.getBlacklist().stream().anyMatch(prefix.trim()::equalsIgnoreCase)) {
            player.sendMessage("Prefix not allowed.");
            return true;
        }
        long now = System.currentTimeMillis();
        // A missing entry counts as 0, so a first use passes; with a 30 second cooldown, a retry
        // 10000 ms later is refused.
        if (now - lastUses.getOrDefault(player.getUniqueId(), 0L) < plugin.getCooldownSeconds() * 1000L) {
            player.sendMessage("Wait before changing your prefix again.");
            return true;
        }
        // Stored only once a change goes ahead, so refused attempts don't restart the wait.
        lastUses.put(player.getUniqueId(), now);
        plugin.setPrefix(player.getUniqueId(), prefix);
        return true;
    }
}
