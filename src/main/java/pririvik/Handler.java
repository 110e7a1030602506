/*
 * Protects estates by cancelling world events inside their rectangles. Login puts a MyPlayer with
 * the start money into the shared Estatemanager.players map under the player's name, and the block
 * and interact handlers look that entry up, so they rely on login having run first. Each handler
 * takes the block's X and Z and tests every estate with the same inclusive bounds check. It
 * cancels when the spot lies inside and the player is neither an operator nor holds the estate's
 * name in their permissions, while fire and explosions inside estates are cancelled with no
 * permission test.
 */
package pririvik;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public final class Handler implements Listener{
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent evt){
		// Only new names are added, so a returning player keeps their balance and permissions.
		if(!Estatemanager.players.containsKey(evt.getPlayer().getName())){
			Estatemanager.players.put(evt.getPlayer().getName(), new MyPlayer(evt.getPlayer().getName(),Estatemanager.startmoney));
		}
	}
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent evt){
		int x = evt.getBlockPlaced().getLocation().getBlockX();
		// World Z goes into y because estates are rectangles on the X-Z ground plane, and height
		// is ignored.
		int y = evt.getBlockPlaced().getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			// A negative width, from a constructor call with x2 below x1, flips the test. Both
			// edges count: x=0 and width=10 cover columns 0 to 10, which is eleven blocks.
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			// Operators pass, and others need the estate's name in their permissions. The loop
			// does not stop after cancelling, so each overlapping estate sends its own message.
			if((inX&inY)&&(!Estatemanager.players.get(evt.getPlayer().getName()).permissions.contains(e.getName())&!evt.getPlayer().isOp())){
				evt.getPlayer().sendMessage("You can't build here");
				evt.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent evt){
		int x = evt.getBlock().getLocation().getBlockX();
		int y = evt.getBlock().getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			// Uses the same rule as placement, so breaking is blocked exactly where building is.
			if((inX&inY)&&(!Estatemanager.players.get(evt.getPlayer().getName()).permissions.contains(e.getName())&!evt.getPlayer().isOp())){
				evt.getPlayer().sendMessage("You can't build here");
				evt.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onBlockBurn(BlockBurnEvent evt){
		int x = evt.getBlock().getLocation().getBlockX();
		int y = evt.getBlock().getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			// Burning needs no player check: blocks inside any estate are kept from burning.
			if((inX&inY)){
				evt.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onBlockIgnite(BlockIgniteEvent evt){
		int x = evt.getBlock().getLocation().getBlockX();
		int y = evt.getBlock().getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			if((inX&inY)){
				// A null player means no player caused the ignition, so it is cancelled
				// unconditionally; an ignition by a player follows the building rule.
				if(evt.getPlayer()!=null){
					if(!Estatemanager.players.get(evt.getPlayer().getName()).permissions.contains(e.getName())&!evt.getPlayer().isOp()){
						evt.setCancelled(true);
					}
				}
				else{
					evt.setCancelled(true);
				}
			}
		}
	}
	@EventHandler
	public void onBlockDamage(BlockDamageEvent evt){
		int x = evt.getBlock().getLocation().getBlockX();
		int y = evt.getBlock().getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			// Damage is checked with the same rule, so denied players are stopped and told as soon
			// as they start hitting a block.
			if((inX&inY)&&(!Estatemanager.players.get(evt.getPlayer().getName()).permissions.contains(e.getName())&!evt.getPlayer().isOp())){
				evt.getPlayer().sendMessage("You can't build here");
				evt.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onCreeperExplosion(EntityExplodeEvent evt){
		// Only the explosion's centre is tested, not each block it destroys, which is why the
		// bounds below are widened.
		int x = evt.getLocation().getBlockX();
		int y = evt.getLocation().getBlockZ();
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				// The explosion point must lie inside the estate or within 5 blocks of it. With
				// x=0, width=20 x from -5 to 25 is protected.
				if((x<=e.x+5)&(x>=e.x+e.width-5))inX=true;
			}
			else{
				if((x>=e.x-5)&(x<=e.x+e.width+5))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y+5)&(y>=e.y+e.height-5))inY=true;
			}
			else{
				if((y>=e.y-5)&(y<=e.y+e.height+5))inY=true;
			}
			if((inX&inY)){
				evt.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent evt){
		// Coordinates stay 0,0 when no block was clicked, for instance when clicking air, where
		// getClickedBlock returns null and the chained call throws.
		int x=0;
		int y=0;
		try{
		x = evt.getClickedBlock().getLocation().getBlockX();
		y = evt.getClickedBlock().getLocation().getBlockZ();	
		}
		catch(NullPointerException e){}
		for(Estate e:Estatemanager.estates.values()){
			boolean inX=false;
			boolean inY=false;
			if(e.x>e.x+e.width){
				if((x<=e.x)&(x>=e.x+e.width))inX=true;
			}
			else{
				if((x>=e.x)&(x<=e.x+e.width))inX=true;
			}
			if(e.y>e.y+e.height){
				if((y<=e.y)&(y>=e.y+e.height))inY=true;
			}
			else{
				if((y>=e.y)&(y<=e.y+e.height))inY=true;
			}
			if((inX&inY)){
				// Only right clicks on a block are refused, and that action always has a clicked
				// block, so the 0,0 default never leads to a cancel here.
				if(evt.getAction()==Action.RIGHT_CLICK_BLOCK&&(!Estatemanager.players.get(evt.getPlayer().getName()).permissions.contains(e.getName())&!evt.getPlayer().isOp())){
					evt.getPlayer().sendMessage("You aren't allowed on this estate");
					evt.setCancelled(true);
				}
			}
		}
	}
}
