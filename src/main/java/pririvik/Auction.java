/*
 * Holds one sale offer: the item stack, its integer price, the vendor's name and a numeric ID, set
 * once in the constructor and read through getters.
 */
package pririvik;

import org.bukkit.inventory.ItemStack;

public class Auction {

	private int price;
	private ItemStack item;
	private String vendor;
	private int ID;
	
	public Auction(ItemStack item,int price,String vendor,int ID){
		this.ID=ID;
		this.item=item;
		this.price=price;
		this.vendor=vendor;
	}
	
	public int getPrice() {
		return price;
	}
	
	public ItemStack getItemStack(){
		return item;
	}
	
	public String getVendor(){
		return vendor;
	}
	
	public int getID(){
		return ID;
	}
}
