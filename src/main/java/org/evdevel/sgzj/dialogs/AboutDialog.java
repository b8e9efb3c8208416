/*
 * Shows a block of text inside a scrollable 740 by 400 area placed on the panel, under the public
 * about title image. Only the no-argument constructor builds this content; the other one just
 * passes its arguments to the base dialog.
 */
package org.evdevel.sgzj.dialogs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.assets.LoadPubAssets;

public class AboutDialog extends BaseUIDialog {

	public AboutDialog(boolean isInk, TextureRegion titleTexture, boolean isshut) {
		super(isInk, titleTexture, isshut);
	}

	public AboutDialog() {
		super(true, LoadPubAssets.aboutFont, true);

		String s = "\u558b\u8840\u8ba1\u5212";

		Label label = new Label(s, Assets.skin);
		// The label is fixed at 700 wide, with wrapping, and 800 high, so it is taller than the
		// 400-high pane and scrolls vertically.
		label.setSize(700f, 800f);
		label.setWrap(true);
		ScrollPane scrollPane = new ScrollPane(label);// 可以滑动的ScrollPanel
		scrollPane.setSize(740, 400);
		scrollPane.setPosition(100, 50);
		panelBackgroud.addActor(scrollPane);

	}
}
