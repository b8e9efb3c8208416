/*
 * Screen base that owns one scene2d stage with a 960x540 FitViewport. show routes all input to
 * that stage, render clears the screen and then updates and draws the stage each frame, and resize
 * refits the viewport and recentres its camera. Subclasses add actors to the protected stage.
 */
package com.evdevel.gdx.core.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BaseScreen extends ScreenAdapter {
	protected Stage stage = new Stage(new FitViewport(960, 540));

	public Stage getGameStage() {
		return stage;
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0.2f, 0.25f, 0.3f, 1);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}
}
