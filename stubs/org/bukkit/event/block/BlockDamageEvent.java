// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockDamageEvent extends Event {
}
