/*
 * Reads every .json file in a directory and registers the recipe each describes with the server,
 * keyed in this plugin's namespace. loadRecipes parses one file at a time and hands the object to
 * parseAndRegister, which picks the crafting, stonecutter or furnace/blast registrar from the
 * optional mode field. Unknown materials and bad shapes are logged as warnings. A missing required
 * field throws from getOrThrow, and that exception is caught per file, so one bad file does not
 * stop the rest.
 */
package lgbt.mykel.qol.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.BlastingRecipe;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.StonecuttingRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class RecipeLoader {

    /**
     * Supplies both the namespace for every recipe key and the logger for all messages.
     */
    private final JavaPlugin plugin;

    public RecipeLoader(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * If dir is missing or not a directory, a warning is logged and nothing is registered. Files
     * are handled in whatever order listFiles returns them.
     */
    public void loadRecipes(File dir) {
        if (!dir.exists() || !dir.isDirectory()) {
            plugin.getLogger().warning("Recipe directory not found: " + dir.getPath());
            return;
        }

        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        // listFiles returns null when the directory cannot be read, and then no recipes load.
        if (files == null) return;

        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // getAsJsonObject throws if the top-level value is not an object, for example an
                // array, and the catch below handles it.
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                parseAndRegister(json);
            } catch (Exception e) {
                plugin.getLogger().severe("Failed to load recipe from " + file.getName() + ": " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void parseAndRegister(JsonObject json) {
        // The id is lowercased for the key, so an id of "Diamond_Block" becomes key diamond_block
        // in the plugin's namespace.
        String id = getOrThrow(json, "id").toLowerCase(Locale.ROOT);
        // Mode and type are uppercased so matching ignores case. They default to CRAFTING and
        // SHAPED when absent.
        String mode = json.has("mode") ? json.get("mode").getAsString().toUpperCase(Locale.ROOT) : "CRAFTING";
        String type = json.has("type") ? json.get("type").getAsString().toUpperCase(Locale.ROOT) : "SHAPED";

        NamespacedKey key = new NamespacedKey(plugin, id);

        switch (mode) {
            case "CRAFTING" -> registerCraftingRecipe(json, key, type);
            case "STONECUTTER" -> registerStonecutterRecipe(json, key);
            // mode is passed along so the furnace registrar can choose between a blasting and a
            // plain furnace recipe.
            case "FURNACE", "BLAST", "BLAST_FURNACE" -> registerFurnaceRecipe(json, key, mode);
            default -> plugin.getLogger().warning("Unknown mode in recipe " + id + ": " + mode);
        }
    }

    /**
     * Accepts two ingredient formats. A JSON object maps one-character symbols to materials for
     * shaped use; a JSON array lists materials for shapeless use.
     */
    private void registerCraftingRecipe(JsonObject json, NamespacedKey key, String type) {
        Map<Character, Material> shapedIngredients = new HashMap<>();
        List<Material> shapelessIngredients = new ArrayList<>();

        JsonElement ingredientsEl = json.get("ingredients");
        if (ingredientsEl == null) {
            plugin.getLogger().warning("Missing ingredients in recipe: " + key);
            return;
        }

        if (ingredientsEl.isJsonObject()) {
            JsonObject ingredientsObj = ingredientsEl.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : ingredientsObj.entrySet()) {
                String symbol = entry.getKey();
                String matName = entry.getValue().getAsString();
                // An unknown name is skipped rather than failing the recipe, so the recipe can
                // still register without that ingredient.
                Material mat = Material.matchMaterial(matName.toUpperCase(Locale.ROOT));
                if (mat == null) {
                    plugin.getLogger().warning("Unknown material '" + matName + "' in recipe " + key);
                    continue;
                }

                // Keys must be exactly one character; a key such as "AB" is rejected with a
                // warning.
                if (symbol.length() == 1) {
                    shapedIngredients.put(symbol.charAt(0), mat);
                } else {
                    plugin.getLogger().warning("Invalid ingredient key '" + symbol + "' in " + key);
                }
            }
        } else if (ingredientsEl.isJsonArray()) {
            JsonArray arr = ingredientsEl.getAsJsonArray();
            for (JsonElement el : arr) {
                String matName = el.getAsString();
                Material mat = Material.matchMaterial(matName.toUpperCase(Locale.ROOT));
                if (mat == null) {
                    plugin.getLogger().warning("Unknown material '" + matName + "' in recipe " + key);
                    continue;
                }
                shapelessIngredients.add(mat);
            }
        } else {
            plugin.getLogger().warning("Invalid ingredients format in recipe " + key);
            return;
        }

        // Clamped to 1..64, so 100 becomes 64 and 0 or -5 becomes 1.
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        count = Math.max(1, Math.min(count, 64));
        // The result material comes from the raw id field, so id must also name a material: an id
        // of "saddle" yields saddles.
        Material resultMat = Material.matchMaterial(json.get("id").getAsString().toUpperCase(Locale.ROOT));
        if (resultMat == null) {
            plugin.getLogger().warning("Unknown result material for " + key);
            return;
        }
        ItemStack result = new ItemStack(resultMat, count);

        // Shaped only when type is not SHAPELESS and a shape array exists; a SHAPED recipe without
        // a shape falls through to the shapeless branch.
        if (!type.equals("SHAPELESS") && json.has("shape")) {
            JsonArray shapeArr = json.getAsJsonArray("shape");
            // The shape must have 1 to 3 rows, and each row at most 3 characters; shorter rows are
            // accepted.
            if (shapeArr.size() < 1 || shapeArr.size() > 3) {
                plugin.getLogger().warning("Invalid shape size in " + key);
                return;
            }

            ShapedRecipe recipe = new ShapedRecipe(key, result);
            String[] shape = new String[shapeArr.size()];
            for (int i = 0; i < shapeArr.size(); i++) {
                String line = shapeArr.get(i).getAsString();
                if (line.length() > 3) {
                    plugin.getLogger().warning("Invalid shape line length in " + key);
                    return;
                }
                shape[i] = line;
            }
            // The shape is set before the ingredients because Bukkit's setIngredient expects each
            // symbol to appear in the shape.
            recipe.shape(shape);
            for (Map.Entry<Character, Material> entry : shapedIngredients.entrySet()) {
                recipe.setIngredient(entry.getKey(), entry.getValue());
            }
            Bukkit.addRecipe(recipe);
        } else {
            ShapelessRecipe recipe = new ShapelessRecipe(key, result);
            // An empty or absent array falls back to the keyed object's materials, with their
            // symbols ignored.
            if (!shapelessIngredients.isEmpty()) {
                for (Material mat : shapelessIngredients) {
                    recipe.addIngredient(mat);
                }
            } else {
                // no ingredient list given: use the keyed ingredients instead
                for (Material mat : shapedIngredients.values()) {
                    recipe.addIngredient(mat);
                }
            }
            Bukkit.addRecipe(recipe);
        }

        plugin.getLogger().info("Registered crafting recipe: " + key);
    }

    private void registerStonecutterRecipe(JsonObject json, NamespacedKey key) {
        String resultName = getOrThrow(json, "result");
        Material resultMat = Material.matchMaterial(resultName.toUpperCase(Locale.ROOT));
        if (resultMat == null) {
            plugin.getLogger().warning("Invalid result material for stonecutter recipe: " + key);
            return;
        }

        // Same 1..64 clamp as crafting results.
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        count = Math.max(1, Math.min(count, 64));
        ItemStack result = new ItemStack(resultMat, count);

        List<String> ingredientNames = new ArrayList<>();
        // A single ingredient field wins when both ingredient and ingredients are present.
        if (json.has("ingredient")) {
            ingredientNames.add(json.get("ingredient").getAsString());
        } else if (json.has("ingredients")) {
            JsonArray arr = json.getAsJsonArray("ingredients");
            for (JsonElement el : arr) {
                ingredientNames.add(el.getAsString());
            }
        } else {
            plugin.getLogger().warning("Missing ingredient(s) in stonecutter recipe: " + key);
            return;
        }

        int index = 0;
        for (String ingredientName : ingredientNames) {
            Material ingredientMat = Material.matchMaterial(ingredientName.toUpperCase(Locale.ROOT));
            if (ingredientMat == null) {
                plugin.getLogger().warning("Unknown stonecutter ingredient '" + ingredientName + "' in " + key);
                continue;
            }

            // With several names, each recipe gets a suffixed key. The counter advances only for
            // names that resolved, so stone_slab with [stone, cobblestone] registers stone_slab_0
            // and stone_slab_1. A single name keeps the plain key.
            NamespacedKey uniqueKey = (ingredientNames.size() > 1)
                    ? new NamespacedKey(plugin, key.getKey() + "_" + index++)
                    : key;

            StonecuttingRecipe recipe = new StonecuttingRecipe(uniqueKey, result, ingredientMat);
            Bukkit.addRecipe(recipe);
        }

        plugin.getLogger().info("Registered stonecutter recipe: " + key + " (" + ingredientNames.size() + " ingredient(s))");
    }

    private void registerFurnaceRecipe(JsonObject json, NamespacedKey key, String mode) {
        String resultName = getOrThrow(json, "result");
        // Both fields are required; a missing one throws and abandons this file.
        String ingredientName = getOrThrow(json, "ingredient");

        Material resultMat = Material.matchMaterial(resultName.toUpperCase(Locale.ROOT));
        Material ingredientMat = Material.matchMaterial(ingredientName.toUpperCase(Locale.ROOT));

        if (resultMat == null || ingredientMat == null) {
            plugin.getLogger().warning("Invalid " + mode + " recipe: " + key);
            return;
        }

        // Defaults are 0 experience and a cook time of 200 ticks.
        float exp = json.has("experience") ? json.get("experience").getAsFloat() : 0f;
        int cookTime = json.has("cookTime") ? json.get("cookTime").getAsInt() : 200;

        // Always a single item; the count field is not read for furnace recipes.
        ItemStack result = new ItemStack(resultMat);
        Recipe recipe;

        // parseAndRegister only routes FURNACE, BLAST or BLAST_FURNACE here, so the default case
        // handles FURNACE.
        switch (mode) {
            case "BLAST", "BLAST_FURNACE" -> recipe = new BlastingRecipe(key, result, ingredientMat, exp, cookTime);
            default -> recipe = new FurnaceRecipe(key, result, ingredientMat, exp, cookTime);
        }

        Bukkit.addRecipe(recipe);
        plugin.getLogger().info("Registered " + mode.toLowerCase() + " recipe: " + key);
    }

    /**
     * Returns the field as a string. A missing field throws IllegalArgumentException, and a
     * non-primitive value makes getAsString throw; either way loadRecipes catches it for that file
     * only.
     */
    private String getOrThrow(JsonObject obj, String key) {
        if (!obj.has(key)) {
            throw new IllegalArgumentException("Missing required field: " + key);
        }
        return obj.get(key).getAsString();
    }
}
