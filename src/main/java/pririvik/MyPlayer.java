package pririvik;

import java.util.ArrayList;

/**
 * A player's record: its money and the names of the estates it may build on.
 */
public class MyPlayer {
	String name;
	int money;
	/**
	 * Estate names; a list, so one name may appear twice.
	 */
	ArrayList<String> permissions=new ArrayList<String>();
	public MyPlayer(String name,int money){
		this.name=name;
		this.money=money;
	}
}
