/*
 * Table whose add with keep true attaches the actor as a free child, outside the cell layout,
 * keeping its own position. With keep false, the actor becomes a new cell.
 */
package org.evdevel.sgzj.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Division extends Table {
	public Division() {
	}

	public Division(float width, float height) {
		setSize(width, height);
	}

	public void add(Actor actor, boolean keep) {
		if (keep)
			addActor(actor);
		else
			add(actor);
	}
}
