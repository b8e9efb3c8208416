/*
 * Base libGDX Game that stores itself in a static field when constructed, so screens and dialogs
 * can reach it through getIntance. It holds the platform BridgeListener and a Controller field
 * that callers may replace. getBaseScreen casts the current screen, so the stage helpers here and
 * in dialogs assume every screen is a BaseScreen. showProgress builds one label on first use and
 * adds it to the current stage, and hiddenProgress detaches it.
 */
package com.evdevel.gdx.core.base;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evdevel.gdx.core.BridgeListener;
import com.evdevel.gdx.core.Controller;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.enums.LoadType;

public abstract class BaseGame extends Game {
	/**
	 * The most recently constructed game wins, and the field is null until a constructor runs.
	 */
	private static BaseGame intance;
	public Controller controller = new Controller();
	private BridgeListener listener;
	private Label progress;

	public BaseGame(BridgeListener listener) {
		intance = this;
		this.listener = listener;
	}

	public static BaseGame getIntance() {
		return intance;
	}

	public BridgeListener getListener() {
		return listener;
	}

	public BaseScreen getBaseScreen() {
		return (BaseScreen) getScreen();
	}

	public void push(Screen screen, LoadType loadType, int index, boolean isDispose) {
		setScreen(screen);
	}

	public void showProgress() {
		if (progress == null) {
			// Touching Assets here runs its static initializer on first use, which needs libGDX
			// running.
			progress = new Label("请稍候...", Assets.skin);
			progress.setTouchable(Touchable.disabled);
			progress.setPosition(430, 500);
		}
		getBaseScreen().getGameStage().addActor(progress);
	}

	public void hiddenProgress() {
		if (progress != null)
			progress.remove();
	}
}
