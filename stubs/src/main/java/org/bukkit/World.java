// Stand-in for the server API.
package org.bukkit;

public class World {

    private final long time;

    public World(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
