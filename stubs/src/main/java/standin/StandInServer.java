// Stand-in for the host server: enables the plugin, then delivers three player actions.
package standin;

import io.papermc.paper.event.player.PlayerItemFrameChangeEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    // Only plugin.yml's "key: value" lines are read.
    public static Properties description() {
        Properties description = new Properties();
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return description;
    }

    public static JavaPlugin load() throws ReflectiveOperationException {
        Bukkit.reset();
        JavaPlugin plugin = (JavaPlugin) Class.forName(description().getProperty("main")).getConstructor().newInstance();
        // Only onEnable is called, while a real server calls onLoad first.
        plugin.onEnable();
        return plugin;
    }

    // Each hand in turn, as for a click the main hand's item ignores.
    public static PlayerInteractEntityEvent rightClick(Player player, Entity clicked) {
        PlayerInteractEntityEvent main = new PlayerInteractEntityEvent(player, clicked, EquipmentSlot.HAND);
        Bukkit.getPluginManager().callEvent(main);
        Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, clicked, EquipmentSlot.OFF_HAND));
        return main;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        Bukkit.recipeIterator().forEachRemaining(r -> System.out.println("recipe " + r.getKey() + " -> " + r.getResult().getType()));
        PluginManager pm = Bukkit.getPluginManager();
        Player player = new Player(new World(18000));
        player.setSneaking(true);

        PlayerItemFrameChangeEvent rotate = new PlayerItemFrameChangeEvent(player, new ItemFrame(new ItemStack(Material.CLOCK)),
                PlayerItemFrameChangeEvent.ItemFrameChangeAction.ROTATE);
        pm.callEvent(rotate);
        System.out.println("clock rotated at tick 18000, rotation cancelled: " + rotate.isCancelled());

        ItemStack shears = new ItemStack(Material.SHEARS);
        player.getInventory().setItemInOffHand(shears);
        ItemFrame frame = new ItemFrame(new ItemStack(Material.AIR));
        boolean cancelled = rightClick(player, frame).isCancelled();
        System.out.println("frame sheared, visible: " + frame.isVisible() + ", shears damage: " + shears.getDamage() + ", cancelled: " + cancelled);

        player.getInventory().addItem(new ItemStack(Material.TOTEM_OF_UNDYING));
        // Fired cancelled, as a server does when neither hand holds a totem.
        EntityResurrectEvent death = new EntityResurrectEvent(player);
        death.setCancelled(true);
        pm.callEvent(death);
        System.out.println("deadly damage, saved: " + !death.isCancelled() + ", totem left: " + player.getInventory().contains(Material.TOTEM_OF_UNDYING));
    }
}
