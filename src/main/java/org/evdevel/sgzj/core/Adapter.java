/*
 * Item store that backs a ListView: items are kept in insertion order, and a subclass builds the
 * actor for each position in getView.
 */
package org.evdevel.sgzj.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public abstract class Adapter<T> {
	private Array<T> items = new Array<T>();

	public void addItem(T item) {
		items.add(item);
	}

	public T getItem(int position) {
		// Throws for a position outside 0 to getCount minus 1.
		return items.get(position);
	}

	public int getCount() {
		return items.size;
	}

	public abstract Actor getView(int position);
}
