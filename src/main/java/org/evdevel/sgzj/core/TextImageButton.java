/*
 * Skin-styled button whose only content is one image; pack sizes the button to that image plus the
 * style's padding.
 */
package org.evdevel.sgzj.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class TextImageButton extends Button {
	public TextImageButton(TextureRegion text, Skin skin) {
		super(skin);
		add(new Image(text));
		pack();
	}
}
