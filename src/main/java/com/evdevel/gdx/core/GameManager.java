/*
 * The concrete game: each create call installs a fresh UserInfo in HomeScreen's static field,
 * shows a new HomeScreen and opens a RoleSelectDialog on top of it, so player state resets on
 * every create. getIntance casts the shared BaseGame instance, and startThread runs work on a new
 * thread.
 */
package com.evdevel.gdx.core;

import com.badlogic.gdx.Screen;
import com.evdevel.gdx.core.base.BaseGame;

import org.evdevel.sgzj.dialogs.RoleSelectDialog;
import org.evdevel.sgzj.screens.HomeScreen;
import org.evdevel.sgzj.utils.UserInfo;

public class GameManager extends BaseGame {
	public GameManager(BridgeListener listener) {
		super(listener);
	}

	public static GameManager getIntance() {
		return (GameManager) BaseGame.getIntance();
	}

	public void startThread(Runnable runnable) {
		new Thread(runnable).start();
	}

	public void change(Screen screen, boolean isDispose) {
		setScreen(screen);
	}

	@Override
	public void create() {
		// Must come before setScreen, because setScreen shows the HomeScreen at once and its show
		// reads userInfo.
		HomeScreen.userInfo = new UserInfo();
		setScreen(new HomeScreen());
		// Shown after setScreen, since BaseDialog.show adds itself to the current screen's stage.
		new RoleSelectDialog(true, null, false).show();
	}
}
