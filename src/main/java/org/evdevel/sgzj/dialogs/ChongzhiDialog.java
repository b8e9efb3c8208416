/*
 * Lists nine purchasable packs in a scrolling list, one row per entry of the parallel arrays
 * amounts and price, which must stay the same length. A row's buy button starts a background
 * thread that picks a billing code from the row position. It then hands payment to the game
 * listener on the render thread. Only the pay callback reports the purchase to the controller,
 * with the position as goods_id.
 */
package org.evdevel.sgzj.dialogs;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evdevel.gdx.core.BridgeListener;
import com.evdevel.gdx.core.GameManager;
import com.evdevel.gdx.core.base.BaseGame;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.assets.LoadPubAssets;
import org.evdevel.sgzj.core.Adapter;
import org.evdevel.sgzj.core.Division;
import org.evdevel.sgzj.core.ListView;

public class ChongzhiDialog extends BaseUIDialog {

	public static ChongzhiDialog make() {
		return new ChongzhiDialog();
	}

	public ChongzhiDialog() {
		super(false, LoadPubAssets.atlas_font.findRegion("109"), true);
		init();
	}

	/**
	 * The arrays are filled here rather than at declaration, so they are null until the
	 * constructor calls init.
	 */
	private void init() {
		amounts =new int[] {1, 3, 15, 40, 100, 170, 210,280,350};
		// Prices are in hundredths: the row label divides by 100, so 100 shows as 1.0元 and 1 shows
		// as 0.01元.
		price = new float[] { 1, 10, 100, 200, 400, 600 , 800, 1000, 1200};
		ListView listView = new ListView(900, 450, 0);
		// The adapter returns the stored item itself as its view, so each ChongzhiItem is both
		// list data and the actor that is drawn.
		Adapter<Division> adapter = new Adapter<Division>() {
			@Override
			public Actor getView(int position) {
				return getItem(position);
			}
		};
		for (int i = 0; i < amounts.length; i++) {
			// For i = 2 this adds a row named "15元宝" with intro "获得15个元宝" and price 100.
			adapter.addItem(new ChongzhiItem(i, amounts[i] + "元宝", "获得"+amounts[i]+"个元宝", price[i]));
		}
		listView.setAdapter(adapter);
		Division division = new Division(panelBackgroud.getWidth(), panelBackgroud.getHeight());
		division.add(listView).padBottom(-40).padLeft(10);
		panelBackgroud.addActor(division);
	}

	public class ChongzhiItem extends Division {
		Division bg;
		Image iconImage;
		/**
		 * The position and price parameters are final because the click listener and the runnables
		 * below capture them.
		 */
		public ChongzhiItem(final int position, String name, String intro, final float price) {
			iconImage = new Image(LoadPubAssets.atlas_tubiao.findRegion("dv81"));
			setSize(885, 82);
			Division itemDivision = new Division();
			itemDivision.setSize(880, 80);
			TextButton goumaiButton = new TextButton("购买", Assets.skin);
			goumaiButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					GameManager.getIntance().startThread(new Runnable() {

						@Override
						public void run() {
							try {
								JSONObject object = new JSONObject();
								String Code="0";
								// Rows 0 to 8 each map to their own billing code; any other
								// position leaves Code as "0".
								if(position==0){
									Code="30000919026501";
								}else if(position==1){
									Code="30000919026502";
								}
								else if(position==2){
									Code="30000919026503";
								}
								else if(position==3){
									Code="30000919026504";
								}
								else if(position==4){
									Code="30000919026505";
								}
								else if(position==5){
									Code="30000919026506";
								}
								else if(position==6){
									Code="30000919026507";
								}
								else if(position==7){
									Code="30000919026508";
								}
								else if(position==8){
									Code="30000919026509";
								}

								// These are copied into final locals so the nested runnable and
								// callback can capture them.
								final String billingIndex=Code;
								final String goods_id = "" + position;
								object.put("goods_id", goods_id);
								final JSONObject data = object;
								// The pay call is posted to the render thread, while the JSON
								// building above runs on the worker thread.
								Gdx.app.postRunnable(new Runnable() {
									@Override
									public void run() {
										BaseGame.getIntance().getListener().pay(billingIndex, new BridgeListener.PayBack() {
											@Override
											public void payBack() {
												// onBuySuccess is sent only when the pay callback
												// fires, carrying {"goods_id": "<position>"} with
												// the position as a string.
												GameManager.getIntance().controller.send("onBuySuccess", data);
											}
										});
									}
								});

							} catch (Exception e) {
								// If building the JSON throws, the trace is printed and no payment
								// is started.
								e.printStackTrace();
							} 
						}
					});
				}
			});
			final Label nameL = new Label(name, Assets.skin);
			// price is a float, so 10 / 100 gives 0.1, shown as "价格:0.1元".
			Label priceL = new Label("价格:" + price / 100 + "元", Assets.skin);
			Label introL = new Label(intro, Assets.skin);

			itemDivision.addActor(iconImage);
			itemDivision.addActor(nameL);
			itemDivision.addActor(introL);
			itemDivision.addActor(priceL);
			itemDivision.addActor(goumaiButton);
			// 设置位置;
			iconImage.setPosition(20, 5);
			iconImage.setScale(0.7f);
			nameL.setPosition(80, 20);
			introL.setPosition(200, 20);
			priceL.setPosition(430, 20);
			goumaiButton.setPosition(760, 12);

			add(itemDivision, true);

		}
	}
	int[] amounts ;
	private float[] price ;
}
