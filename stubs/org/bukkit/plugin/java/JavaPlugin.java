// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

// Each plug-in gets a stand-in Server of its own.
public class JavaPlugin {
	private Server server=new Server();
	public Server getServer(){
		return server;
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args){
		return false;
	}
}
