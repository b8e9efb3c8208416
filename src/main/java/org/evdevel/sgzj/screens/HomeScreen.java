/*
 * Home screen with two buttons in the top-left corner: one shows the dialog from
 * ChongzhiDialog.make, the other a new AboutDialog. It also holds the static UserInfo that every
 * screen reads, which must be set before any of them is shown. getZhangZhanX and getZhangZhanY
 * return fixed stage coordinates.
 */
package org.evdevel.sgzj.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdevel.gdx.core.base.BaseScreen;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.dialogs.AboutDialog;
import org.evdevel.sgzj.dialogs.ChongzhiDialog;
import org.evdevel.sgzj.dialogs.TeachDialog;
import org.evdevel.sgzj.utils.UserInfo;

public class HomeScreen extends BaseScreen {
	public static UserInfo userInfo;

	public static float getZhangZhanX() {
		return 640;
	}

	public static float getZhangZhanY() {
		return 300;
	}

	public HomeScreen() {
		TextButton chongzhiButton = new TextButton("充值", Assets.skin);
		TextButton guanyuButton = new TextButton("关于", Assets.skin);
		// Stage coordinates on the 960x540 viewport with y pointing up, so 470 is near the top
		// edge.
		chongzhiButton.setPosition(20, 470);
		guanyuButton.setPosition(110, 470);
		chongzhiButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ChongzhiDialog.make().show();
			}
		});
		guanyuButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				new AboutDialog().show();
			}
		});
		stage.addActor(chongzhiButton);
		stage.addActor(guanyuButton);
	}

	@Override
	public void show() {
		super.show();
		// Checked on every show, so each return home while the flag is still 0 opens the
		// TeachDialog again.
		if (userInfo.getUser_isteach() == 0)
			new TeachDialog(1, false).show();
	}
}
