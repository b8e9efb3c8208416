package org.evdevel.sgzj;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.evdevel.gdx.core.Controller;
import com.evdevel.gdx.core.GameManager;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.evdevel.sgzj.dialogs.RoleSelectDialog;
import org.evdevel.sgzj.dialogs.TeachDialog;
import org.evdevel.sgzj.screens.HomeScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

/** The jobs, through GameManager as the headless backend runs it. */
class JobsTest {
	static GameManager game;
	static List<String> sent = new ArrayList<String>();

	@BeforeAll
	static void boot() throws Throwable {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = i -> {
			i.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		game = new GameManager(new Billing());
		game.controller = new Controller() {
			public void send(String command, JSONObject data) {
				sent.add(command + (data == null ? "" : data));
				super.send(command, data);
			}
		};
		new HeadlessApplication(game, new HeadlessApplicationConfiguration());
		run(() -> {
			Graphics graphics = spy(Gdx.graphics);
			doReturn(960).when(graphics).getWidth();
			doReturn(540).when(graphics).getHeight();
			Gdx.graphics = graphics;
		});
	}

	@BeforeEach
	void start() throws Throwable {
		run(() -> game.create());
		sent.clear();
	}

	/** Runs on the render thread and waits; what it throws is thrown here. */
	static void run(Runnable work) throws Throwable {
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
		stage().touchDown((int) x, 540 - (int) y, 0, 0);
		stage().touchUp((int) x, 540 - (int) y, 0, 0);
	}

	static void tap(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(at.x, at.y);
	}

	@Test
	void startShowsHomeWithRoleSelectOverTutorialStepOne() throws Throwable {
		run(() -> {
			assertTrue(game.getScreen() instanceof HomeScreen);
			Array<Actor> actors = stage().getActors();
			assertTrue(actors.peek() instanceof RoleSelectDialog);
			assertTrue(actors.get(actors.size - 2) instanceof TeachDialog);
			assertNotNull(((Group) actors.get(actors.size - 2)).findActor("left"));
		});
	}
}
