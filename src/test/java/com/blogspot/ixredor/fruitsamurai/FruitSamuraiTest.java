/*
 * Drives the game activity under Robolectric the way a player would. Each test launches it with a
 * seed picked so the game's random draws come out as wanted, then sends touches scaled from the
 * 800x480 camera to the render view's pixels. It advances the main Looper's clock so the engine
 * stub's frames run. Helpers wait for fruits to spawn, swipe in short moves and look for a shape
 * in the scene's last layer. Tests then read the game's fields and texts, its started intents and,
 * through reflection, whether its music plays.
 */
package com.blogspot.ixredor.fruitsamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blogspot.ixredor.fruitsamurai.FruitSamurai.Bomb;
import com.blogspot.ixredor.fruitsamurai.FruitSamurai.Virus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import java.util.function.Predicate;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player does: touches on its view, time on the main Looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class FruitSamuraiTest {
	private static final String GAME_OVER = "\n\nGame Over.\nTouch screen to Re-Play";

	private ActivityController<FruitSamurai> controller;
	private FruitSamurai game;
	private View view;

	/** Starts the launcher activity of the manifest, with a known random draw, and shows the title. */
	private void launch(Predicate<Random> draws) {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.blogspot.ixredor.fruitsamurai");
		controller = Robolectric.buildActivity(FruitSamurai.class, launcher).setup();
		game = controller.get();
		// Takes the first child of the content view's first child as the view that gets every
		// touch and whose size scales it.
		view = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Replaced after setup, so draws the game made while starting are not from the chosen
		// seed; only later ones are.
		game.random = new Random(seedWhere(draws));
		run(200);
	}

	/**
	 * Tries seeds 0, 1, 2 and so on, and returns the first whose fresh Random passes the
	 * predicate; if none does, it never returns. The predicate must make the same calls, with the
	 * same bounds and in the same order, as the game, or the seed gives other draws; a check such
	 * as nextInt(3) >= 0 always passes and only steps past one draw.
	 */
	private static long seedWhere(Predicate<Random> draws) {
		long seed = 0;
		while (!draws.test(new Random(seed))) {
			seed++;
		}
		return seed;
	}

	private void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at a point of the 800x480 camera, sent to the view in its own pixels. */
	private void touch(int action, float x, float y) {
		// Down time 0 and no meta state; on a 1600x960 view, for example, camera point (400, 240)
		// goes out as pixel (800, 480), and the engine stub scales it back.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * view.getWidth() / 800,
				y * view.getHeight() / 480, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A swipe through the given points (x, y, x, y, ...), with a move every 10 px or less. */
	private void swipe(float... points) {
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int p = 2; p < points.length; p += 2) {
			float dx = points[p] - points[p - 2];
			float dy = points[p + 1] - points[p - 1];
			// One move per 10 px or less of each leg: from (0, 470) to (800, 470), hypot is 800,
			// giving 80 moves at x = 10, 20, ... 800; the start point is sent only as the down.
			int steps = (int) Math.ceil(Math.hypot(dx, dy) / 10);
			for (int s = 1; s <= steps; s++) {
				touch(MotionEvent.ACTION_MOVE, points[p - 2] + dx * s / steps, points[p - 1] + dy * s / steps);
			}
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
	}

	private void swipeAcross(Shape shape) {
		float y = shape.getY() + shape.getHeight() / 2;
		swipe(shape.getX() - 30, y, shape.getX() + shape.getWidth() + 30, y);
	}

	private Virus waitForFruit(int count) {
		// Up to 300 frames of 17 ms, about 5.1 s; count is 1-based, and if it is still not reached
		// the get below throws.
		for (int frame = 0; game.listVirus.size() < count && frame < 300; frame++) {
			run(17);
		}
		return game.listVirus.get(count - 1);
	}

	private static boolean inScene(Scene scene, Shape shape) {
		// Only the scene's last layer is searched, so a shape in any other layer reads as absent.
		Entity layer = scene.getLastChild();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) == shape) {
				return true;
			}
		}
		return false;
	}

	/** First spawn: a fruit, and a bomb from the bottom edge, which is let rise onto the screen. */
	private Bomb startWithABombOnScreen() {
		// First two draws skipped; the third nextInt(3) must be 0 and the fourth nextInt(2) must
		// be 0.
		launch(r -> r.nextInt(3) >= 0 && r.nextInt(704) >= 0 && r.nextInt(3) == 0 && r.nextInt(2) == 0);
		tap(400, 240);
		waitForFruit(1);
		run(100);
		return game.listBomb.get(0);
	}

	private boolean musicPlaying() throws Exception {
		// Reads the private mMusic field by reflection; the Music stub's isPlaying only reflects
		// the last play or pause call.
		Field music = FruitSamurai.class.getDeclaredField("mMusic");
		music.setAccessible(true);
		return ((Music) music.get(game)).isPlaying();
	}

	@Test
	public void startShowsTheTitleInstructions() {
		launch(r -> true);
		assertTrue(game.txtMessage.getText().startsWith("FRUIT SAMURAI\nSwipe on the fruits to cut them"));
		assertEquals(480, game.eliteForceBanner.getY(), 0);
	}

	@Test
	public void touchOnTheTitleStartsPlayWithThirtySeconds() {
		launch(r -> true);
		tap(400, 240);
		assertEquals(2, game.state);
		assertEquals("", game.txtMessage.getText());
		assertEquals(30, game.seconds);
	}

	@Test
	public void fruitIsTossedUpThenFallsAndLeavesAtTheGround() {
		launch(r -> r.nextInt(3) >= 0 && r.nextInt(704) >= 0 && r.nextInt(3) != 0);
		tap(400, 240);
		Virus fruit = waitForFruit(1);
		assertTrue(game.listBomb.isEmpty());
		float startY = fruit.getY();
		run(300);
		// Y grows downward, so a smaller Y after 300 ms means the fruit rose, and a larger one 2 s
		// later that it fell past its start.
		assertTrue(fruit.getY() < startY);
		run(2000);
		assertTrue(fruit.getY() > startY);
		for (int frame = 0; game.listVirus.contains(fruit) && frame < 300; frame++) {
			run(17);
		}
		assertFalse(game.listVirus.contains(fruit));
		assertFalse(inScene(game.scene, fruit));
		assertTrue(fruit.getY() > 800);
	}

	@Test
	public void swipeChopsEachKindOfFruitOnceForScoreAndItsSeconds() {
		int[] types = { 1, 2, 6 };
		int[] bonus = { 2, 1, 5 };
		for (int k = 0; k < 3; k++) {
			int draw = k;
			// The loop index is copied to an effectively final local for the lambda; the first
			// nextInt(3) then selects the fruit type.
			launch(r -> r.nextInt(3) == draw);
			tap(400, 240);
			Virus fruit = waitForFruit(1);
			assertEquals(types[k], fruit.type);
			int seconds = game.seconds;
			// Swiped twice, yet the score is 50, not 100: a chopped fruit counts only once.
			swipeAcross(fruit);
			swipeAcross(fruit);
			run(34);
			assertEquals(50, game.score);
			assertEquals(seconds + bonus[k], game.seconds);
			assertEquals(2, game.listChoppedPieces.size());
			assertEquals(5, game.listGush.size());
			assertEquals(1, game.pointsList.size());
			float pointsY = game.pointsList.get(0).getY();
			run(100);
			assertEquals("Score: 50", game.txtScore.getText());
			assertTrue(game.pointsList.get(0).getY() < pointsY);
			assertFalse(game.listVirus.contains(fruit));
		}
	}

	@Test
	public void oneSwipeAcrossTwoFruitsScoresBothAndOneAcrossNothingScoresNone() {
		launch(r -> true);
		tap(400, 240);
		Virus first = waitForFruit(1);
		Virus second = waitForFruit(2);
		// Along y = 470, near the bottom edge, where the asserts show the swipe crosses no fruit.
		swipe(0, 470, 800, 470);
		run(34);
		assertEquals(0, game.score);
		assertEquals(0, game.listChoppedPieces.size());
		float x1 = first.getX() + first.getWidth() / 2, y1 = first.getY() + first.getHeight() / 2;
		float x2 = second.getX() + second.getWidth() / 2, y2 = second.getY() + second.getHeight() / 2;
		// From the first fruit's centre to the second's, so one swipe passes through both, 50
		// points each.
		swipe(x1, y1, x2, y2);
		run(34);
		assertEquals(100, game.score);
	}

	@Test
	public void countdownRunsOutToGameOverAndATouchAfterThePauseReplays() {
		launch(r -> true);
		tap(400, 240);
		run(1000);
		assertEquals(29, game.seconds);
		assertEquals("Seconds: 29", game.txtSecs.getText());
		for (int frame = 0; game.state == 2 && frame < 2000; frame++) {
			run(17);
		}
		assertEquals(4, game.state);
		assertEquals(GAME_OVER, game.txtMessage.getText());
		assertEquals("Seconds: 0", game.txtSecs.getText());
		// A tap straight after game over changes nothing; only after the 700 ms below does the
		// state become 3, where a tap replays.
		tap(400, 240);
		assertEquals(4, game.state);
		assertEquals(GAME_OVER, game.txtMessage.getText());
		run(700);
		assertEquals(3, game.state);
		assertTrue(game.listVirus.isEmpty());
		tap(400, 240);
		assertEquals(2, game.state);
		assertEquals(30, game.seconds);
		assertEquals("", game.txtMessage.getText());
	}

	@Test
	public void slicedBombFreezesExplodesAndEndsTheGameWithTheBanner() {
		Bomb bomb = startWithABombOnScreen();
		swipeAcross(bomb);
		// Reseeded after the swipe but before the next frame, so that frame's draws come from a
		// seed whose first nextInt(2) is 0.
		game.random = new Random(seedWhere(r -> r.nextInt(2) == 0));
		run(17);
		assertEquals(4, game.state);
		float bombY = bomb.getY();
		run(200);
		assertEquals(bombY, bomb.getY(), 0);
		assertTrue(game.explosion.getScale() > 1);
		run(500);
		assertFalse(inScene(game.scene, bomb));
		assertFalse(inScene(game.scene, game.explosion));
		assertEquals(GAME_OVER, game.txtMessage.getText());
		assertEquals("Seconds: 0", game.txtSecs.getText());
		assertTrue(game.listVirus.isEmpty() && game.listBomb.isEmpty());
		assertEquals(144, game.eliteForceBanner.getX(), 0);
		assertEquals(112, game.eliteForceBanner.getY(), 0);
		assertEquals(592, game.buttonClose.getX(), 0);
		assertEquals(58, game.buttonClose.getY(), 0);
	}

	@Test
	public void bombAloneInPlayIsSetOffBySwipeAndTheReplayStartsFromNoScore() {
		Bomb bomb = startWithABombOnScreen();
		// The fruit is cut first, so after 150 ms the bomb is alone in play.
		swipeAcross(game.listVirus.get(0));
		run(150);
		assertTrue(game.listVirus.isEmpty());
		swipeAcross(bomb);
		run(17);
		assertEquals(1, game.explosionList.size());
		assertEquals(4, game.state);
		// Waits out the explosion and the pause after game over, so the tap that follows replays.
		run(1300);
		tap(400, 240);
		run(100);
		assertEquals("Score: 0", game.txtScore.getText());
	}

	@Test
	public void bannerCloseHidesTheBannerAndTheBannerOpensItsStorePage() {
		for (int tapBanner = 0; tapBanner < 2; tapBanner++) {
			swipeAcross(startWithABombOnScreen());
			game.random = new Random(seedWhere(r -> r.nextInt(2) == 0));
			run(600);
			assertEquals(112, game.eliteForceBanner.getY(), 0);
			if (tapBanner == 0) {
				// Inside the close button, whose top left is at (592, 58); closing starts no
				// activity.
				tap(610, 80);
				assertNull(shadowOf(game).getNextStartedActivity());
			} else {
				// Screen centre, inside the banner placed at (144, 112).
				tap(400, 240);
				Intent store = shadowOf(game).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, store.getAction());
				assertEquals(Uri.parse("market://details?id=com.example.eliteforce"), store.getData());
			}
			assertEquals(480, game.eliteForceBanner.getY(), 0);
			assertEquals(480, game.buttonClose.getY(), 0);
		}
	}

	@Test
	public void pauseStopsTheMusicAndCountdownAndResumeRestartsThem() throws Exception {
		launch(r -> true);
		tap(400, 240);
		// Kept to check that resume reuses this same scene object.
		Scene scene = game.getEngine().getScene();
		controller.pause();
		assertFalse(musicPlaying());
		int seconds = game.seconds;
		run(3000);
		assertEquals(seconds, game.seconds);
		controller.resume();
		assertTrue(musicPlaying());
		assertTrue(scene == game.getEngine().getScene());
		run(2000);
		assertTrue(game.seconds < seconds);
	}

	@Test
	public void bootCompletedReachesTheBootReceiver() {
		Application application = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// Checks that the manifest routes the boot broadcast to BootReceiver first; sending it and
		// idling then only checks that receiving does not throw.
		assertTrue(shadowOf(application).getReceiversForIntent(boot).get(0) instanceof BootReceiver);
		application.sendBroadcast(boot);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
