/*
 * Expects onEnable to leave the plugin disabled when run against the stubs, whose services manager
 * registers nothing.
 */
package me.cedric.prefixchanger;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PrefixChangerTest {

    @Test
    public void disablesItselfWithoutLuckPerms() {
        PrefixChanger plugin = new PrefixChanger();
        plugin.onEnable();
        assertFalse(plugin.isEnabled());
    }
}
