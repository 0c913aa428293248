// Stand-in for the server API: what a player is shown or hears is printed.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {

    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;
    private String actionBar;

    public Player(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Location getEyeLocation() {
        return new Location();
    }

    public void sendActionBar(Component message) {
        // Only a TextComponent works here, and its text is kept for getActionBar, while Paper
        // sends any component to the client.
        actionBar = ((TextComponent) message).content();
        System.out.println("[player] action bar: " + actionBar);
    }

    public String getActionBar() {
        return actionBar;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[player] hears " + sound);
    }

    public void swingOffHand() {
        System.out.println("[player] swings the off hand");
    }
}
