package org.evdevel.sgzj.drawables;

/**
 * LinearGroup that stacks its children top to bottom in one column.
 */
public class VerticalGroup extends LinearGroup {
	public VerticalGroup() {
		super(true);
	}
}
