// Stand-in for the server API.
package org.bukkit;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static PluginManager pluginManager = new PluginManager();
    private static final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    /**
     * Yields only the added recipes, while a real server also lists its built-in ones.
     */
    public static Iterator<Recipe> recipeIterator() {
        return recipes.values().iterator();
    }

    public static void reset() {
        pluginManager = new PluginManager();
        recipes.clear();
    }
}
