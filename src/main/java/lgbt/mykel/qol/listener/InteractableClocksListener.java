/*
 * Lets a sneaking player read the world time by rotating a clock held in an item frame. The
 * rotation is cancelled, and the world time, passed through Utils.parseTime, is shown on the
 * action bar with a note sound.
 */
package lgbt.mykel.qol.listener;

import io.papermc.paper.event.player.PlayerItemFrameChangeEvent;

import lgbt.mykel.qol.util.Utils;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InteractableClocksListener implements Listener {

    @EventHandler
    public void onRightClick(PlayerItemFrameChangeEvent event) {

        Player player = event.getPlayer();

        if (event.getAction() != PlayerItemFrameChangeEvent.ItemFrameChangeAction.ROTATE) return;

        if (event.getItemFrame().getItem().getType() != Material.CLOCK) return;

        if (!player.isSneaking()) return;

        // Cancelling stops the clock from turning, so reading the time leaves the frame unchanged.
        event.setCancelled(true);

        player.sendActionBar(Component.text(Utils.parseTime(player.getWorld().getTime())));
        player.playSound(player.getEyeLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1.4f, 0.5f);

    }

}
