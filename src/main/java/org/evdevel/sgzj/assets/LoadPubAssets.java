/*
 * Loads three texture atlases in static initializers and pulls named regions from them. Field
 * order matters, because each region field reads an atlas declared above it. findRegions returns
 * every region with a given name, ordered by index, and the results become plain arrays of role
 * images and role name images.
 */
package org.evdevel.sgzj.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadPubAssets {
	public static TextureAtlas atlas_font = new TextureAtlas("font.atlas"), atlas_public = new TextureAtlas("public.atlas"),
		atlas_tubiao = new TextureAtlas("tubiao.atlas");
	/**
	 * findRegion gives null when the atlas has no region of that name.
	 */
	public static TextureRegion aboutFont = atlas_font.findRegion("about"), joinGameFont = atlas_font.findRegion("join");
	public static TextureRegion[] roleImages = atlas_public.findRegions("role").toArray(TextureRegion.class);
	public static TextureAtlas.AtlasRegion[] roleNameImages = atlas_font.findRegions("name").toArray(TextureAtlas.AtlasRegion.class);
}
