// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

    /**
     * Held items stay outside this list, while in Bukkit the main hand is an inventory slot.
     */
    private final List<Material> items = new ArrayList<>();
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack offHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }

    public void addItem(ItemStack stack) {
        for (int i = 0; i < stack.getAmount(); i++) items.add(stack.getType());
    }

    public boolean contains(Material type) {
        return items.contains(type);
    }

    public void removeItem(ItemStack stack) {
        for (int i = 0; i < stack.getAmount(); i++) items.remove(stack.getType());
    }
}
