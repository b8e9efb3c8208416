/*
 * Runs a six-step tutorial as a dialog that rebuilds its content for each step. Callers clear the
 * dialog and then call init with the next step number, which shows teachContent[step-1] beside a
 * role image. Step 1 offers skip and continue. Step 2 adds an image that opens SelectWarScreen,
 * step 3 adds a city tile that starts the first map, and steps 4 to 6 advance on any click.
 * Skipping, or clicking through step 6, sends updateTeach, hides progress, marks the user as
 * taught and hides the dialog.
 */
package org.evdevel.sgzj.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.evdevel.gdx.core.GameManager;
import com.evdevel.gdx.core.base.BaseDialog;
import com.evdevel.gdx.core.base.BaseGame;

import org.evdevel.sgzj.assets.Assets;
import org.evdevel.sgzj.assets.LoadPubAssets;
import org.evdevel.sgzj.drawables.HorizontalGroup;
import org.evdevel.sgzj.drawables.VerticalGroup;
import org.evdevel.sgzj.enums.LoadType;
import org.evdevel.sgzj.screens.GuanQiaScreen;
import org.evdevel.sgzj.screens.HomeScreen;
import org.evdevel.sgzj.screens.SelectWarScreen;
import org.evdevel.sgzj.utils.Singleton;

public class TeachDialog extends BaseDialog {
	private TeachListener teachListener;
	public void setTeachListener(TeachListener teachListener) {
		this.teachListener = teachListener;
	}
	/**
	 * The step number is 1-based; valid values are 1 to 6, the six entries of teachContent.
	 */
	private int teachProgress = 0;
	private  String[] teachContent = {
		"嗨~欢迎你穿越到东汉末年,进入兵临城下的世界!以下是游戏教学时间,要快进吗?",
		"主界面上有三个功能建筑:武备营,点将台和征讨天下的城门!在武备营中可强化装备,升级技能;点将台可招募同伴;而点击征讨天下,你就可以征战之门啦!",
		"点击征讨天下后,我们便来到选关界面,点击已解锁的城池---幽州城,进入选关界面!",
		"游戏界面上方为气血值,左下方为气血按键!当你的背包中有加气血的灵药时,点击此按键可以补充气血.右下角为技能按键,只有在武备营中解锁后才可释放哦!升级技能,可使你过兵斩将更轻松!",
		"在屏幕上点击空地,角色可自由移动,点击敌人时,便会进行自动攻击!若此时配合点按技能按键,即便眼前有千军万马,也可任你斩杀!",
		"闯关胜利后会获得铜钱及奖励.嘻嘻,你一定跃跃欲试了吧?那就赶快戎装备马,开启征讨天下的大门吧!" };
	public TeachDialog(int teachProgress, boolean isBottom) {
		super(getBackgroud());
		init(teachProgress, isBottom);
	}


	private void init(final int teachProgress, boolean isBottom) {
		this.teachProgress = teachProgress;


		Group group = new Group();
		// Steps 1 and 2 cover the whole game stage; later steps use a fixed 960 by 540 area.
		if(teachProgress <= 2)
			group.setSize(BaseGame.getIntance().getBaseScreen().getGameStage().getWidth(), BaseGame.getIntance().getBaseScreen().getGameStage().getHeight());
		else
			group.setSize(960, 540);
		add(group);

		Label.LabelStyle style = new Label.LabelStyle(Assets.font, Color.WHITE);
		HorizontalGroup contentHor = new HorizontalGroup();
		contentHor.setMargin(0);
		contentHor.setGravity(21);
		VerticalGroup bgVer = new VerticalGroup();
		bgVer.setMargin(50);
		NinePatchDrawable unSelectedBackground = new NinePatchDrawable(new NinePatch(LoadPubAssets.atlas_public.findRegion("156"), 15, 15, 20, 20));
		bgVer.setBackground(unSelectedBackground);
		// With isBottom the box is 770 wide with 750-wide text; otherwise it is 600 wide with
		// 550-wide text.
		bgVer.setSize(isBottom?770:600, 170);
		// Step 1 shows entry 0, and step 6 shows the last entry.
		Label content = new Label(teachContent[teachProgress-1], style);
		content.setWidth(isBottom?750:550);
		content.setWrap(true);
		bgVer.addActor(content);

		if(teachProgress == 1){
			HorizontalGroup buttonHor = new HorizontalGroup();
			buttonHor.setMargin(50);
			TextButton leftButton = new TextButton("跳过", Assets.skin,"toggle");
			TextButton rightButton = new TextButton("继续", Assets.skin,"toggle");
			leftButton.setName("left");
			rightButton.setName("right");
			leftButton.addListener(listener);
			rightButton.addListener(listener);
			buttonHor.addActor(leftButton);
			buttonHor.addActor(rightButton);
			bgVer.addActor(buttonHor);
		}

		Image role = new Image(LoadPubAssets.roleImages[2]);
		role.setPosition(-160, 0);
		role.setScale(1.5f);
		contentHor.addActor(bgVer);
		contentHor.addActor(role,true);
		bgVer.setZIndex(5);
		// The content is centred horizontally, plus 80: a group 960 wide holding content 800 wide
		// gives x = 80 + 80 = 160. It sits at y 10 when isBottom is set, otherwise at y 100.
		contentHor.setPosition(80+(group.getWidth()-contentHor.getWidth())/2, isBottom?10:100);
		group.addActor(contentHor);
		
		if(teachProgress == 2){
			Image zhengTaoTianXia=new Image(LoadPubAssets.atlas_font.findRegion("202"));
			zhengTaoTianXia.setPosition(HomeScreen.getZhangZhanX(),HomeScreen.getZhangZhanY());
			zhengTaoTianXia.setName("zhengTaoTianXia");
			zhengTaoTianXia.addListener(listener);
			group.addActor(zhengTaoTianXia);
		}
		
		if(teachProgress == 3){
			//第一个城
			VerticalGroup youzhou=getVer(1,208);
			youzhou.setPosition(210, 205);
			youzhou.setName("youzhou");
			youzhou.addListener(listener);
			group.addActor(youzhou);
		}
		// Steps 4 and up have no buttons of their own, so the whole dialog becomes the click
		// target that advances the step.
		if(teachProgress>=4){
			//防止弹出窗提示被点两下
			this.removeListener(dialogListener);
			// Removing before adding keeps at most one copy of dialogListener across the repeated
			// init calls on this same dialog.
			addListener(dialogListener);
		}
	}

	/**
	 * Field initialisers run right after super(), before the constructor calls init, so this
	 * listener already exists when init attaches it.
	 */
	ClickListener listener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			String name = event.getListenerActor().getName();
			if(name.equals("left")){
					
				BaseGame.getIntance().controller.send("updateTeach");
				BaseGame.getIntance().hiddenProgress();
				HomeScreen.userInfo.setUser_isteach(1);
				hide();
			}
			if(name.equals("right")){
				// Continue always rebuilds the dialog as step 2 placed at the bottom, whatever
				// step it was called from.
				clear();
				init(2, true);
			}
			//控制每章开始
			if (name.equals("zhengTaoTianXia")) {
				hide();
				GameManager.getIntance().change(new SelectWarScreen(),false);
				
				}
			//控制每个城开始
			if (name.equals("youzhou")) {
				hide();
				// The tutorial city always selects map index 0 before pushing its level screen.
				Singleton.getIntance().setCurMapIndex(0);
				BaseGame.getIntance().push(new GuanQiaScreen(0), LoadType.DISS_LOAD, 2, false);
			}
		}
	};
	/**
	 * Builds a city tile: background region "1", a flag from region "2" at 80,50, and below it the
	 * name image from the font region numbered by font.
	 */
	public VerticalGroup getVer(int index,int font){
		VerticalGroup youzhou = new VerticalGroup();
		HorizontalGroup city = new HorizontalGroup();
		city.setBackground(new TextureRegionDrawable(LoadPubAssets.atlas_public.findRegion("1")));
		city.setSize(174, 131);
		Image qi = new Image(LoadPubAssets.atlas_public.findRegion("2"));
		qi.setPosition(80, 50);
		qi.setVisible(true);
		city.addActor(qi, true);
		Image cityName =new Image(LoadPubAssets.atlas_font.findRegion(font+""));
		youzhou.addActor(city);
		youzhou.addActor(cityName);
		return youzhou;
	}


	/**
	 * end is called only when step 6 is clicked through, not when the tutorial is skipped at step
	 * 1.
	 */
	public interface TeachListener{
		public void end();
	}

	//监听任意区域
	ClickListener dialogListener = new ClickListener() {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Step 6 is the last step; any earlier step clears and rebuilds as the next one, so a
			// click on step 4 shows step 5.
			if(teachProgress == 6){
				BaseGame.getIntance().controller.send("updateTeach");
				BaseGame.getIntance().hiddenProgress();
				HomeScreen.userInfo.setUser_isteach(1);
				hide();
				if(teachListener != null)
					teachListener.end();
			}else{
				clear();
				init(teachProgress+1, true);
			}
		}
	};
}
