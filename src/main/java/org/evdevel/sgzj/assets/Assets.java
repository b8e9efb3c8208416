/*
 * Holds the global font and UI skin, built once by a static initializer the first time the class
 * is used, which must happen after libGDX has started. The 22-pixel font is registered as
 * default-font before skin.json loads, so the JSON can refer to it by that name.
 */
package org.evdevel.sgzj.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Assets {
	public static BitmapFont font;
	public static Skin skin;
	static {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 22;
		// Glyphs are generated on demand instead of all at once.
		parameter.incremental = true;
		font = new FreeTypeFontGenerator(Gdx.files.internal("wqy-microhei.ttc")).generateFont(parameter);
		skin = new Skin(LoadPubAssets.atlas_public);
		skin.add("default-font", font);
		skin.load(Gdx.files.internal("skin.json"));
	}
}
