// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity {

    /**
     * Fixed here, unlike Bukkit's settable frame item.
     */
    private final ItemStack item;
    private boolean visible = true;

    public ItemFrame(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
