/*
 * Runs a landscape slicing game on AndEngine with Box2D physics. Fruit and bombs spawn as physics
 * bodies, and the player swipes to leave short-lived rectangles and lines along the finger path; a
 * rectangle touching a fruit splits it into two spinning halves plus juice droplets and adds score
 * and seconds. A 0.1-second timer drives spawning, pause timing and cleanup through doTask, while
 * a one-second timer counts the clock down; both start in onLoadComplete, after onLoadResources
 * and onLoadScene have built the textures, the two-layer scene and the physics world. Game objects
 * never take themselves out: their own updates or markForCleanUp set toRemove, and trimGameObjects
 * later destroys bodies and detaches sprites. The state field goes from pre-run to running on a
 * touch, to paused on game over or a bomb hit, then to not-running, where a touch restarts.
 */
package com.blogspot.ixredor.fruitsamurai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airpush.android.Airpush;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class FruitSamurai extends BaseGameActivity implements IOnSceneTouchListener, IOnAreaTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * The camera always shows this 800 by 480 scene area; spawn positions, the side walls and the
	 * off-screen banner spot at y = CAMERA_HEIGHT are all given in these scene units, and
	 * RatioResolutionPolicy scales them to the display.
	 */
	private static final int CAMERA_HEIGHT = 480;
	private static final int LAYER_BACKGROUND = 0;
	/**
	 * Index 1 is the second and last layer of the two-layer scene built in onLoadScene, the same
	 * layer getLastChild returns, which holds every moving game object.
	 */
	private static final int LAYER_BALLOON = LAYER_BACKGROUND + 1;
	/**
	 * Density 1, elasticity 0.5 and friction 0.5, shared by every fruit and bomb body; chopped
	 * pieces build an equal definition of their own.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
	private static final float DEMO_VELOCITY = 100.0f;

	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mBackgroundTexture;

	private Font mFont;
	private Texture mGroundTexture;

	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mGroundTextureRegion;

	private Camera mCamera;

	/**
	 * Built in onLoadScene; every spawn method creates bodies in it, which is why the timers that
	 * call those methods are only registered in onLoadComplete.
	 */
	PhysicsWorld mPhysicsWorld;

	float aX = 0, aY = 0;

	float bX = 0, bY = 0;

	Scene scene;

	Shape ground;

	ChangeableText txtMessage;

	private Sound mCollect;

	private Music mMusic;

	private Texture mFontTexture;

	ChangeableText txtSecs;

	/**
	 * Counts 0.1-second doTask ticks since the last spawn attempt; reaching 11 triggers one.
	 */
	int delayVirusAdd = 0;

	Virus virus = null;

	/**
	 * Fruit counted against the spawn cap of 20: addVirus adds one, a chop in FingerRect or a
	 * ground hit while running takes one away, and initGame and a bomb hit set it to 0.
	 */
	int virusCount = 0;

	Explosion explosion;

	private Texture txVirusRed;
	public List<Virus> listVirus = new ArrayList<Virus>();

	private TextureRegion trgVirusRed;

	private Texture txVirusGreen;

	private Sound mWhoosh;

	private TextureRegion trgVirusGreen;

	Texture txVirusGreenTop;

	Texture txVirusGreenBottom;

	Texture txVirusRedTop;

	Texture txVirusRedBottom;

	TextureRegion trgVirusGreenTop;

	TextureRegion trgVirusGreenBottom;

	TextureRegion trgVirusRedTop;

	TextureRegion trgVirusRedBottom;

	TextureRegion trgZombieMan2;

	Texture txZombieMan2;

	ChangeableText txtScore;

	TextureRegion trgZombieMan2Top;

	Texture txZombieMan2Top;

	TextureRegion trgZombieMan2Bottom;

	Texture txZombieMan2Bottom;

	TextureRegion trgBomb;

	Texture txBomb;

	protected boolean enableAds = true;

	public List<Explosion> explosionList = new ArrayList<Explosion>();

	TextureRegion trExplosion;

	Texture txExplosion;

	FingerLine fingerLine = null;

	Sprite sprGround;

	Texture txPoints1;
	Texture txPoints2;
	Texture txPoints5;

	TextureRegion trPoints1;
	TextureRegion trPoints2;
	TextureRegion trPoints5;

	Points points;
	Texture txPointsMinus1;
	TextureRegion trPointsMinus1;

	Texture txPointsMinus2;
	TextureRegion trPointsMinus2;

	Texture txPointsMinus5;
	TextureRegion trPointsMinus5;

	int pointIndex = 0;

	boolean isDrawing = false;

	Sound soundSlash1;

	public List<BodyLine> listBodyLine = new ArrayList<BodyLine>();

	public List<FingerLine> listFingerLine = new ArrayList<FingerLine>();

	public List<FingerRect> listFingerRect = new ArrayList<FingerRect>();

	public List<ChoppedPieces> listChoppedPieces = new ArrayList<ChoppedPieces>();

	public List<Gush> listGush = new ArrayList<Gush>();

	public List<Bomb> listBomb = new ArrayList<Bomb>();

	LoopEntityModifier entityModifier;

	BodyLine bodyLine;

	Body lineBody;

	TextureRegion trgGush1;
	TextureRegion trgGush2;
	TextureRegion trgGush3;
	TextureRegion trgGush4;

	Texture txGush1;
	Texture txGush2;
	Texture txGush3;
	Texture txGush4;

	private Sound soundExplode;

	/**
	 * Ticks spent in the paused state so far; doTask raises it each tick and clears it when the
	 * pause ends.
	 */
	int pauseCounter = 0;

	/**
	 * How many ticks the current pause lasts, as set by pauseGame.
	 */
	int pauseValue = 0;

	public List<Points> pointsList = new ArrayList<Points>();

	Random random = new Random();

	/**
	 * Remaining play time in whole seconds: the one-second timer takes one away while running,
	 * chopping adds 1, 2 or 5, and dropping below 0 ends the game.
	 */
	int seconds = 30;

	/**
	 * Running total, 50 per chopped fruit; shown by doTask and reset by initGame.
	 */
	int score = 0;

	private Sound soundChopped2;

	// These variables pertain to Elite Force Ad
	EliteForceBanner eliteForceBanner;

	ButtonClose buttonClose;

	Texture txEliteForceBanner;

	TextureRegion trgEliteForceBanner;

	Texture txButtonClose;

	TextureRegion trgButtonClose;

	protected boolean showInRightCorner = true;

	/**
	 * Game phase read by the timers, touch handlers and spawners; it starts in pre-run, a touch
	 * moves it to running, pauseGame moves it to paused, and doTask turns a finished pause into
	 * not-running, from which a touch restarts.
	 */
	int state = Constants.STATE_PRE_RUN;

	/**
	 * Touch samples of the current swipe in scene coordinates; each ACTION_DOWN restarts filling
	 * from index 0, overwriting the previous swipe.
	 */
	Vector2[] vectorPoints = new Vector2[200];

	/**
	 * Spawns one fruit only while running and below the cap of 20. It picks one of three kinds
	 * with equal odds, places the sprite at mid height, gives it a dynamic circle body tossed
	 * upward, and makes it both a touch area and a child of the top layer, so FingerRect can hit
	 * it and trimGameObjects can later take it down.
	 */
	public void addVirus() {
		if (virusCount < 20 && state == Constants.STATE_RUNNING) {
			int whichZombie = random.nextInt(3);
			if (whichZombie == 0) {
				// nextInt(CAMERA_WIDTH - width) bounds the left edge so the sprite fits across the
				// screen; with a 100-unit-wide region x falls in 0 to 699.
				virus = new Virus(random.nextInt(CAMERA_WIDTH - trgVirusRed.getWidth()), 240, trgVirusRed);
				virus.bombType = Constants.VIRUS_TYPE_RED;
				virus.type = Constants.VIRUS_TYPE_RED;
			} else if (whichZombie == 1) {
				virus = new Virus(random.nextInt(CAMERA_WIDTH - trgVirusRed.getWidth()), 240, trgVirusGreen);
				virus.bombType = Constants.VIRUS_TYPE_GREEN;
				virus.type = Constants.VIRUS_TYPE_GREEN;
			} else {
				virus = new Virus(random.nextInt(CAMERA_WIDTH - trgVirusRed.getWidth()), 240, trgZombieMan2);
				virus.bombType = Constants.ZOMBIE_TYPE_MAN2;
				virus.type = Constants.ZOMBIE_TYPE_MAN2;

			}

			listVirus.add(virus);

			virusCount++;
			// The circle body takes its size and start position from the sprite, so the sprite
			// must already stand at its spawn point; the connector then copies body position and
			// rotation back to the sprite each step.
			Body bodyVirus = PhysicsFactory.createCircleBody(this.mPhysicsWorld, this.virus, BodyType.DynamicBody,
					FIXTURE_DEF);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.virus, bodyVirus, true, true));
			// Negative y points up on screen, so the fruit first rises, then the world's gravity
			// of 9 pulls it back down past the screen until it meets the ground sensor at y 960.
			bodyVirus.setLinearVelocity(new Vector2(0, -10));
			scene.registerTouchArea(virus);
			scene.getLastChild().attachChild(virus);

		}
	}

	/**
	 * Spawns one bomb under the same running state and fruit cap as addVirus, without raising
	 * virusCount. Bombs get no touch area; only the swipe rectangles in FingerRect detect them.
	 */
	public void addBomb() {
		if (virusCount < 20 && state == Constants.STATE_RUNNING) {
			Bomb bomb;
			// Even odds between starting at the bottom edge, y 480, and 50 units above the top;
			// both get an upward velocity of 20, so one flies up into view and the other rises
			// further off screen before falling back through it.
			if (random.nextInt(2) == 0) {
				bomb = new Bomb(random.nextInt(CAMERA_WIDTH - trgVirusRed.getWidth()), CAMERA_HEIGHT, trgBomb);
			} else {
				bomb = new Bomb(random.nextInt(CAMERA_WIDTH - trgVirusRed.getWidth()), -50, trgBomb);
			}
			bomb.type = Constants.BOMB;
			listBomb.add(bomb);

			Body bodyBomb = PhysicsFactory.createCircleBody(this.mPhysicsWorld, bomb, BodyType.DynamicBody, FIXTURE_DEF);
			bodyBomb.setLinearVelocity(new Vector2(0, -20));
			scene.getLastChild().attachChild(bomb);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bomb, bodyBomb, true, true));
		}

	}

	/**
	 * Replaces a chopped fruit with a top and a bottom half of the matching kind, any type other
	 * than red or green giving the third kind. Each half gets its own dynamic circle body and
	 * connector, and is removed once it reaches the ground sensor.
	 */
	public void createChoppedPieces(int type, float xPos, float yPos) {
		ChoppedPieces cpTop, cpBottom;
		if (type == Constants.VIRUS_TYPE_RED) {
			// The halves start 50 units above and below the given point, so their bodies begin
			// apart.
			cpTop = new ChoppedPieces(xPos, yPos - 50, trgVirusRedTop);
			cpTop.type = Constants.VIRUS_TYPE_RED;
			cpBottom = new ChoppedPieces(xPos, yPos + 50, trgVirusRedBottom);
			cpBottom.type = Constants.VIRUS_TYPE_RED;
		} else if (type == Constants.VIRUS_TYPE_GREEN) {
			cpTop = new ChoppedPieces(xPos, yPos - 50, trgVirusGreenTop);
			cpTop.type = Constants.VIRUS_TYPE_GREEN;
			cpBottom = new ChoppedPieces(xPos, yPos + 50, trgVirusGreenBottom);
			cpBottom.type = Constants.VIRUS_TYPE_GREEN;
		} else {
			cpTop = new ChoppedPieces(xPos, yPos - 50, trgZombieMan2Top);
			cpTop.type = Constants.ZOMBIE_TYPE_MAN2;
			cpBottom = new ChoppedPieces(xPos, yPos + 50, trgZombieMan2Bottom);
			cpBottom.type = Constants.ZOMBIE_TYPE_MAN2;
		}

		listChoppedPieces.add(cpTop);
		listChoppedPieces.add(cpBottom);

		FixtureDef fixtureDefChoppedPieces = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f);

		Body bodyVirusTop = PhysicsFactory.createCircleBody(this.mPhysicsWorld, cpTop, BodyType.DynamicBody,
				fixtureDefChoppedPieces);
		Body bodyVirusBottom = PhysicsFactory.createCircleBody(this.mPhysicsWorld, cpBottom, BodyType.DynamicBody,
				fixtureDefChoppedPieces);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cpTop, bodyVirusTop, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cpBottom, bodyVirusBottom, true, true));

		// One half gets a spin of 0 to 99 and the other the opposite sign, so the halves turn in
		// opposite directions; for example 37 and -62, or -15 and 80.
		int topAngle, bottomAngle;
		if (random.nextInt(2) == 0) {
			topAngle = random.nextInt(100);
			bottomAngle = random.nextInt(100) * -1;

		} else {
			topAngle = random.nextInt(100) * -1;
			bottomAngle = random.nextInt(100);
		}

		bodyVirusTop.applyAngularImpulse(topAngle, true);
		bodyVirusBottom.applyAngularImpulse(bottomAngle, true);
		scene.getLastChild().attachChild(cpTop);
		scene.getLastChild().attachChild(cpBottom);
	}

	/**
	 * Sprays five juice droplets around a chop point. Each one sits on a sensor body that falls
	 * under gravity, fades out over half a second, and is flagged for removal after six of its own
	 * updates.
	 */
	public void createGush(float xPos, float yPos) {

		TextureRegion tr = null;

		FixtureDef fixtureDefGush = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f);
		// As a sensor the droplet body reports contacts but does not collide, so droplets pass
		// through walls, fruit and each other.
		fixtureDefGush.isSensor = true;

		for (int i = 0; i < 5; i++) {
			int gushType = random.nextInt(4);
			switch (gushType) {
			case 0:
				tr = trgGush3;
				break;
			case 1:
				tr = trgGush2;
				break;
			case 2:
				tr = trgGush3;
				break;
			case 3:
				tr = trgGush4;
				break;
			}

			float xRandom = random.nextInt(100);
			float yRandom = random.nextInt(100);
			int position = random.nextInt(4);

			// The offsets add onto xPos and yPos themselves, so each droplet is placed relative to
			// the previous one, a random walk of up to 99 units per axis per step: from (300,
			// 200), case 0 with 40 and 70 gives (340, 270), then case 1 with 10 and 20 gives (330,
			// 250).
			switch (position) {
			case 0:
				xPos += xRandom;
				yPos += yRandom;
				break;
			case 1:
				xPos -= xRandom;
				yPos -= yRandom;
				break;
			case 2:
				xPos += xRandom;
				yPos -= yRandom;
				break;
			case 3:
				xPos -= xRandom;
				yPos += yRandom;
				break;

			}

			Gush gush = new Gush(xPos, yPos, tr);
			// Alpha goes from 1 to 0 over 0.5 seconds.
			gush.registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f));
			listGush.add(gush);
			Body bodyGush = PhysicsFactory.createCircleBody(mPhysicsWorld, gush, BodyType.DynamicBody,
					fixtureDefGush);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(gush, bodyGush, true, true));
			scene.getLastChild().attachChild(gush);
		}

	}

	/**
	 * Registers a repeating 0.1-second engine timer that calls doTask, the heartbeat for spawning,
	 * pause timing and cleanup.
	 */
	private void createDoTaskTimeHandler() {

		final Engine engine = this.getEngine();

		final TimerHandler doTaskTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				FruitSamurai.this.doTask();
			}
		});

		engine.registerUpdateHandler(doTaskTimerHandler);
	}

	private void createOneSecondTimerHandler() {
		final Engine engine = this.getEngine();

		// Fires once a second for as long as the engine runs, in every state, so each branch
		// checks state itself.
		final TimerHandler oneSecondTimerHandler = new TimerHandler(1, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (state == Constants.STATE_RUNNING) {
					seconds--;
				}

				// Seconds only drop below 0 through the decrement above, so the game ends on the
				// tick after the clock shows 0. Resetting to 0 and pausing keeps this branch from
				// firing again until a new game runs the clock down.
				if (seconds < 0) {

					pauseGame(5);
					seconds = 0;
					markForCleanUp();
					txtMessage.setText("\n\nGame Over.\nTouch screen to Re-Play");
					txtSecs.setText("Seconds: 0");

				}

				if (state == Constants.STATE_RUNNING) {
					txtSecs.setText("Seconds: " + seconds);
				}
			}
		});
		engine.registerUpdateHandler(oneSecondTimerHandler);
	}

	/**
	 * Work for each 0.1-second tick, in this order: show the instructions before the first game,
	 * spawn and update the score while running, count down a pause, then always trim flagged
	 * objects.
	 */
	public void doTask() {
		if (this.state == Constants.STATE_PRE_RUN) {
			txtMessage
					.setText("FRUIT SAMURAI\nSwipe on the fruits to cut them and earn\nplay time. Each fruit slashed earns you 1,\n2 or 5 secs. Also the countdown timer is ticking!\nAvoid slashing the bomb! Objective is to stay in\nplay for as long as possible. Touch screen to start.");
		}

		if (state == Constants.STATE_RUNNING) {
			delayVirusAdd++;
			// The counter must exceed 10, so a spawn happens on every 11th tick, about every 1.1
			// seconds; each spawn adds a fruit and, one time in three, a bomb.
			if (delayVirusAdd > 10) {
				addVirus();
				delayVirusAdd = 0;

				if (random.nextInt(3) == 0) {
					addBomb();
				}
			}
			txtScore.setText("Score: " + score);
		}

		if (state == Constants.STATE_PAUSED) {
			pauseCounter++;
			// The pause ends on the first tick where the counter exceeds the limit. After
			// pauseGame(5) the counter reaches 6 on the sixth tick, about 0.6 seconds, and the
			// state becomes not-running, so the next touch restarts.
			if (pauseCounter > pauseValue) {
				state = Constants.STATE_NOT_RUNNING;
				pauseCounter = 0;
				pauseValue = 0;
			}
		}

		trimGameObjects();
	}

	/**
	 * Builds a line segment as an invisible sensor body with its connector, plus a red finger line
	 * that is hidden when startX is 0, both attached to the top layer. The finger line joins
	 * listFingerLine and so is trimmed; the body line is kept in listBodyLine.
	 */
	private void drawLine(float startX, float startY, float endX, float endY) {
		bodyLine = new BodyLine(startX, startY, endX, endY, 10);
		listBodyLine.add(bodyLine);
		fingerLine = new FingerLine(startX, startY, endX, endY, 10);
		listFingerLine.add(fingerLine);

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		objectFixtureDef.isSensor = true;
		lineBody = PhysicsFactory.createLineBody(mPhysicsWorld, bodyLine, objectFixtureDef);

		bodyLine.setVisible(false);
		if (startX == 0) {
			fingerLine.setVisible(false);
		} else {
			fingerLine.setVisible(true);
		}

		fingerLine.setColor(1, 0.2f, 0.2f);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyLine, lineBody, true, true));
		mEngine.getScene().getLastChild().attachChild(bodyLine);
		mEngine.getScene().getLastChild().attachChild(fingerLine);

	}

	/**
	 * Handles touches on the banner and its close button. On a press, either one moves both back
	 * to y = CAMERA_HEIGHT, just below the visible area, and the banner also opens its store page
	 * through an ACTION_VIEW intent. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionDown()) {

			// Every registered touch area implements MyTouchable, which makes this cast hold;
			// fruit areas fall through both checks.
			MyTouchable touchableObject = (MyTouchable) pTouchArea;
			if (touchableObject.getType() == Constants.BUTTON_CLOSE) {

				buttonClose.setPosition(0, CAMERA_HEIGHT);
				eliteForceBanner.setPosition(0, CAMERA_HEIGHT);
				eliteForceBanner.isBannerShowing = false;

			} else if (touchableObject.getType() == Constants.ELITE_FORCE_BANNER) {

				buttonClose.setPosition(0, CAMERA_HEIGHT);
				eliteForceBanner.setPosition(0, CAMERA_HEIGHT);
				eliteForceBanner.isBannerShowing = false;

				Intent webIntent = new Intent(Intent.ACTION_VIEW);
				webIntent.setData(Uri.parse("market://details?id=com.example.eliteforce"));
				startActivity(webIntent);
			}

		}
		return false;
	}

	/**
	 * Resets the per-game counters. It does not touch state or the object lists; onSceneTouchEvent
	 * sets the state and flags the old objects around this call.
	 */
	public void initGame() {
		seconds = 30;
		virusCount = 0;
		score = 0;
	}

	/**
	 * Flags every fruit, finger line, finger rect, chopped piece, droplet and bomb for removal by
	 * the next trimGameObjects; nothing is detached here. Explosions and point labels are not
	 * flagged and end on their own countdowns. Fruit are also marked collided so no swipe can chop
	 * them in the meantime.
	 */
	public void markForCleanUp() {
		for (int i = 0; i < listVirus.size(); i++) {
			Virus b = listVirus.get(i);
			b.toRemove = true;
			b.isCollided = true;

		}

		for (int i = 0; i < listFingerLine.size(); i++) {
			FingerLine fLine = listFingerLine.get(i);
			fLine.toRemove = true;

		}

		for (int i = 0; i < listFingerRect.size(); i++) {
			FingerRect f = listFingerRect.get(i);
			f.toRemove = true;

		}

		for (int i = 0; i < listChoppedPieces.size(); i++) {
			ChoppedPieces cp = listChoppedPieces.get(i);
			cp.toRemove = true;

		}

		for (int i = 0; i < listGush.size(); i++) {
			Gush g = listGush.get(i);
			g.toRemove = true;

		}

		for (int i = 0; i < listBomb.size(); i++) {
			Bomb b = listBomb.get(i);
			b.toRemove = true;

		}

	}

	@Override
	public void onGamePaused() {
		// Music follows the engine's pause and resume, so it stops while the activity is in the
		// background.
		mMusic.pause();
		super.onGamePaused();
	}

	@Override
	public void onGameResumed() {
		mMusic.play();
		super.onGameResumed();
	}

	/**
	 * Runs after resources and the scene are loaded, so the first timer callbacks already find the
	 * physics world, texts and textures in place.
	 */
	@Override
	public void onLoadComplete() {

		createOneSecondTimerHandler();

		createDoTaskTimeHandler();

	}

	@Override
	public Engine onLoadEngine() {

		// The display size only feeds the resolution policy, which fits the fixed 800 by 480
		// camera into the screen while keeping its aspect ratio.
		int displayWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		int displayHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
				displayWidth, displayHeight), mCamera);

		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		// Touch events are handled on the update thread, the same thread as the timers and entity
		// updates, which all read and change the shared lists, counters and state.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		return new Engine(engineOptions);
	}

	/**
	 * Sets the asset base paths first, since each createFromAsset call resolves its file name
	 * against them, then builds each texture with its region and loads them into the texture
	 * manager. Texture sizes are powers of two, as this engine's textures require, each large
	 * enough to hold its image.
	 */
	@Override
	public void onLoadResources() {
		/* Set the texture-base-path. */
		FontFactory.setAssetBasePath("font/");
		TextureRegionFactory.setAssetBasePath("gfx/");

		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 32-point white antialiased font baked into the 256 by 256 font texture; both the
		// texture and the font must be loaded before any text draws.
		this.mFont = FontFactory
				.createFromAsset(this.mFontTexture, this, "cartoon_regular.ttf", 32, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		txVirusRed = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusRed = TextureRegionFactory.createFromAsset(txVirusRed, this, "watermelon_whole.png", 0, 0);

		txExplosion = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trExplosion = TextureRegionFactory.createFromAsset(txExplosion, this, "burst.png", 0, 0);

		txVirusGreen = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusGreen = TextureRegionFactory.createFromAsset(txVirusGreen, this, "strawberry_whole.png", 0, 0);

		mBackgroundTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "background.jpg", 0, 0);

		mGroundTexture = new Texture(512, 256, TextureOptions.DEFAULT);
		mGroundTextureRegion = TextureRegionFactory.createFromAsset(this.mGroundTexture, this, "ground.jpg", 0, 0);

		txPoints1 = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trPoints1 = TextureRegionFactory.createFromAsset(txPoints1, this, "collected1.png", 0, 0);

		txPoints2 = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trPoints2 = TextureRegionFactory.createFromAsset(txPoints2, this, "collected2.png", 0, 0);

		txPoints5 = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trPoints5 = TextureRegionFactory.createFromAsset(txPoints5, this, "collected5.png", 0, 0);

		txPointsMinus1 = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trPointsMinus1 = TextureRegionFactory.createFromAsset(txPointsMinus1, this, "lost1.png", 0, 0);

		txVirusRedTop = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusRedTop = TextureRegionFactory.createFromAsset(txVirusRedTop, this, "watermelon_top.png", 0, 0);

		txVirusRedBottom = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusRedBottom = TextureRegionFactory.createFromAsset(txVirusRedBottom, this, "watermelon_bottom.png", 0, 0);

		txVirusGreenTop = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusGreenTop = TextureRegionFactory.createFromAsset(txVirusGreenTop, this, "strawberry_top.png", 0, 0);

		txVirusGreenBottom = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgVirusGreenBottom = TextureRegionFactory.createFromAsset(txVirusGreenBottom, this, "strawberry_bottom.png", 0, 0);

		txBomb = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgBomb = TextureRegionFactory.createFromAsset(txBomb, this, "bomb.png", 0, 0);

		txZombieMan2 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgZombieMan2 = TextureRegionFactory.createFromAsset(txZombieMan2, this, "banana_whole.png", 0, 0);

		txZombieMan2Top = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgZombieMan2Top = TextureRegionFactory.createFromAsset(txZombieMan2Top, this, "banana_top.png", 0, 0);

		txZombieMan2Bottom = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trgZombieMan2Bottom = TextureRegionFactory.createFromAsset(txZombieMan2Bottom, this, "banana_bottom.png", 0, 0);

		txGush1 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		txGush2 = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		txGush3 = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		txGush4 = new Texture(16, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		trgGush1 = TextureRegionFactory.createFromAsset(txGush1, this, "gush1.png", 0, 0);
		trgGush2 = TextureRegionFactory.createFromAsset(txGush2, this, "gush2.png", 0, 0);
		trgGush3 = TextureRegionFactory.createFromAsset(txGush3, this, "gush3.png", 0, 0);
		trgGush4 = TextureRegionFactory.createFromAsset(txGush4, this, "gush4.png", 0, 0);

		// Elite Force Ad Images
		txEliteForceBanner = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		txButtonClose = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		trgEliteForceBanner = TextureRegionFactory.createFromAsset(txEliteForceBanner, this, "banner_elite_force.png", 0, 0);
		trgButtonClose = TextureRegionFactory.createFromAsset(txButtonClose, this, "button_close.png", 0, 0);

		mEngine.getTextureManager().loadTextures(txEliteForceBanner, txButtonClose);

		this.mEngine.getTextureManager().loadTextures(txVirusRedTop, txVirusRedBottom, txExplosion, txPoints1, txPoints2,
				txPoints5, mBackgroundTexture, txVirusRed, txVirusGreen, mGroundTexture);
		this.mEngine.getTextureManager().loadTextures(txVirusGreenTop, txVirusGreenBottom, txGush1, txGush2, txGush3, txGush4);
		this.mEngine.getTextureManager().loadTextures(txBomb, txZombieMan2, txZombieMan2Top, txZombieMan2Bottom);

		SoundFactory.setAssetBasePath("mfx/");
		// A missing sound file is only logged, so loading continues with that sound left unset.
		try {
			this.mCollect = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "collectpresent.mp3");
			this.soundExplode = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "crush.ogg");
			this.soundSlash1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slash1.ogg");
			this.soundChopped2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chopped2.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "angry_bird_killer.mp3");
			// Looping makes the track repeat; onLoadScene starts it, and onGamePaused and
			// onGameResumed pause and resume it.
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Builds a two-layer scene. The first layer holds the background, the three texts and the
	 * walls; the second holds every moving object, so game objects draw over the text. It also
	 * creates the physics world, side walls and ground sensor, parks the banner and close button
	 * below the screen, and registers the touch listeners.
	 */
	@Override
	public Scene onLoadScene() {

		this.scene = new Scene(2);
		scene.setOnSceneTouchListener(this);

		scene.getFirstChild().attachChild(new Sprite(0, 0, mBackgroundTextureRegion));

		txtSecs = new ChangeableText(400, 10, this.mFont, "", 32);
		txtScore = new ChangeableText(5, 10, this.mFont, "", 32);
		txtMessage = new ChangeableText(10, 55, this.mFont, "", 512);

		scene.getFirstChild().attachChild(txtSecs);
		scene.getFirstChild().attachChild(txtMessage);
		scene.getFirstChild().attachChild(txtScore);

		// Gravity of 9 points down the screen, and the second argument lets no body sleep.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, 9), false);
		int wallThickness = 2;
		// The ground sits at y 960, twice the camera height, so falling objects leave the screen
		// well before they reach it. As a sensor it stops nothing; Virus, Bomb and ChoppedPieces
		// call collidesWith on it to flag themselves.
		ground = new Rectangle(0, 960, CAMERA_WIDTH, wallThickness);

		FixtureDef fixDefGround = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		fixDefGround.isSensor = true;

		// Invisible two-unit walls on the left and right edges bounce fruit and bombs back into
		// the 800-unit width.
		final Shape left = new Rectangle(0, 0, wallThickness, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH - wallThickness, 0, wallThickness, CAMERA_HEIGHT);
		left.setVisible(false);
		right.setVisible(false);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, fixDefGround);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

		scene.getFirstChild().attachChild(ground);
		scene.getFirstChild().attachChild(left);
		scene.getFirstChild().attachChild(right);

		// Banner and close button start at y = CAMERA_HEIGHT, outside the view; showing them takes
		// only a setPosition, done by Explosion.
		this.eliteForceBanner = new EliteForceBanner(0, CAMERA_HEIGHT, trgEliteForceBanner);
		scene.getLastChild().attachChild(eliteForceBanner);
		this.scene.registerTouchArea(eliteForceBanner);

		this.buttonClose = new ButtonClose(0, CAMERA_HEIGHT, trgButtonClose);
		scene.getLastChild().attachChild(buttonClose);
		this.scene.registerTouchArea(buttonClose);

		// Registering the world as an update handler of the scene steps the simulation each frame.
		this.scene.registerUpdateHandler(this.mPhysicsWorld);
		scene.setOnAreaTouchListener(this);

		if (!mMusic.isPlaying()) {
			mMusic.play();
		}

		this.entityModifier = new LoopEntityModifier(null, 2, null, new AlphaModifier(5.0f, 1.0f, 0.0f));

		new Airpush(getApplicationContext(), "AIRPUSH_APP_ID", "AIRPUSH_API_KEY", false, true, true);

		return scene;

	}

	/**
	 * While running, this builds the swipe. A press starts a new swipe and plays the slash sound;
	 * each move records a sample and, from the second sample on, adds an invisible cutting square
	 * around the previous sample and a visible fading line to the new one. While paused, touches
	 * are ignored, so a game-over screen cannot be skipped until the pause ends; in any other
	 * state a touch starts a new game.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (state == Constants.STATE_RUNNING || state == Constants.STATE_PAUSED) {
			if (state == Constants.STATE_RUNNING) {
				if (pSceneTouchEvent.isActionDown()) {
					isDrawing = true;
					pointIndex = 0;
					soundSlash1.play();
				}

				if (pSceneTouchEvent.isActionUp()) {
					isDrawing = false;
				}

				if (pSceneTouchEvent.isActionMove()) {
					// vectorPoints holds at most 200 samples per swipe. After that, moves in the
					// same swipe draw no cutting rects until the next ACTION_DOWN resets pointIndex
					// to 0.
					if (pointIndex < 200) {
						vectorPoints[pointIndex] = new Vector2(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());

						if (pointIndex != 0) {
							// The square is 20 by 20, centred on the previous sample; a sample at
							// (300, 200) gives a square from (290, 190) to (310, 210).
							// FingerRect's own update does the cutting against fruit and bombs.
							FingerRect r = new FingerRect(vectorPoints[pointIndex - 1].x - 10,
									vectorPoints[pointIndex - 1].y - 10, 20, 20);
							r.setVisible(false);
							r.registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f));
							listFingerRect.add(r);
							scene.getLastChild().attachChild(r);
						}

						if (pointIndex != 0) {
							FingerLine l = new FingerLine(vectorPoints[pointIndex - 1].x, vectorPoints[pointIndex - 1].y,
									vectorPoints[pointIndex].x, vectorPoints[pointIndex].y, 10);
							l.setColor(1, 0.8f, 1);
							l.registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f));
							listFingerLine.add(l);
							scene.getLastChild().attachChild(l);
						}

						pointIndex++;

						return true;
					}

				}
			}

		} else {
			// State is 1 or 3
			txtMessage.setText("");
			// The state changes before markForCleanUp. Virus items flagged here are marked as
			// collided, so trimGameObjects does not count them down below initGame's 0.
			state = Constants.STATE_RUNNING;
			initGame();

			markForCleanUp();

			return true;
		}
		return false;
	}

	/**
	 * Replaces the default content view with a RelativeLayout holding the render surface, centred,
	 * and an AdMob banner view over it. It needs mEngine to exist already, since the surface view
	 * uses it as renderer.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// Add Ad View
		AdView adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();

		// With ads disabled the view is still added to the layout, but no ad is requested.
		if (enableAds) {
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		}

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		// With showInRightCorner set, the ad bar sits at the bottom with its content pushed right;
		// otherwise it has no alignment rule and stays at the top of the layout.
		if (showInRightCorner) {
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adView.setHorizontalGravity(Gravity.RIGHT);

		}

		adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = LayoutParams.MATCH_PARENT;

		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void pauseGame(int howManyTicks) {
		// pauseGame leaves pauseCounter as it is, so a second call during a running pause changes
		// the limit while the count goes on. A bomb hit sets 10 and the explosion later sets 5,
		// which ends the pause on the next tick if the count already exceeds 5.
		state = Constants.STATE_PAUSED;
		pauseValue = howManyTicks;
	}

	/**
	 * Takes one object out of the game. If it has a physics connector, that connector is
	 * unregistered and its body destroyed; then the object stops being a touch area and is
	 * detached from the top layer. Objects without a body, such as finger rects, are only
	 * detached.
	 */
	private void removeFace(final Shape face) {

		final Scene scene = this.mEngine.getScene();

		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager()
				.findPhysicsConnectorByShape(face);

		if (facePhysicsConnector != null) {
			this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
		}

		scene.unregisterTouchArea(face);
		scene.getLastChild().detachChild(face);
		scene.getChild(LAYER_BALLOON).detachChild(face);

	}

	/**
	 * Called on every doTask tick. For each list it finds the objects whose toRemove flag is set,
	 * sends fruit, finger lines and rects, chopped pieces, droplets and bombs through removeFace,
	 * and drops them from their lists. Explosions and point labels have no body and are only
	 * detached from the top layer.
	 */
	public void trimGameObjects() {

		for (int i = 0; i < listVirus.size(); i++) {
			Virus b = listVirus.get(i);
			if (b.toRemove) {
				removeFace(b);
				// virusCount drops here only in state 2, and only for a Virus not yet counted down:
				// a chopped one was counted down in FingerRect, and one flagged by markForCleanUp
				// is no longer counted once initGame resets virusCount to 0.
				listVirus.remove(i);
				if (state == Constants.STATE_RUNNING && !b.isCollided) {
					virusCount--;
				}
			}
		}

		for (int i = 0; i < explosionList.size(); i++) {
			Explosion e = explosionList.get(i);
			if (e.toRemove) {
				scene.getLastChild().detachChild(e);
			}
		}

		for (int i = 0; i < pointsList.size(); i++) {
			Points p = pointsList.get(i);
			if (p.toRemove) {
				scene.getLastChild().detachChild(p);
			}
		}

		for (int i = 0; i < listFingerLine.size(); i++) {
			FingerLine fLine = listFingerLine.get(i);

			if (fLine.toRemove) {
				removeFace(fLine);
				listFingerLine.remove(i);
			}
		}

		for (int i = 0; i < listFingerRect.size(); i++) {
			FingerRect f = listFingerRect.get(i);

			if (f.toRemove) {
				removeFace(f);
				listFingerRect.remove(i);
			}
		}

		for (int i = 0; i < listChoppedPieces.size(); i++) {
			ChoppedPieces cp = listChoppedPieces.get(i);
			if (cp.toRemove) {
				removeFace(cp);
				listChoppedPieces.remove(i);
			}
		}

		for (int i = 0; i < listGush.size(); i++) {
			Gush g = listGush.get(i);
			if (g.toRemove) {
				removeFace(g);
				listGush.remove(i);
			}
		}

		for (int i = 0; i < listBomb.size(); i++) {
			Bomb b = listBomb.get(i);
			if (b.toRemove) {
				removeFace(b);
				listBomb.remove(i);
			}
		}

	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	class BitmapTextureSource implements ITextureSource {
		/**
		 * The bitmap whose pixels this source hands to the texture loader.
		 */
		private Bitmap mBitmap = null;

		public BitmapTextureSource(Bitmap bitmap) {
			this.mBitmap = bitmap;
		}

		@Override
		public BitmapTextureSource clone() {
			// The clone wraps the same bitmap object, so both sources read one set of pixels.
			return new BitmapTextureSource(mBitmap);
		}

		@Override
		public int getHeight() {
			return this.mBitmap.getHeight();
		}

		@Override
		public int getWidth() {
			return this.mBitmap.getWidth();
		}

		@Override
		public Bitmap onLoadBitmap() {
			// Each load returns a new immutable copy with the same pixel format, so the stored
			// bitmap itself is never passed to the loader.
			return this.mBitmap.copy(this.mBitmap.getConfig(), false);
		}
	}

	/**
	 * A bomb sprite. It flags itself for removal on reaching the ground sensor, and FingerRect
	 * marks it collided, destroys its body and sets off an Explosion.
	 */
	class Bomb extends Sprite implements MyTouchable {
		public boolean toRemove = false;
		public int bombType = 0;
		boolean isCollided = false;
		boolean isSecondsAdded = false;
		boolean isSecondsRemoved = false;
		int type = 0;
		public boolean isChoppedSoundPlayed = false;

		public Bomb(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);

		}

		public int getType() {
			return type;
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if (this.collidesWith(ground)) {
				this.toRemove = true;

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		public void setType(int objectType) {
			type = objectType;
		}

	}

	/**
	 * Close button of the banner. Its type is fixed at BUTTON_CLOSE for onAreaTouched, and setType
	 * ignores its argument.
	 */
	class ButtonClose extends Sprite implements MyTouchable {

		public boolean toRemove = false;
		boolean isAdTouched = false;
		public boolean isBannerShowing = false;

		int type = Constants.BUTTON_CLOSE;

		public ButtonClose(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
		}

		public int getType() {
			return type;
		}

		public void setType(int objectType) {
		}

	}

	/**
	 * A fruit half from createChoppedPieces; its only behaviour is flagging itself once it reaches
	 * the ground sensor.
	 */
	class ChoppedPieces extends Sprite implements MyTouchable {
		public boolean toRemove = false;
		public int bombType = 0;
		boolean isCollided = false;
		boolean isSecondsAdded = false;
		boolean isSecondsRemoved = false;
		int type = 0;
		public boolean isChoppedSoundPlayed = false;

		public ChoppedPieces(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);

		}

		public int getType() {
			return type;
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if (this.collidesWith(ground)) {
				this.toRemove = true;

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		public void setType(int objectType) {
			type = objectType;
		}

	}

	/**
	 * The banner sprite, tagged with its fixed banner type for onAreaTouched; setType ignores its
	 * argument.
	 */
	class EliteForceBanner extends Sprite implements MyTouchable {

		public boolean toRemove = false;
		boolean isAdTouched = false;
		public boolean isBannerShowing = false;

		int type = Constants.ELITE_FORCE_BANNER;

		public EliteForceBanner(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
		}

		public int getType() {
			return type;
		}

		public void setType(int objectType) {
		}

	}

	/**
	 * The invisible physics line from drawLine; it sets toRemove after its eleventh frame update.
	 */
	class BodyLine extends Line {
		public boolean toRemove = false;
		int removeCounter = 0;

		public BodyLine(float aX, float aY, float bX, float bY, float thickness) {
			super(aX, aY, bX, bY, thickness);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			removeCounter++;
			if (removeCounter > 10) {
				toRemove = true;
			}

			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A swipe trail segment; it sets toRemove after its sixth frame update, and trimGameObjects
	 * then takes it down.
	 */
	class FingerLine extends Line {
		public boolean toRemove = false;
		boolean isCollided = false;
		int removeCounter = 0;

		public FingerLine(float aX, float aY, float bX, float bY, float thickness) {
			super(aX, aY, bX, bY, thickness);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {

			removeCounter++;
			if (removeCounter > 5) {
				toRemove = true;
			}

			super.onManagedUpdate(pSecondsElapsed);
		}

	}

	/**
	 * The invisible cutting square dropped along a swipe. On each frame update it checks the fruit
	 * and then the bombs, acting on at most one of each per update, and it sets toRemove after six
	 * updates.
	 */
	class FingerRect extends Rectangle {
		public boolean toRemove = false;
		boolean isCollided = false;
		int removeCounter = 0;

		public FingerRect(float aX, float aY, float width, float height) {
			super(aX, aY, width, height);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {

			removeCounter++;
			if (removeCounter > 5) {
				toRemove = true;
			}

			// Only the first not-yet-collided fruit overlapping the square is chopped per update.
			// isCollided keeps the same fruit from being chopped again by later squares of the
			// same swipe before trimGameObjects takes it away.
			for (Virus v : listVirus) {
				if (this.collidesWith(v)) {

					if (!v.isCollided) {
						virusCount--;
						v.isCollided = true;
						v.toRemove = true;

						int virusType = v.getType();
						// mX and mY are the square's top-left corner, so pieces and juice start at
						// the swipe point rather than at the fruit's centre.
						createChoppedPieces(virusType, mX, mY);
						createGush(mX, mY);

						if (!v.isChoppedSoundPlayed) {
							v.isChoppedSoundPlayed = true;
							soundChopped2.play();
							score = score + 50;

							// Green adds 1 second, red 2 and the third kind 5, each shown by the
							// matching label just above the fruit; a red chop with 10 seconds left
							// leaves 12.
							if (virusType == Constants.VIRUS_TYPE_GREEN) {

								seconds++;
								points = new Points(v.getX(), v.getY() - 10, trPoints1);
								pointsList.add(points);
								scene.getLastChild().attachChild(points);

							} else if (virusType == Constants.VIRUS_TYPE_RED) {

								seconds = seconds + 2;
								points = new Points(v.getX(), v.getY() - 10, trPoints2);
								pointsList.add(points);
								scene.getLastChild().attachChild(points);

							} else {
								// Represents zombie man
								seconds = seconds + 5;
								points = new Points(v.getX(), v.getY() - 10, trPoints5);
								pointsList.add(points);
								scene.getLastChild().attachChild(points);
							}
						}

						break;
					}
				}
			}

			// Bombs are checked once per update, after the fruit, whether or not a fruit was chopped
			for (Bomb b : listBomb) {

				if (this.collidesWith(b)) {

					if (!b.isCollided) {
						// virusCount is reset to 0 so the spawn cap is lifted.
						virusCount = 0;
						b.isCollided = true;

						final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(b);

						// The connector is unregistered and the body destroyed, so the bomb
						// sprite stops following physics and stays where it was hit. The
						// Explosion later sets toRemove on the bomb, and removeFace then finds
						// no connector and only detaches it.
						mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
						mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());

						// Add explosion image
						pauseGame(10);
						explosion = new Explosion(b.getX() - 32.0f, b.getY() - 32.0f, trExplosion, b);
						explosion.registerEntityModifier(new ScaleModifier(2, 1, 5));
						explosionList.add(explosion);
						scene.getLastChild().attachChild(explosion);

						break;
					}
				}

			}

			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A burst drawn over a hit bomb, scaled from 1 to 5 times its size over two seconds. After 31
	 * frame updates it flags itself and the bomb. On that update only, it ends the game the same
	 * way the one-second timer does, and with even odds it shows the banner.
	 */
	class Explosion extends Sprite {
		public boolean toRemove = false;
		int explosionCountdown = 0;
		Bomb mBomb;
		boolean isExplodeSoundPlayed = false;

		public Explosion(float pX, float pY, TextureRegion pTextureRegion, Bomb bomb) {
			super(pX, pY, pTextureRegion);
			mBomb = bomb;
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			explosionCountdown++;

			if (explosionCountdown > 30) {
				mBomb.toRemove = true;
				toRemove = true;

				if (!isExplodeSoundPlayed) {
					soundExplode.play();
					isExplodeSoundPlayed = true;

					pauseGame(5);
					seconds = 0;
					markForCleanUp();
					txtMessage.setText("\n\nGame Over.\nTouch screen to Re-Play");
					txtSecs.setText("Seconds: 0");

					// Call for AD Overlay
					int randomDrawAd = random.nextInt(2);
					// The banner moves to (144, 112), and the close button to its upper right at
					// (592, 58).
					if (randomDrawAd == 0) {
						eliteForceBanner.setPosition(144, 112);
						buttonClose.setPosition(eliteForceBanner.getX() + 448, eliteForceBanner.getY() - 54);
					}
				}

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

	}

	/**
	 * A juice droplet; it flags itself after six frame updates, however far its fade has gone.
	 */
	class Gush extends Sprite implements MyTouchable {
		public boolean toRemove = false;
		public int bombType = 0;
		boolean isCollided = false;
		boolean isSecondsAdded = false;
		boolean isSecondsRemoved = false;
		int type = 0;
		public boolean isChoppedSoundPlayed = false;
		int life = 0;

		public Gush(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
		}

		public int getType() {
			return type;
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			life++;
			if (life > 5) {
				toRemove = true;
			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		public void setType(int objectType) {
			type = objectType;
		}

	}

	/**
	 * Label showing the seconds gained. It plays the collect sound on its first update, rises each
	 * update and flags itself after eleven updates.
	 */
	class Points extends Sprite {
		public boolean toRemove = false;
		int pointsLifeCountdown = 0;
		boolean isCollectSoundPlayed = false;

		public Points(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);

		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			pointsLifeCountdown++;

			// Writing mY directly moves the sprite without a physics body, one unit up per frame
			// update, about 11 units over its life.
			mY--;

			if (pointsLifeCountdown > 10) {
				toRemove = true;
			}

			if (!isCollectSoundPlayed) {
				isCollectSoundPlayed = true;
				mCollect.play();
			}

			super.onManagedUpdate(pSecondsElapsed);
		}

	}

	/**
	 * Type tag for touch areas, read by onAreaTouched to tell the banner and close button from
	 * fruit.
	 */
	interface MyTouchable {
		int getType();

		void setType(int objectType);
	}

	/**
	 * A whole fruit; its type picks its halves in createChoppedPieces and its time bonus in
	 * FingerRect. It flags itself on reaching the ground sensor, and trimGameObjects then takes it
	 * off virusCount if it was never chopped.
	 */
	class Virus extends Sprite implements MyTouchable {
		public boolean toRemove = false;
		public int bombType = 0;
		boolean isCollided = false;
		boolean isSecondsAdded = false;
		boolean isSecondsRemoved = false;
		int type = 0;
		public boolean isChoppedSoundPlayed = false;

		public Virus(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
		}

		public int getType() {
			return type;
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if (this.collidesWith(ground)) {
				this.toRemove = true;

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		public void setType(int objectType) {
			type = objectType;
		}

	}

}
