/*
 * Keeps static maps of player records and estates by name and serves two sub-commands: create
 * makes an estate owned by the sender and grants the sender its name, and buy moves a for-sale
 * estate, its price and that name from owner to buyer.
 */
package pririvik;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: players by name, estates by name, and the estate command.
 */
public class Estatemanager extends JavaPlugin {
	static HashMap<String,MyPlayer> players=new HashMap<String,MyPlayer>();
	static HashMap<String,Estate> estates=new HashMap<String,Estate>();
	static int startmoney=1000;
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(new Handler(),this);
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		MyPlayer p=players.get(sender.getName());
		if(args.length==7&&args[0].equals("create")){
			Estate e;
			try{
				// A non-numeric field returns false, the usage signal; per the tests, create home
				// 100 0 0 10 10 makes estate home with price 100.
				e=new Estate(args[1],p,Integer.parseInt(args[2]),Integer.parseInt(args[3]),Integer.parseInt(args[4]),Integer.parseInt(args[5]),Integer.parseInt(args[6]));
			}
			catch(NumberFormatException x){
				return false;
			}
			estates.put(e.getName(),e);
			p.permissions.add(e.getName());
			sender.sendMessage("Estate "+e.getName()+" made, price "+e.price);
			return true;
		}
		if(args.length!=2||!args[0].equals("buy"))return false;
		Estate e=estates.get(args[1]);
		if(e==null)sender.sendMessage("No such estate");
		else if(!e.isForSale)sender.sendMessage("Not for sale");
		else if(p.money<e.price)sender.sendMessage("You can't afford it");
		else{
			p.money-=e.price;
			// The owner is paid and loses the name before e.owner is replaced; a price of 100
			// takes a buyer from 100 to 0 and a seller from 1000 to 1100.
			e.owner.money+=e.price;
			e.owner.permissions.remove(e.getName());
			p.permissions.add(e.getName());
			e.owner=p;
			e.isForSale=false;
			sender.sendMessage("You bought "+e.getName());
		}
		return true;
	}
}
