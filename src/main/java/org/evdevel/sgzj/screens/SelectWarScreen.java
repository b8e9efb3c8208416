package org.evdevel.sgzj.screens;

import com.evdevel.gdx.core.base.BaseScreen;

import org.evdevel.sgzj.dialogs.TeachDialog;

/**
 * Screen that only opens a TeachDialog built with 3 and true, and only when shown while the teach
 * flag is 0.
 */
public class SelectWarScreen extends BaseScreen {
	@Override
	public void show() {
		super.show();
		if (HomeScreen.userInfo.getUser_isteach() == 0)
			new TeachDialog(3, true).show();
	}
}
