/*
 * A named, priced rectangle of land with an owner, marked for sale when created.
 */
package pririvik;

import java.awt.Rectangle;

public class Estate extends Rectangle {
	private static final long serialVersionUID = 1L;
	MyPlayer owner;
	private String name;
	int price;
	boolean isForSale;
	public Estate(String name, MyPlayer owner, int price, int x1, int y1, int x2,
			int y2) {
		// x1=10, x2=0 gives x=10 and width -10; the listeners handle such reversed rectangles.
		super(x1, y1, x2-x1, y2-y1);
		this.name=name;
		this.price=price;
		this.owner=owner;
		isForSale=true;
	}
	public String getName() {
		return name;
	}
}
