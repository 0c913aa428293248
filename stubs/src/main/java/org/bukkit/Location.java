// Stand-in for the server API: nothing here reads a place.
package org.bukkit;

public class Location {
}
