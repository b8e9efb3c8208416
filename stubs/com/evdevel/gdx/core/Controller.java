/* Stand-in for the game server link: logs each command with its data and puts up the wait indicator. No server answers. */
package com.evdevel.gdx.core;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.Gdx;
import com.evdevel.gdx.core.base.BaseGame;

public class Controller {
	public void send(String command) {
		send(command, null);
	}

	public void send(String command, JSONObject data) {
		Gdx.app.log("server", command + (data == null ? "" : " " + data));
		BaseGame.getIntance().showProgress();
	}
}
