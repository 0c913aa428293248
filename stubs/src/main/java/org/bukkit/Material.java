// Stand-in for the server API.
package org.bukkit;

public enum Material {
    AIR, CLOCK, SHEARS, TOTEM_OF_UNDYING, LEATHER, SADDLE, IRON_INGOT, STRING, WHITE_WOOL,
    STONE, COBBLESTONE, GRAVEL, GRANITE, ROTTEN_FLESH, SAND, GLASS;

    public static Material matchMaterial(String name) {
        try {
            // Case-sensitive, unlike Bukkit's matchMaterial.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
