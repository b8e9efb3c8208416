/*
 * Screen that, if the teach flag is 0 when it is shown, opens a TeachDialog built with 4 and true.
 * When that dialog's listener reports the end, it switches to a new HomeScreen.
 */
package org.evdevel.sgzj.screens;

import com.evdevel.gdx.core.GameManager;
import com.evdevel.gdx.core.base.BaseScreen;

import org.evdevel.sgzj.dialogs.TeachDialog;

public class GuanQiaScreen extends BaseScreen {
	public GuanQiaScreen(int mapIndex) {
	}

	@Override
	public void show() {
		super.show();
		if (HomeScreen.userInfo.getUser_isteach() == 0) {
			TeachDialog teachDialog = new TeachDialog(4, true);
			teachDialog.setTeachListener(new TeachDialog.TeachListener() {
				@Override
				public void end() {
					GameManager.getIntance().change(new HomeScreen(), false);
				}
			});
			teachDialog.show();
		}
	}
}
