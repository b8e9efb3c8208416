/*
 * Scroll pane of a fixed size around an inner table. setAdapter clears that table and adds one row
 * per adapter item, sized to the view's current width and height.
 */
package org.evdevel.sgzj.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ListView extends Table {
	private Table list = new Table();

	public ListView(float width, float height, int orientation) {
		add(new ScrollPane(list)).size(width, height);
	}

	public void setAdapter(Adapter adapter) {
		list.clear();
		for (int i = 0; i < adapter.getCount(); i++) {
			Actor view = adapter.getView(i);
			// Size is read right after getView, so a view must have its size set before getView
			// returns.
			list.add(view).size(view.getWidth(), view.getHeight()).row();
		}
	}
}
