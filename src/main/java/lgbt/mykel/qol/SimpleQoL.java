/*
 * Plugin entry point: on enable it stores the running instance in a static field and registers
 * three event listeners. It then has ResourceUtils.saveResourceFolder write the bundled recipes
 * folder into the data folder's recipes directory, and finally loads every recipe JSON found
 * there.
 */
package lgbt.mykel.qol;

import java.io.File;

import lgbt.mykel.qol.listener.BetterTotemListener;
import lgbt.mykel.qol.listener.InteractableClocksListener;
import lgbt.mykel.qol.listener.ShearableFramesListener;
import lgbt.mykel.qol.recipe.RecipeLoader;
import lgbt.mykel.qol.util.ResourceUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleQoL extends JavaPlugin {

    public static SimpleQoL INSTANCE;
    public static RecipeLoader recipeLoader;

    private static File recipesDir;

    @Override
    public void onEnable() {

        // Set first, so the static INSTANCE is usable by everything that runs after it in this
        // method.
        INSTANCE = this;
        recipesDir = new File(getDataFolder(), "recipes");

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new BetterTotemListener(), INSTANCE);
        pm.registerEvents(new InteractableClocksListener(), INSTANCE);
        pm.registerEvents(new ShearableFramesListener(), INSTANCE);

        // Runs before loadRecipes so that the directory the loader reads has already been filled
        // by this call.
        ResourceUtils.saveResourceFolder(INSTANCE, "recipes", recipesDir, false);

        recipeLoader = new RecipeLoader(INSTANCE);
        recipeLoader.loadRecipes(recipesDir);

    }

}
