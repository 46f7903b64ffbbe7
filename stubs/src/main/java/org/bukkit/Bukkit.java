// Stands in for the Bukkit API: no services, no player online.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public final class Bukkit {

    public static Bukkit getServicesManager() {
        return new Bukkit();
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return null;
    }

    public static Player getPlayer(String name) {
        return null;
    }
}
