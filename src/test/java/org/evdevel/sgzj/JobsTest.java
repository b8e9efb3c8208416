/*
 * End-to-end tests that run GameManager on the headless backend with a mocked GL, a recording
 * Controller and a BridgeListener that either pays at once or goes through Billing. Before each
 * test, create rebuilds the game on the application thread. The tests then drive the stage with
 * synthetic touches and check screens, actors and the commands sent. All stage work goes through
 * run, which posts to the application thread, waits, and rethrows any failure so JUnit sees it.
 */
package org.evdevel.sgzj;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.headless.*;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.*;
import com.badlogic.gdx.utils.Array;
import com.evdevel.gdx.core.*;

import java.nio.IntBuffer;
import java.util.*;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.evdevel.sgzj.dialogs.*;
import org.evdevel.sgzj.screens.*;
import org.junit.jupiter.api.*;
import org.mockito.stubbing.Answer;

/** The jobs, through GameManager as the headless backend runs it. */
class JobsTest {
	static GameManager game;
	static List<String> sent = new ArrayList<String>();
	/**
	 * Polled by buy on the test thread, so writes made on other threads must be visible to it.
	 */
	static volatile String billed;
	/**
	 * Decides whether the bridge calls payBack at once or hands the request to Billing.
	 */
	static boolean paying;

	@BeforeAll
	static void boot() throws Throwable {
		// Shader and program creation return handle 1, and the compile and link status queries
		// write 1 into the result buffer, so shader programs built at startup count as compiled
		// and linked.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = i -> {
			i.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// Installed before the application is constructed, so GL calls made during create reach
		// the mock.
		Gdx.gl = Gdx.gl20 = gl;
		game = new GameManager((code, payBack) -> {
			billed = code;
			if (paying)
				payBack.payBack();
			else
				new Billing().pay(code, payBack);
		});
		// Replaced before create runs. It records the command plus the data's JSON, then still
		// runs the inherited send.
		game.controller = new Controller() {
			public void send(String command, JSONObject data) {
				sent.add(command + (data == null ? "" : data));
				super.send(command, data);
			}
		};
		// The headless backend runs its own loop thread and calls create there; the run calls
		// below are queued on that thread.
		new HeadlessApplication(game, new HeadlessApplicationConfiguration());
		run(() -> {
			// Spied so that stages built afterwards, in each test's create, get a 960x540 viewport
			// and screen coordinates map one to one onto stage coordinates.
			Graphics graphics = spy(Gdx.graphics);
			doReturn(960).when(graphics).getWidth();
			doReturn(540).when(graphics).getHeight();
			Gdx.graphics = graphics;
		});
	}

	@BeforeEach
	void start() throws Throwable {
		run(() -> game.create());
		// Cleared after create, so anything sent during startup is not counted.
		sent.clear();
	}

	static void run(Runnable work) throws Throwable {
		// An array so the lambda can hand a failure to the waiting thread.
		Throwable[] error = {null};
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				work.run();
			} catch (Throwable e) {
				error[0] = e;
			}
			done.countDown();
		});
		// Blocks until the posted work finishes, so assertions after run see its effects.
		done.await();
		if (error[0] != null)
			throw error[0];
	}

	static Stage stage() {
		return game.getBaseScreen().getGameStage();
	}

	static Actor find(String name) {
		return stage().getRoot().findActor(name);
	}

	static void touch(float x, float y) {
		// Stage touch methods take screen coordinates with y pointing down, so y is flipped
		// against the 540-pixel height.
		stage().touchDown((int) x, 540 - (int) y, 0, 0);
		stage().touchUp((int) x, 540 - (int) y, 0, 0);
	}

	static void tap(Actor actor) {
		// The actor's centre, converted to stage coordinates.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(at.x, at.y);
	}

	@Test
	void startShowsHomeWithRoleSelectOverTutorialStepOne() throws Throwable {
		run(() -> {
			assertTrue(game.getScreen() instanceof HomeScreen);
			// The last actor is the topmost: the TeachDialog opened by HomeScreen.show came first,
			// and the RoleSelectDialog was added after it.
			Array<Actor> actors = stage().getActors();
			assertTrue(actors.peek() instanceof RoleSelectDialog);
			assertTrue(actors.get(actors.size - 2) instanceof TeachDialog);
			assertNotNull(((Group) actors.get(actors.size - 2)).findActor("left"));
		});
	}

	static void pause() throws InterruptedException {
		// Longer than SingleClickListener's 300 ms window, so the next tap through such a listener
		// is not dropped as a repeat.
		Thread.sleep(350);
	}

	static boolean marked(String role) {
		Group group = (Group) find(role);
		// Children 0 and 2 of a RoleSelectGroup are the frame and the flag, and both visible means
		// the role is marked.
		return group.getChild(0).isVisible() && group.getChild(2).isVisible();
	}

	@Test
	void roleSelectJoinsWithTheTappedRoleAndBackCloses() throws Throwable {
		run(() -> tap(find("2")));
		pause();
		run(() -> {
			assertTrue(marked("2"));
			assertFalse(marked("0"));
			tap(find("join"));
		});
		pause();
		run(() -> tap(find("back")));
		// Only the join tap sends a command; back just closes the dialog.
		assertEquals(List.of("select_profession{\"user_profession\":2}"), sent);
		run(() -> assertFalse(stage().getActors().peek() instanceof RoleSelectDialog));
	}

	static List<Actor> all(Actor actor) {
		// Depth-first list of the actor itself followed by all its descendants.
		List<Actor> found = new ArrayList<Actor>(List.of(actor));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				found.addAll(all(child));
		return found;
	}

	/**
	 * Returns the n-th TextButton with this text in depth-first order, and throws if there are
	 * fewer.
	 */
	static Actor button(String text, int n) {
		return all(stage().getRoot()).stream()
			.filter(a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text)).toList().get(n);
	}

	/**
	 * Closes the role select with back, then leaves the tutorial with left.
	 */
	static void skip() {
		tap(find("back"));
		tap(find("left"));
	}

	@Test
	void tutorialSkipSendsUpdateTeachAndCloses() throws Throwable {
		run(() -> {
			skip();
			assertEquals(1, HomeScreen.userInfo.getUser_isteach());
			// Only the two home buttons remain once both dialogs have closed.
			assertEquals(2, stage().getActors().size);
		});
		assertEquals(List.of("updateTeach"), sent);
	}

	@Test
	void tutorialRunsAcrossTheScreensBackHome() throws Throwable {
		run(() -> {
			tap(find("back"));
			tap(find("right"));
			tap(find("zhengTaoTianXia"));
			assertTrue(game.getScreen() instanceof SelectWarScreen);
			tap(find("youzhou"));
			assertTrue(game.getScreen() instanceof GuanQiaScreen);
			// Three taps at the same point, one per tutorial step; step only counts them.
			for (int step = 4; step <= 6; step++)
				touch(480, 400);
			assertTrue(game.getScreen() instanceof HomeScreen);
			assertEquals(1, HomeScreen.userInfo.getUser_isteach());
			assertNull(find("left"));
		});
		assertEquals(List.of("updateTeach"), sent);
	}

	static String buy(int row) throws Throwable {
		billed = null;
		run(() -> {
			skip();
			tap(button("充值", 0));
			// One draw lays out the new dialog's tables, so button positions are valid before
			// tapping at their centre.
			stage().draw();
			// Cleared so that only commands caused by the purchase tap are counted.
			sent.clear();
			tap(button("购买", row));
		});
		// Waits up to 100 x 50 ms = 5 s for the bridge to be called, in case pay is reached from
		// another thread.
		for (int i = 0; billed == null && i < 100; i++)
			Thread.sleep(50);
		// An empty run returns only after everything queued on the application thread before it
		// has run.
		run(() -> {});
		return billed;
	}

	@Test
	void rechargeAsksToPayTheRowsCodeAndReportsThePurchase() throws Throwable {
		paying = true;
		// The bridge pays at once, so the purchase is reported with goods id 3.
		assertEquals("30000919026504", buy(3));
		assertEquals(List.of("onBuySuccess{\"goods_id\":\"3\"}"), sent);
	}

	@Test
	void rechargeUnpaidSendsNothing() throws Throwable {
		paying = false;
		// Billing.pay only logs, so payBack never runs and nothing is reported.
		assertEquals("30000919026501", buy(0));
		assertEquals(List.of(), sent);
	}

	@Test
	void aboutShowsItsTextInAScrollPaneAndCloses() throws Throwable {
		run(() -> {
			skip();
			tap(button("关于", 0));
			assertTrue(stage().getActors().peek() instanceof AboutDialog);
			ScrollPane pane = (ScrollPane) all(stage().getActors().peek()).stream().filter(a -> a instanceof ScrollPane).findFirst().get();
			assertFalse(((Label) pane.getActor()).getText().isEmpty());
			tap(find("shut"));
			assertEquals(2, stage().getActors().size);
		});
	}
}
