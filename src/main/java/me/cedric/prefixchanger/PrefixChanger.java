/*
 * Bukkit plugin that connects to the LuckPerms service on enable, registers three command
 * executors and reads its settings from the plugin config. setPrefix is the shared operation: it
 * cleans the requested text, checks that the player holds an unexpired membership of the
 * configured group, swaps all existing prefix nodes for one uppercase prefix at the configured
 * weight, and saves the user.
 */
package me.cedric.prefixchanger;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;
import net.luckperms.api.node.NodeType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class PrefixChanger extends JavaPlugin {

    private LuckPerms luckPerms;

    @Override
    public void onEnable() {

        RegisteredServiceProvider<LuckPerms> provider = Bukkit.getServicesManager().getRegistration(LuckPerms.class);
        // Without LuckPerms the plugin disables itself and returns before any command executor is
        // registered.
        if(provider == null) {
            getLogger().severe("LuckPerms not detected. Disabling prefix changer.");
            getPluginLoader().disablePlugin(this);
            return;
        }

        saveDefaultConfig();

        getCommand("tag").setExecutor(new PrefixCommand(this));
        getCommand("prefixadmin").setExecutor(new PrefixAdmin(this));
        getCommand("reloadprefixchanger").setExecutor(new ReloadCommand(this));

        this.luckPerms = provider.getProvider();
    }

    public LuckPerms getLuckPerms() {
        return luckPerms;
    }

    /**
     * These getters read the live config on every call instead of caching values.
     */
    public List<String> getBlacklist() {
        return getConfig().getStringList("prefix-blacklist");
    }

    public int getCooldownSeconds() {
        return getConfig().getInt("cooldown-seconds");
    }

    public String getGroupName() {
        return getConfig().getString("group-name");
    }

    public int getPrefixWeight() {
        return getConfig().getInt("prefix-weight");
    }


    public void setPrefix(UUID uuid, String rawPrefix) {

        // Color codes are stripped before trimming, so "§aVip " becomes "Vip".
        String prefix = ChatColor.stripColor(rawPrefix).trim();

        // getUser only finds users loaded in memory; otherwise the method returns without changing
        // anything.
        User user = getLuckPerms().getUserManager().getUser(uuid);
        if (user == null) {
            return;
        }
        // The prefix is only granted while the user holds a non-expired membership of the configured group
        Node groupNode = user.getNodes(NodeType.INHERITANCE).stream()
                .filter(inheritanceNode -> inheritanceNode.getKey().equalsIgnoreCase("group." + getGroupName()))
                .filter(inheritanceNode -> !inheritanceNode.hasExpired())
                .findAny().orElse(null);

        if (groupNode == null) {
            return;
        }

        // Every prefix node is removed, whatever its weight, so a new
        // prefix replaces the old one instead of stacking beside it.
        List<Node> oldPrefixNodes = user.getNodes().stream()
                .filter(NodeType.PREFIX::matches)
                .collect(Collectors.toList());

        oldPrefixNodes.forEach(prefixNode -> user.data().remove(prefixNode));

        // A prefix that is empty after cleaning only clears the old prefixes.
        if (!prefix.isEmpty()) {
            Node node;
            // Copying the group node's expiry makes the prefix lapse together with the membership.
            if(groupNode.hasExpiry()) {
                // With weight 100 and prefix "vip", the key is "prefix.100.VIP".
                node = Node.builder("prefix." + getPrefixWeight() + "." + prefix.toUpperCase())
                        .expiry(groupNode.getExpiry().getEpochSecond())
                        .build();
            } else {
                node = Node.builder("prefix." + getPrefixWeight() + "." + prefix.toUpperCase()).build();
            }

            user.data().add(node);
        }

        // Saving persists both the removals and the addition.
        getLuckPerms().getUserManager().saveUser(user);
    }
}
