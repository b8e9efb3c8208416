/*
 * Scene2d table that covers the whole 960x540 virtual stage and, being touchable itself, catches
 * taps on its empty parts. show adds it to the current screen's stage, hide detaches it.
 * getBackgroud lazily builds one shared half-transparent black drawable for dim backdrops.
 */
package com.evdevel.gdx.core.base;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BaseDialog extends Table {
	private static Drawable backgroud;

	public BaseDialog(Drawable background) {
		setBackground(background);
		setSize(960, 540);
		setTouchable(Touchable.enabled);
	}

	public static Drawable getBackgroud() {
		if (backgroud == null) {
			// A 1x1 pixmap, which the drawable stretches to any size it is drawn at.
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(0, 0, 0, 0.5f);
			pixmap.fill();
			backgroud = new TextureRegionDrawable(new Texture(pixmap));
		}
		return backgroud;
	}

	public void show() {
		// Requires the current screen to be a BaseScreen, or the cast in getBaseScreen fails.
		BaseGame.getIntance().getBaseScreen().getGameStage().addActor(this);
	}

	public void hide() {
		remove();
	}
}
