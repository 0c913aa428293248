// Stand-in for the server API: shares the furnace recipe's fields here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class BlastingRecipe extends FurnaceRecipe {

    public BlastingRecipe(NamespacedKey key, ItemStack result, Material input, float experience, int cookingTime) {
        super(key, result, input, experience, cookingTime);
    }
}
