// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Entity;

public class ItemStack {

    private final Material type;
    private final int amount;
    private int damage;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getDamage() {
        return damage;
    }

    public void damage(int amount, Entity entity) {
        // Only adds here, while Paper runs the game's item-damage logic.
        damage += amount;
    }
}
