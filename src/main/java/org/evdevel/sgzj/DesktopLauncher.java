/*
 * Desktop entry point: opens a 960x540 window with audio disabled and runs GameManager with
 * Billing as the payment bridge.
 */
package org.evdevel.sgzj;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.evdevel.gdx.core.GameManager;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setWindowedMode(960, 540);
		cfg.disableAudio(true);
		new Lwjgl3Application(new GameManager(new Billing()), cfg);
	}
}
