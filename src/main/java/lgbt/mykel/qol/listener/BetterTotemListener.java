package lgbt.mykel.qol.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BetterTotemListener implements Listener {

    @EventHandler
    public void onResurrect(EntityResurrectEvent event) {

        // The server fires this cancelled when neither hand holds a totem. A totem in a hand it
        // uses itself, so an event that is not cancelled is left alone.
        if (!event.isCancelled()) return;

        if (!(event.getEntity() instanceof Player)) return;

        PlayerInventory inventory = ((Player) event.getEntity()).getInventory();

        if (!inventory.contains(Material.TOTEM_OF_UNDYING)) return;

        event.setCancelled(false);
        inventory.removeItem(new ItemStack(Material.TOTEM_OF_UNDYING));

    }

}
