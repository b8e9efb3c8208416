/*
 * Group that sizes itself to its children and places them in a single row or column. Layout reruns
 * whenever the children, margin, gravity, background or its own size change. Children added with
 * keep stay where the caller put them and are left out of measuring and placing. An axis the
 * caller resizes stays fixed from then on, and gravity aligns the children inside it.
 */
package org.evdevel.sgzj.drawables;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

/** 同 Android 的 LinearLayout: 子控件按顺序排列, margin 为间距, gravity 用 Gravity 的位 */
abstract class LinearGroup extends Group {
	private final boolean vertical;
	private int margin, gravity;
	private Drawable background = new BaseDrawable();
	private Array<Actor> kept = new Array<Actor>();
	/**
	 * laying marks size changes made by layout itself; fixWidth and fixHeight record that a caller
	 * set that axis.
	 */
	private boolean laying, fixWidth, fixHeight;
	/**
	 * The size layout last set, which sizeChanged compares against to detect a resize from
	 * outside.
	 */
	private float layWidth, layHeight;

	LinearGroup(boolean vertical) {
		this.vertical = vertical;
	}

	public void setMargin(int margin) {
		this.margin = margin;
		layout();
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
		layout();
	}

	public void setBackground(Drawable background) {
		this.background = background;
		layout();
	}

	public void addActor(Actor actor, boolean keep) {
		// Recorded before adding, because addActor fires childrenChanged, and that layout must
		// already skip this actor.
		if (keep)
			kept.add(actor);
		addActor(actor);
	}

	@Override
	protected void childrenChanged() {
		layout();
	}

	@Override
	protected void sizeChanged() {
		// Without this guard, layout's own setSize would recurse and mark both axes as fixed.
		if (laying)
			return;
		// Any size other than the last laid-out one pins that axis, and the or-assignment means it
		// is never released.
		fixWidth |= getWidth() != layWidth;
		fixHeight |= getHeight() != layHeight;
		layout();
	}

	private void layout() {
		Drawable bg = background;
		// Starts at -margin so n children get n - 1 gaps; with no children it is clamped to 0
		// below.
		float sum = -margin, max = 0;
		for (Actor actor : getChildren())
			if (!kept.contains(actor, true)) {
				// Labels are given their preferred height first, so text counts at its real
				// height.
				if (actor instanceof Label)
					actor.setHeight(((Label) actor).getPrefHeight());
				sum += margin + (vertical ? actor.getHeight() : actor.getWidth());
				max = Math.max(max, vertical ? actor.getWidth() : actor.getHeight());
			}
		sum = Math.max(sum, 0);
		float w = vertical ? max : sum, h = vertical ? sum : max;
		// Background padding is added around the content when an axis is not fixed.
		float padWidth = bg.getLeftWidth() + bg.getRightWidth(), padHeight = bg.getTopHeight() + bg.getBottomHeight();
		laying = true;
		setSize(layWidth = fixWidth ? getWidth() : w + padWidth, layHeight = fixHeight ? getHeight() : h + padHeight);
		laying = false;
		// A horizontal field of 1 centres and 5 aligns right, anything else aligns left; a
		// vertical field of 0x10 centres and 0x50 aligns to the bottom, anything else to the top.
		// For 21, 21 & 7 = 5 gives right alignment and 21 & 0x70 = 0x10 gives centring.
		int horizontal = gravity & 7, verticalGravity = gravity & 0x70;
		float alignX = horizontal == 1 ? 0.5f : horizontal == 5 ? 1 : 0;
		float alignY = verticalGravity == 0x10 ? 0.5f : verticalGravity == 0x50 ? 0 : 1;
		float innerWidth = getWidth() - padWidth, innerHeight = getHeight() - padHeight;
		// y starts at the top of the content block, and columns are then filled downwards. In a
		// row of fixed width 100 with children 20 and 30 wide and margin 10, content is 60 wide,
		// so right alignment puts x at 40, then at 70.
		float x = bg.getLeftWidth() + (innerWidth - w) * alignX, y = bg.getBottomHeight() + h + (innerHeight - h) * alignY;
		for (Actor actor : getChildren())
			if (!kept.contains(actor, true)) {
				if (vertical) {
					y -= actor.getHeight();
					actor.setPosition(bg.getLeftWidth() + (innerWidth - actor.getWidth()) * alignX, y);
					y -= margin;
				} else {
					actor.setPosition(x, bg.getBottomHeight() + (innerHeight - actor.getHeight()) * alignY);
					x += actor.getWidth() + margin;
				}
			}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background is drawn over the full bounds before the children, tinted only by
		// parentAlpha.
		batch.setColor(1, 1, 1, parentAlpha);
		background.draw(batch, getX(), getY(), getWidth(), getHeight());
		super.draw(batch, parentAlpha);
	}
}
