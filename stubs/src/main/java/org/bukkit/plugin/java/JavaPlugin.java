// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import standin.StandInServer;

public abstract class JavaPlugin {

    private final String name = StandInServer.description().getProperty("name");

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    /**
     * Bukkit's logger prefixes messages with the plugin name.
     */
    public Logger getLogger() {
        return Logger.getLogger(name);
    }
}
