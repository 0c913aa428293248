/*
 * Toggles an item frame's visibility when a sneaking player right-clicks it with shears, costing
 * one point of durability and cancelling the normal interaction. Off-hand shears are checked
 * first, so when both hands hold shears only the off-hand pair is used and damaged.
 */
package lgbt.mykel.qol.listener;

import org.bukkit.Material;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ShearableFramesListener implements Listener {

    @EventHandler
    public void onRightClick(PlayerInteractEntityEvent event) {

        Player player = event.getPlayer();

        if (event.getRightClicked() == null) return;

        if (!(event.getRightClicked() instanceof ItemFrame)) return;

        if (!player.isSneaking()) return;

        // Fired for each hand: act once.
        if (event.getHand() != EquipmentSlot.HAND) return;

        ItemFrame frame = (ItemFrame) event.getRightClicked();

        // Only the off-hand branch calls swingOffHand to animate that hand; the main-hand branch
        // makes no swing call.
        if (player.getInventory().getItemInOffHand().getType() == Material.SHEARS) {

            ItemStack shear = player.getInventory().getItemInOffHand();
            frame.setVisible(!frame.isVisible());
            player.swingOffHand();
            shear.damage(1, player);
            // Cancelling keeps the click from also acting on the frame the usual way, such as
            // rotating its item.
            event.setCancelled(true);

        }

        else if (player.getInventory().getItemInMainHand().getType() == Material.SHEARS) {

            ItemStack shear = player.getInventory().getItemInMainHand();
            frame.setVisible(!frame.isVisible());
            shear.damage(1, player);
            event.setCancelled(true);

        }

    }

}
