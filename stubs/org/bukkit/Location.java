// Bukkit API stand-in.
package org.bukkit;

public class Location {
	private int x,z;
	/**
	 * Unlike Bukkit's Location, holds no world, no y and no fractions.
	 */
	public Location(int x,int z){
		this.x=x;
		this.z=z;
	}
	public int getBlockX(){
		return x;
	}
	public int getBlockZ(){
		return z;
	}
}
