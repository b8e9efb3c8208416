/*
 * LinearGroup that lays its children left to right in one row.
 */
package org.evdevel.sgzj.drawables;

public class HorizontalGroup extends LinearGroup {
	public HorizontalGroup() {
		super(false);
	}
}
