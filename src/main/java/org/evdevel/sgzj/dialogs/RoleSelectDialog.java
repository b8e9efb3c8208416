/*
 * Offers a row of role portraits with name images, plus a join button and a back button. All of
 * them share one click listener that tells them apart by actor name. Portraits are named by their
 * index, so clicking one moves the highlight from the last chosen index to it. Join sends the
 * current choice as user_profession in a select_profession message, and back hides the dialog.
 */
package org.evdevel.sgzj.dialogs;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evdevel.gdx.core.GameManager;
import com.evdevel.gdx.core.interfaces.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.assets.LoadPubAssets;
import org.evdevel.sgzj.core.TextImageButton;
import org.evdevel.sgzj.drawables.HorizontalGroup;
import org.evdevel.sgzj.drawables.RoleSelectGroup;
import org.evdevel.sgzj.drawables.VerticalGroup;

public class RoleSelectDialog extends BaseUIDialog {
	SingleClickListener clickListener = new SingleClickListener() {
		// Starts at 0 to match lastIndex and the portrait that is preselected at index 0.
		private int profession = 0;

		public void onClicked(InputEvent event, float x, float y) {
			if (event.getListenerActor().getName().equals("join")) {
				JSONObject obj = new JSONObject();
				try {
					obj.put("user_profession", profession);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				GameManager.getIntance().controller.send("select_profession", obj);
			}else if(event.getListenerActor().getName().equals("back")){
				hide();
			}  else {
				// Only the portraits have numeric names, because the names join and back are
				// handled in the branches above.
				profession = Integer.parseInt(event.getListenerActor().getName());
				// The old selection is cleared before the new one is set, so clicking the already
				// chosen portrait turns it off and then back on, and it ends up selected.
				roleImagesList.get(lastIndex).setShow(false);
				roleImagesList.get(lastIndex).setFlag(false);

				roleImagesList.get(profession).setShow(true);
				roleImagesList.get(profession).setFlag(true);
				lastIndex = profession;
			}
		}
	};
	/**
	 * Defaults to 0, the portrait marked selected when it is built.
	 */
	private int lastIndex;
	private List<RoleSelectGroup> roleImagesList = new ArrayList<RoleSelectGroup>();
	private HorizontalGroup group = new HorizontalGroup();
	public RoleSelectDialog(boolean isInk, TextureRegion titleTexture, boolean isshut) {
		super(isInk, titleTexture, isshut);

		group.setWidth(getWidth()-50);
		group.setMargin(20);
		// Only the first portrait starts highlighted; the other entries stay false.
		boolean[] selected = new boolean[4];
		selected[0] = true;

		for (int i = 0; i < LoadPubAssets.roleImages.length; i++) {
			RoleSelectGroup roleSelect = new RoleSelectGroup(LoadPubAssets.roleImages[i], selected[i]);
			roleImagesList.add(roleSelect);
			// The index string set here is what the listener parses back into profession.
			roleSelect.setName(i+"");
			roleSelect.addListener(clickListener);
			VerticalGroup imageVer = new VerticalGroup();
			imageVer.setMargin(0);
			imageVer.addActor(roleSelect);
			Image roleName = new Image(LoadPubAssets.roleNameImages[i]);
			imageVer.addActor(roleName);
			group.addActor(imageVer);
		}
		group.setPosition(20, 150);
		addActor(group);
		TextImageButton joinButton = new  TextImageButton(LoadPubAssets.joinGameFont, Assets.skin);
		joinButton.setName("join");
		joinButton.addListener(clickListener);
		joinButton.setPosition(230, 70);
		TextImageButton backButton = new  TextImageButton(LoadPubAssets.atlas_font.findRegion("130"), Assets.skin);
		backButton.setName("back");
		backButton.addListener(clickListener);
		backButton.setPosition(625, 70);
		addActor(joinButton);
		addActor(backButton);
	}
}
