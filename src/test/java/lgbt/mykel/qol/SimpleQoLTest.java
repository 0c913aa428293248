package lgbt.mykel.qol;

import static org.junit.jupiter.api.Assertions.*;

import io.papermc.paper.event.player.PlayerItemFrameChangeEvent;
import io.papermc.paper.event.player.PlayerItemFrameChangeEvent.ItemFrameChangeAction;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.inventory.BlastingRecipe;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.StonecuttingRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class SimpleQoLTest {

    /**
     * Relative to the working directory, this is the same place as the stub plugin's data folder
     * plus recipes when plugin.yml names the plugin SimpleQoL.
     */
    private static final File RECIPES = new File("plugins/SimpleQoL/recipes");

    @TempDir
    File dir;

    private final Player player = new Player(new World(23999));
    private final PlayerInventory inventory = player.getInventory();
    private final ItemFrame frame = new ItemFrame(new ItemStack(Material.CLOCK));
    private final ItemStack shears = new ItemStack(Material.SHEARS);

    @BeforeEach
    void enable() throws Exception {
        // listFiles gives null before the folder first exists.
        File[] old = RECIPES.listFiles();
        if (old != null) for (File file : old) file.delete();
        RECIPES.mkdirs();
        // The file is already on disk when the plugin starts, so the start-up test expects the
        // count of 2 it sets.
        Files.writeString(new File(RECIPES, "string.json").toPath(), "{id: string, ingredients: [white_wool], count: 2}");
        // Resets the recipe registry and the plugin manager, then enables a new plugin instance.
        StandInServer.load();
        player.setSneaking(true);
    }

    // The parser is lenient: these files quote only what has spaces.
    private void load(String... files) throws IOException {
        // The files are named 0.json, 1.json and so on, in a temporary folder that JUnit makes new
        // for each test.
        for (int i = 0; i < files.length; i++) Files.writeString(new File(dir, i + ".json").toPath(), files[i]);
        SimpleQoL.recipeLoader.loadRecipes(dir);
    }

    private Recipe recipe(String id) {
        // The stub key's namespace is the plugin name in lower case, and an id that was never
        // registered gives null.
        return Bukkit.getRecipe(new NamespacedKey(SimpleQoL.INSTANCE, id));
    }

    @Test
    void startCopiesBundledRecipesKeepsEditedOnesAndRegistersEach() throws Exception {
        // new File(URI) takes only a file: URI, so the bundled resources must sit in a directory,
        // not a jar.
        String[] bundled = new File(SimpleQoL.class.getResource("/recipes").toURI()).list();
        assertEquals(5, bundled.length);
        for (String name : bundled) {
            assertTrue(new File(RECIPES, name).isFile(), name);
            assertNotNull(recipe(name.replace(".json", "")), name);
        }
        assertEquals(2, recipe("string").getResult().getAmount());
    }

    @Test
    void craftingShapedAndShapeless() throws IOException {
        // A count of 100 is more than a full stack, and the result is expected to be cut to 64.
        load("{id: shears, shape: [' I', 'I '], ingredients: {I: iron_ingot}, count: 100}",
                "{id: white_wool, ingredients: [string, string]}");

        ShapedRecipe shaped = assertInstanceOf(ShapedRecipe.class, recipe("shears"));
        assertArrayEquals(new String[] {" I", "I "}, shaped.getShape());
        assertEquals(Map.of('I', Material.IRON_INGOT), shaped.getIngredientMap());
        assertEquals(Material.SHEARS, shaped.getResult().getType());
        assertEquals(64, shaped.getResult().getAmount());
        assertEquals(List.of(Material.STRING, Material.STRING), ((ShapelessRecipe) recipe("white_wool")).getIngredientList());
    }

    @Test
    void stonecutterKeysEachKnownIngredient() throws IOException {
        // bogus is no Material and is skipped, so the suffix counts only known ingredients: stone
        // becomes granite_0, cobblestone becomes granite_1, and granite_2 is absent.
        load("{id: granite, mode: stonecutter, result: granite, ingredients: [stone, bogus, cobblestone]}");

        assertEquals(Material.STONE, ((StonecuttingRecipe) recipe("granite_0")).getInput());
        assertEquals(Material.COBBLESTONE, ((StonecuttingRecipe) recipe("granite_1")).getInput());
        assertNull(recipe("granite_2"));
    }

    @Test
    void furnaceAndBlastKeepExperienceAndCookTime() throws IOException {
        // The second file gives no cookTime or experience and writes the mode as Blast, so the
        // mode is expected to match in any case and the cook time to default to 200.
        load("{id: smelted, mode: furnace, result: glass, ingredient: sand, experience: 0.5, cookTime: 150}",
                "{id: blasted, mode: Blast, result: glass, ingredient: sand}");

        FurnaceRecipe furnace = (FurnaceRecipe) recipe("smelted");
        // The class is checked exactly because the stub BlastingRecipe extends FurnaceRecipe, so
        // the cast alone would also pass for a blasting recipe.
        assertEquals(FurnaceRecipe.class, furnace.getClass());
        assertEquals(0.5f, furnace.getExperience());
        assertEquals(150, furnace.getCookingTime());
        assertEquals(200, assertInstanceOf(BlastingRecipe.class, recipe("blasted")).getCookingTime());
    }

    @Test
    void badFilesAreSkippedAndTheOthersStillLoad() throws IOException {
        // Cut-off JSON, a missing result and an unknown mode come before a good file, which must
        // still load.
        load("{id: ", "{id: no_result, mode: stonecutter, ingredient: stone}",
                "{id: unknown, mode: anvil, result: stone}",
                "{id: cut, mode: stonecutter, result: gravel, ingredient: stone}");

        assertNull(recipe("no_result"));
        assertNull(recipe("unknown"));
        assertEquals(Material.STONE, ((StonecuttingRecipe) recipe("cut")).getInput());
    }

    private boolean rotated(ItemFrame frame, ItemFrameChangeAction action) {
        PlayerItemFrameChangeEvent event = new PlayerItemFrameChangeEvent(player, frame, action);
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    private boolean shear() {
        // Only the main-hand event's result is returned, and an off-hand event is fired after it.
        return StandInServer.rightClick(player, frame).isCancelled();
    }

    private boolean dies(boolean cancelled) {
        EntityResurrectEvent event = new EntityResurrectEvent(player);
        // Passing true imitates a server that found no totem in either hand.
        event.setCancelled(cancelled);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void sneakingPlayerRotatingClockSeesTimeAndRotationIsCancelled() {
        assertFalse(rotated(frame, ItemFrameChangeAction.ROTATE));
        // At tick 23999, (23999 + 6000) % 24000 = 5999, which gives hour 5 and minute 999 * 60 /
        // 1000 = 59, printed by Utils.parseTime as 05:59.
        assertEquals("05:59", player.getActionBar());
    }

    @Test
    void clockIgnoresOtherActionsItemsAndStandingPlayers() {
        assertTrue(rotated(frame, ItemFrameChangeAction.REMOVE));
        assertTrue(rotated(new ItemFrame(shears), ItemFrameChangeAction.ROTATE));
        player.setSneaking(false);
        assertTrue(rotated(frame, ItemFrameChangeAction.ROTATE));
        // None of the three cases sent an action bar.
        assertNull(player.getActionBar());
    }

    @Test
    void offHandShearsToggleTheFrameAndAreTheOnlyPairWorn() {
        ItemStack mainShears = new ItemStack(Material.SHEARS);
        inventory.setItemInOffHand(shears);
        inventory.setItemInMainHand(mainShears);
        assertTrue(shear());
        assertFalse(frame.isVisible());
        shear();
        assertTrue(frame.isVisible());
        // Each toggle adds one point of damage and there were two toggles, while the main-hand
        // shears stay unworn.
        assertEquals(2, shears.getDamage());
        assertEquals(0, mainShears.getDamage());
    }

    @Test
    void mainHandShearsAloneAreWornAndNeedASneakingPlayer() {
        // Both hands hold air, so nothing toggles.
        shear();
        assertTrue(frame.isVisible());
        inventory.setItemInMainHand(shears);
        player.setSneaking(false);
        shear();
        assertTrue(frame.isVisible());
        player.setSneaking(true);
        assertTrue(shear());
        assertFalse(frame.isVisible());
        assertEquals(1, shears.getDamage());
    }

    @Test
    void totemInInventorySavesThePlayerOnce() {
        // With no totem anywhere, the event stays cancelled.
        assertTrue(dies(true));
        inventory.addItem(new ItemStack(Material.TOTEM_OF_UNDYING));
        // Not cancelled: a totem in a hand saved the player, so the inventory's stays.
        assertFalse(dies(false));
        assertTrue(inventory.contains(Material.TOTEM_OF_UNDYING));
        // The plugin un-cancels this event and removes the single totem from the inventory.
        assertFalse(dies(true));
        assertFalse(inventory.contains(Material.TOTEM_OF_UNDYING));
    }
}
