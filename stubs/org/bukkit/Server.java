// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and plays the
// lines typed on standard input as logins, commands and events (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface the running server implements, this class has a main that
 * loads the plug-in and replays standard input.
 */
public class Server {
	private PluginManager pluginManager=new PluginManager();
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public static void main(String[] args) throws Exception{
		// plugin.yml's "key: value" lines read as properties give its main and the command's usage.
		Properties yml=new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin=(JavaPlugin)Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		PluginManager pm=plugin.getServer().getPluginManager();
		HashMap<String,Player> players=new HashMap<String,Player>();
		BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
		for(String line;(line=in.readLine())!=null;){
			// Lines read as action, name, x, z or as name, /command, args; the name - gives events
			// no player.
			String[] w=line.trim().split(" +");
			try{
				boolean command=w[1].startsWith("/");
				String name=w[command?0:1];
				Player p=players.get(name);
				if(!name.equals("-")&&(p==null||w[0].equals("login"))){
					Event login=new PlayerLoginEvent();
					login.player=p=players.computeIfAbsent(name,Player::new);
					pm.callEvent(login);
				}
				if(command){
					if(!plugin.onCommand(p,new Command(),w[1].substring(1),Arrays.copyOfRange(w,2,w.length)))System.out.println("Usage: "+yml.getProperty("usage"));
				}
				else if(w[0].equals("op"))p.setOp(true);
				else if(!w[0].equals("login")){
					Event e=switch(w[0]){
						case "place"->new BlockPlaceEvent();
						case "break"->new BlockBreakEvent();
						case "damage"->new BlockDamageEvent();
						case "ignite"->new BlockIgniteEvent();
						case "burn"->new BlockBurnEvent();
						case "explode"->new EntityExplodeEvent();
						default->new PlayerInteractEvent(Action.valueOf(w[0]));
					};
					e.player=p;
					// A click on air has no clicked block.
					if(!w[0].endsWith("AIR"))e.block=new Block(new Location(Integer.parseInt(w[2]),Integer.parseInt(w[3])));
					pm.callEvent(e);
					System.out.println(e.isCancelled()?"cancelled":"allowed");
				}
			}
			catch(Exception x){
				System.out.println("Unknown line: "+line);
			}
		}
	}
}
