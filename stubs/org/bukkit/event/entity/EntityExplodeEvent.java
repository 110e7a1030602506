// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
	/**
	 * Taken from the event's block here; Bukkit's event holds its own location.
	 */
	public Location getLocation(){
		return block.getLocation();
	}
}
