// Stand-in for the server API.
package io.papermc.paper.event.player;

import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerItemFrameChangeEvent extends Event {

    public enum ItemFrameChangeAction {
        /**
         * Paper's enum also has PLACE, which this one lacks.
         */
        REMOVE, ROTATE
    }

    private final Player player;
    private final ItemFrame frame;
    private final ItemFrameChangeAction action;

    public PlayerItemFrameChangeEvent(Player player, ItemFrame frame, ItemFrameChangeAction action) {
        this.player = player;
        this.frame = frame;
        this.action = action;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemFrame getItemFrame() {
        return frame;
    }

    public ItemFrameChangeAction getAction() {
        return action;
    }
}
