// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class StonecuttingRecipe extends Recipe {

    private final Material input;

    public StonecuttingRecipe(NamespacedKey key, ItemStack result, Material input) {
        super(key, result);
        this.input = input;
    }

    /**
     * Bukkit's getInput returns an ItemStack instead.
     */
    public Material getInput() {
        return input;
    }
}
