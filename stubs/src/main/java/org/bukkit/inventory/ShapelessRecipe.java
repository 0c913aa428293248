// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe extends Recipe {

    private final List<Material> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    /**
     * Has no nine-ingredient limit, while Bukkit throws past nine.
     */
    public void addIngredient(Material material) {
        ingredients.add(material);
    }

    public List<Material> getIngredientList() {
        return ingredients;
    }
}
