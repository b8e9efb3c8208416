/*
 * Role portrait sized to its image, with two selection marks: a skin frame drawable behind it,
 * reaching 10 pixels past each edge, and a flag region in the top-right corner in front of it. The
 * constructor and setShow and setFlag toggle the two marks independently. Child order is frame,
 * image, flag.
 */
package org.evdevel.sgzj.drawables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.assets.LoadPubAssets;

/** 角色图片, 选中时有边框和旗子两个标记 */
public class RoleSelectGroup extends Group {
	private Image show = new Image(Assets.skin.getDrawable("156"));
	private Image flag = new Image(LoadPubAssets.atlas_public.findRegion("2"));

	public RoleSelectGroup(TextureRegion role, boolean selected) {
		Image image = new Image(role);
		setSize(image.getWidth(), image.getHeight());
		show.setBounds(-10, -10, getWidth() + 20, getHeight() + 20);
		flag.setPosition(getWidth() - flag.getWidth(), getHeight() - flag.getHeight());
		addActor(show);
		addActor(image);
		addActor(flag);
		setShow(selected);
		setFlag(selected);
	}

	public void setShow(boolean show) {
		this.show.setVisible(show);
	}

	public void setFlag(boolean flag) {
		this.flag.setVisible(flag);
	}
}
