/*
 * Dialog with a dimmed full-screen backdrop and a 920x500 panel inset 20 pixels on every side. The
 * panel can carry a centred title image and an X button that hides the dialog. Both are free
 * children of the panel, placed in panel coordinates against its top edge. The close button is
 * named shut so it can be found by name.
 */
package org.evdevel.sgzj.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdevel.gdx.core.base.BaseDialog;

import org.evdevel.sgzj.assets.Assets;

public class BaseUIDialog extends BaseDialog {
	Table panelBackgroud = new Table();

	public BaseUIDialog(boolean isInk, TextureRegion titleTexture, boolean isshut) {
		super(getBackgroud());
		// With isInk, the same skin drawable is tinted grey at 0.6 alpha; otherwise it is used as
		// it is.
		panelBackgroud.setBackground(isInk ? Assets.skin.newDrawable("156", new Color(0.5f, 0.5f, 0.5f, 0.6f)) : Assets.skin.getDrawable("156"));
		panelBackgroud.setBounds(20, 20, 920, 500);
		addActor(panelBackgroud);
		if (titleTexture != null) {
			Image title = new Image(titleTexture);
			// Centred on the panel width; a 200-wide title gets x = (920 - 200) / 2 = 360.
			title.setPosition((920 - title.getWidth()) / 2, 500 - title.getHeight());
			panelBackgroud.addActor(title);
		}
		if (isshut) {
			TextButton shut = new TextButton("X", Assets.skin);
			shut.setName("shut");
			shut.setPosition(920 - shut.getWidth(), 500 - shut.getHeight());
			shut.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					hide();
				}
			});
			panelBackgroud.addActor(shut);
		}
	}
}
