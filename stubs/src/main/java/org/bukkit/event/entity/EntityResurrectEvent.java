// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityResurrectEvent extends Event {

    private final Entity entity;

    /**
     * Any entity is accepted here, while Bukkit requires a LivingEntity.
     */
    public EntityResurrectEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
