/*
 * Unit tests for SingleClickListener's repeat window and for LinearGroup's measuring and placing,
 * built from bare actors with set sizes, with no application running.
 */
package org.evdevel.sgzj.drawables;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.evdevel.gdx.core.interfaces.SingleClickListener;

import org.junit.jupiter.api.Test;

/** The rules the role select and tutorial layouts rest on. */
class RulesTest {
	static Actor actor(float width, float height) {
		Actor actor = new Actor();
		actor.setSize(width, height);
		return actor;
	}

	@Test
	void singleClickIgnoresTheQuickSecondTapAndTakesALaterOne() throws InterruptedException {
		int[] clicks = {0};
		SingleClickListener listener = new SingleClickListener() {
			public void onClicked(InputEvent event, float x, float y) {
				clicks[0]++;
			}
		};
		// The second call falls within 300 ms of the first and is dropped; the third comes 350 ms
		// later and passes.
		listener.clicked(null, 0, 0);
		listener.clicked(null, 0, 0);
		assertEquals(1, clicks[0]);
		Thread.sleep(350);
		listener.clicked(null, 0, 0);
		assertEquals(2, clicks[0]);
	}

	@Test
	void rowKeepsOrderMarginGravityAndKeptChildren() {
		HorizontalGroup row = new HorizontalGroup();
		row.setMargin(10);
		// 21 has 5 in its low three bits, meaning right alignment, and 0x10 in its vertical bits,
		// meaning centring.
		row.setGravity(21);
		// The width is pinned at 100, while the height still follows the children.
		row.setWidth(100);
		Actor a = actor(20, 10), kept = actor(5, 5), b = actor(30, 30);
		kept.setPosition(-7, 3);
		row.addActor(a);
		// Kept children are skipped in measuring, so the content is 20 + 10 + 30 = 60 wide and
		// starts at 100 - 60 = 40.
		row.addActor(kept, true);
		row.addActor(b);
		assertEquals(30, row.getHeight());
		assertEquals(40, a.getX());
		// a is 10 high, centred in the 30-high row, so its y is 10.
		assertEquals(10, a.getY());
		assertEquals(70, b.getX());
		assertEquals(0, b.getY());
		assertEquals(-7, kept.getX());
	}

	@Test
	void columnStacksDownwardsAndFollowsItsChildren() {
		VerticalGroup column = new VerticalGroup();
		column.setMargin(5);
		Actor a = actor(20, 10), b = actor(30, 30);
		column.addActor(a);
		column.addActor(b);
		assertEquals(30, column.getWidth());
		// 10 + 5 + 30 = 45; with the default top alignment, a sits at 45 - 10 = 35 and b at 35 - 5
		// - 30 = 0.
		assertEquals(45, column.getHeight());
		assertEquals(35, a.getY());
		assertEquals(0, b.getY());
	}
}
