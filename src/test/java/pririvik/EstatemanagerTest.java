/*
 * Drives the plug-in directly: each test starts from empty static maps, logs in an owner and a
 * stranger, and has the owner create estate home priced 100 over corners 0 0 10 10. Logins,
 * commands and block or click events reach the plug-in's registered listener, and the tests assert
 * the replies sent and whether each event ends cancelled.
 */
package pririvik;

import static org.junit.Assert.*;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.*;
import org.junit.Before;
import org.junit.Test;

public class EstatemanagerTest {
	/**
	 * The same square with its corners in either order, so checks must hold whichever corner comes
	 * first.
	 */
	static final String[] CORNERS={"0 0 10 10","10 10 0 0"};
	Estatemanager plugin;
	Sent owner,stranger;
	/**
	 * Keeps only the last message sent, so assertions read the reply to the latest action.
	 */
	static class Sent extends Player {
		String message;
		Sent(String name){
			super(name);
		}
		public void sendMessage(String message){
			this.message=message;
		}
	}
	@Before
	public void setUp() throws Exception{
		// The maps are static and outlive the plug-in, so without clearing, records from an
		// earlier test would leak in.
		Estatemanager.players.clear();
		Estatemanager.estates.clear();
		plugin=new Estatemanager();
		plugin.onEnable();
		owner=login("owner");
		stranger=login("stranger");
		run(owner,"create home 100 0 0 10 10");
	}
	Sent login(String name) throws Exception{
		Sent p=new Sent(name);
		call(new PlayerLoginEvent(),p,0,0);
		return p;
	}
	boolean run(Player p,String line){
		return plugin.onCommand(p,new Command(),"estate",line.split(" "));
	}
	/**
	 * Sets the event's public player and block fields, dispatches it, and reports whether a
	 * listener cancelled it.
	 */
	boolean call(Event e,Player p,int x,int z) throws Exception{
		e.player=p;
		e.block=new Block(new Location(x,z));
		plugin.getServer().getPluginManager().callEvent(e);
		return e.isCancelled();
	}
	@Test
	public void loginRegistersANewPlayerOnce() throws Exception{
		MyPlayer p=Estatemanager.players.get("stranger");
		assertEquals(Estatemanager.startmoney,p.money);
		login("stranger");
		assertSame(p,Estatemanager.players.get("stranger"));
	}
	@Test
	public void createAndBuy(){
		MyPlayer seller=Estatemanager.players.get("owner"),buyer=Estatemanager.players.get("stranger");
		assertEquals("Estate home made, price 100",owner.message);
		assertTrue(run(stranger,"buy nowhere"));
		assertEquals("No such estate",stranger.message);
		buyer.money=99;
		run(stranger,"buy home");
		assertEquals("You can't afford it",stranger.message);
		buyer.money=100;
		run(stranger,"buy home");
		assertEquals(0,buyer.money);
		assertEquals(Estatemanager.startmoney+100,seller.money);
		assertTrue(buyer.permissions.contains("home")&&seller.permissions.isEmpty());
		assertSame(buyer,Estatemanager.estates.get("home").owner);
		run(owner,"buy home");
		assertEquals("Not for sale",owner.message);
		// Six words, a non-number where a number is expected, and an unknown sub-command each
		// return false.
		assertFalse(run(owner,"create x 1 0 0 1"));
		assertFalse(run(owner,"create x y 0 0 1 1"));
		assertFalse(run(owner,"sell home"));
	}
	@Test
	public void onlyMembersAndOperatorsBuild() throws Exception{
		for(String corners:CORNERS){
			// Creating home again replaces the estate in the map, so each pass tests one corner
			// order.
			run(owner,"create home 100 "+corners);
			// Points on the edges, such as 0,10 and 10,0, count as inside; 11,5 and 5,-1, one step
			// out, do not.
			assertTrue(call(new BlockPlaceEvent(),stranger,0,10));
			assertEquals("You can't build here",stranger.message);
			assertTrue(call(new BlockBreakEvent(),stranger,10,0));
			assertTrue(call(new BlockDamageEvent(),stranger,5,5));
			assertFalse(call(new BlockPlaceEvent(),stranger,11,5));
			assertFalse(call(new BlockBreakEvent(),stranger,5,-1));
			assertFalse(call(new BlockPlaceEvent(),owner,5,5));
		}
		stranger.setOp(true);
		assertFalse(call(new BlockBreakEvent(),stranger,5,5));
	}
	@Test
	public void fireIsOnlyForMembers() throws Exception{
		assertTrue(call(new BlockBurnEvent(),null,5,5));
		assertTrue(call(new BlockIgniteEvent(),null,5,5));
		assertTrue(call(new BlockIgniteEvent(),stranger,5,5));
		assertFalse(call(new BlockIgniteEvent(),owner,5,5));
	}
	@Test
	public void rightClickIsOnlyForMembers() throws Exception{
		assertTrue(call(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK),stranger,5,5));
		assertEquals("You aren't allowed on this estate",stranger.message);
		assertFalse(call(new PlayerInteractEvent(Action.LEFT_CLICK_BLOCK),stranger,5,5));
		assertFalse(call(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK),owner,5,5));
	}
	@Test
	public void explosionsInOrNearAnEstateAreCancelled() throws Exception{
		for(String corners:CORNERS){
			run(owner,"create home 100 "+corners);
			assertTrue(call(new EntityExplodeEvent(),null,1,1));
			// As asserted, explosions up to 5 blocks outside the square are cancelled: -5,15 is 5
			// out on both axes, while -6,5 is 6 out on x.
			assertTrue(call(new EntityExplodeEvent(),null,-5,15));
			assertFalse(call(new EntityExplodeEvent(),null,-6,5));
		}
	}
}
