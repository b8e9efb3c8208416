/*
 * Click listener that forwards to onClicked only when at least 300 ms have passed since the last
 * forwarded click. A click inside that window is dropped and does not restart it.
 */
package com.evdevel.gdx.core.interfaces;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;

/** 一次点击只响应一次: 紧跟其后的第二次点击被忽略 */
public abstract class SingleClickListener extends ClickListener {
	/**
	 * Starts at 0, so the first click always passes.
	 */
	private long lastTime;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (TimeUtils.timeSinceMillis(lastTime) < 300)
			return;
		lastTime = TimeUtils.millis();
		onClicked(event, x, y);
	}

	public abstract void onClicked(InputEvent event, float x, float y);
}
