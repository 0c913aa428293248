// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {

    private String[] shape;
    private final Map<Character, Material> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    public void shape(String... shape) {
        this.shape = shape;
    }

    public String[] getShape() {
        return shape;
    }

    /**
     * Accepts symbols absent from the shape, while Bukkit throws for them.
     */
    public void setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
    }

    public Map<Character, Material> getIngredientMap() {
        return ingredients;
    }
}
