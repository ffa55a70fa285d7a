/*
 * Tests the race canvas of a SuperRace that Phone starts once per JVM, with fresh canvases from
 * initCanvas before each test. The tests drive GameCanvas directly through paint, update,
 * keyPressed, keyReleased and pointerPressed, not through the display, so each step runs at once
 * on the test thread. They cover choosing a mode and level, pausing, steering, traffic, crashes
 * and police, the booster, leaving, winning, losing and sound. LevelSelection.level and the
 * started game are shared between tests, so each test sets the values it depends on.
 */
package com.game;

import static org.junit.Assert.*;

import com.selneVia.Configuration;
import com.selneVia.MainGameCanvas;
import com.selneVia.SoundHandler;

import org.junit.Before;
import org.junit.Test;

public class RaceTest {

	SuperRace game;
	GameCanvas race;

	@Before
	public void newRace() throws Exception {
		game = Phone.start();
		game.initCanvas(); // new canvases, not shown: the frames are the test's
		race = game.canvas;
	}

	/**
	 * Paints one frame off screen. Paint does more than draw: it moves traffic and checks
	 * collisions and screen changes, so tests use it to advance the race.
	 */
	void frame() {
		race.paint(Phone.frame());
	}

	void drive(int updates) {
		for (int i = 0; i < updates; i++) race.update();
	}

	/**
	 * Folds the two road counters into one number, at 8 per moveCordX step, so any movement of the
	 * road raises it; moveCordX 3 with cordCounter 5 gives 29.
	 */
	int progress() {
		return race.moveCordX * 8 + race.cordCounter;
	}

	/**
	 * Replaces oc[0] with an obstacle that sits exactly on the player, so the next frames detect a
	 * collision. car true makes a car that crashes; false makes a booster.
	 */
	OtherCar onThePlayer(boolean car) {
		OtherCar other = new OtherCar(race, 320, 240, car);
		other.random = 1; // an obstacle of this kind is a booster
		other.xCord = race.player.playerXCord;
		other.yCord = race.player.playerYCord;
		return race.oc[0] = other;
	}

	@Test
	public void lockedEntriesCannotBeChosenAndTheChoiceStartsTheRace() throws Exception {
		// At level 0 the second entry shows the lock image, and a tap on it leaves the mode screen
		// unchanged.
		LevelSelection.level = 0;
		race.screen = race.modeScreen;
		assertEquals(Phone.colour("/res/levelSelecton/lock.png"), Phone.pixel(race::paint, 158, 140));
		race.keyPressed(Constants.RIGHT_KEY);
		race.pointerPressed(158, 120);
		assertEquals(race.modeScreen, race.screen);

		// At level 2 the second entry opens the bike levels with playerSelection 1. The third
		// entry, tapped at 256, opens the car levels with playerSelection 2. bgChanger records the
		// level chosen on those screens.
		LevelSelection.level = 2;
		race.modeLevel.selectedIndex = 0;
		race.keyPressed(Constants.RIGHT_KEY);
		race.keyPressed(Constants.OK_KEY);
		assertEquals(race.bikeLevelScreen, race.screen);
		assertEquals(1, race.playerSelection);
		race.keyPressed(Constants.RIGHT_KEY);
		race.keyPressed(Constants.RIGHT_KEY);
		race.keyPressed(Constants.RIGHT_KEY);
		race.keyPressed(Constants.OK_KEY);
		assertEquals(race.gameScreen, race.screen);
		assertEquals(2, race.bgChanger);

		race.screen = race.modeScreen;
		race.pointerPressed(256, 120);
		assertEquals(race.carLevelScreen, race.screen);
		assertEquals(2, race.playerSelection);
		race.pointerPressed(158, 120);
		assertEquals(race.gameScreen, race.screen);
		assertEquals(1, race.bgChanger);
	}

	@Test
	public void raceOpensPausedAndMovesOnlyWhenResumed() throws Exception {
		// The race opens paused. After the left soft key the race advances on its own for a
		// second, so progress is above 0. A tap at the bottom left pauses it again, and progress
		// must then stay the same over the next 300 ms.
		race.screen = race.gameScreen;
		assertTrue(race.isPaused);
		race.keyPressed(Constants.LEFT_SOFT_KEY);
		Thread.sleep(1000);
		race.pointerPressed(10, 230);
		Thread.sleep(100);
		int stopped = progress();
		assertTrue(stopped > 0);
		Thread.sleep(300);
		assertEquals(stopped, progress());
	}

	@Test
	public void upAndDownSteerWithinTheRoad() {
		// Holding UP for 40 updates moves the player up until it stops at road height minus 20. It
		// moves in steps of speed, so it may stop up to one step short of that line. Releasing the
		// key stops it. A tap in the lower half steers down to about 210.
		race.screen = race.gameScreen;
		race.keyPressed(Constants.UP_KEY);
		drive(40);
		int top = race.player.playerYCord;
		assertTrue(top <= race.getRoadHeight() - 20 && top > race.getRoadHeight() - 20 - race.speed);
		race.keyReleased(Constants.UP_KEY);
		drive(5);
		assertEquals(top, race.player.playerYCord);
		race.pointerPressed(160, 180);
		drive(40);
		assertTrue(race.player.playerYCord >= 210 && race.player.playerYCord < 210 + race.speed);
	}

	@Test
	public void trafficComesFromTheRightAndACrashSendsThePolice() {
		// Traffic enters from beyond the right edge, at 320 or more, and each frame moves it left
		// by speed. A crash starts the police and the blast, and the collision clears after the
		// blast's frames. After that, each update moves the police 2 pixels to the right.
		race.screen = race.gameScreen;
		int x = race.oc[1].xCord;
		assertTrue(x >= 320);
		frame();
		assertEquals(x - race.speed, race.oc[1].xCord);
		OtherCar car = onThePlayer(true);
		frame();
		assertTrue(race.policeUp && race.blastAnimation && car.carCollision);
		for (int i = 0; i < 7; i++) frame(); // the blast's seven frames
		assertFalse(car.carCollision);
		int police = race.pl[0].carX;
		race.update();
		assertEquals(police + 2, race.pl[0].carX);
	}

	@Test
	public void boosterHeldHoldsThePoliceBackAndLettingGoStopsThem() throws Exception {
		// The booster needs two frames to register. It then shows its icon at 160,225. Holding OK
		// keeps the police at x 0. Releasing OK turns the police off. Tapping the icon pushes them
		// back 2 pixels per update and uses 2 of the booster's width of 80.
		race.screen = race.gameScreen;
		race.policeUp = true;
		race.pl[0].carX = 0;
		onThePlayer(false);
		frame();
		frame();
		assertTrue(race.fuelCollision);
		assertEquals(Phone.colour("/res/game/booster.png"), Phone.pixel(race::paint, 160, 225));
		race.keyPressed(Constants.OK_KEY);
		race.update();
		assertEquals(0, race.pl[0].carX);
		race.keyReleased(Constants.OK_KEY);
		race.update();
		assertFalse(race.policeUp);
		assertEquals(0, race.pl[0].carX);
		race.pointerPressed(160, 225);
		race.update();
		assertEquals(-2, race.pl[0].carX);
		assertEquals(80 - 2, race.boostWidth);
	}

	@Test
	public void backButtonReturnsToTheMenuAndResetsTheRace() throws Exception {
		// Phone.current waits for the display change to go through, then shows the menu. moveCordX
		// back at 0 and the police off show that the race was reset.
		race.screen = race.gameScreen;
		race.policeUp = true;
		drive(20);
		race.pointerPressed(300, 225);
		assertTrue(Phone.current() instanceof MainGameCanvas);
		assertEquals(0, race.moveCordX);
		assertFalse(race.policeUp);
	}

	@Test
	public void reachingTheDestinationWinsAndNextUnlocksAKeptLevel() throws Exception {
		// From moveCordX 160, nine updates and a frame reach the destination. The left soft key
		// stores level "1" under "levelm", and initCanvas reads it back into LevelSelection.level.
		LevelSelection.level = 0;
		race.screen = race.gameScreen;
		race.moveCordX = 160;
		drive(9);
		frame();
		assertEquals(race.winScreen, race.screen);
		race.keyPressed(Constants.LEFT_SOFT_KEY);
		assertEquals(race.modeScreen, race.screen);
		assertEquals("1", Configuration.Get("levelm"));
		game.initCanvas(); // as at the next start
		assertEquals(1, LevelSelection.level);
	}

	@Test
	public void policeReachingThePlayerLosesAndRetryRestarts() {
		// With the police at x 60, one update brings them to the player and the frame shows the
		// lose screen. Retry restarts with the police off and back off screen to the left (x below
		// 0).
		race.screen = race.gameScreen;
		race.policeUp = true;
		race.pl[0].carX = 60;
		race.update();
		frame();
		assertEquals(race.loseScreen, race.screen);
		race.keyPressed(Constants.LEFT_SOFT_KEY);
		assertEquals(race.gameScreen, race.screen);
		assertFalse(race.policeUp);
		assertTrue(race.pl[0].carX < 0);
	}

	/**
	 * Records each call as text instead of playing anything, so tests can compare the sequence;
	 * playSound(-1) records "play-1 ".
	 */
	static class RecordingSound extends SoundHandler {
		String calls = "";

		RecordingSound(SuperRace md) {
			super(md);
		}

		public void playSound(int loop) {
			calls += "play" + loop + " ";
		}

		public void stopSound() {
			calls += "stop ";
		}
	}

	/**
	 * Installs the recorder and sets the menu's sound switch, then runs a race: start, two left
	 * soft presses and game over. Returns what the recorder logged.
	 */
	String soundOfARace(boolean on) {
		RecordingSound sound = new RecordingSound(game);
		race.soundHandler = sound;
		game.mainCanvas.soundPlay = on;
		race.screen = race.bikeLevelScreen;
		race.keyPressed(Constants.OK_KEY);
		race.keyPressed(Constants.LEFT_SOFT_KEY);
		race.keyPressed(Constants.LEFT_SOFT_KEY);
		race.callGameOver();
		return sound.calls;
	}

	@Test
	public void raceSoundPlaysOnlyWhenSwitchedOn() {
		// With sound on, the race plays twice with loop -1 and stops twice. With sound off there
		// are no calls at all.
		game.mainCanvas.soundPlay = true;
		race.screen = race.bikeLevelScreen;
		race.keyPressed(Constants.OK_KEY); // MicroEmulator has no AMR player: the race starts all the same
		assertEquals(race.gameScreen, race.screen);
		assertEquals("play-1 play-1 stop stop ", soundOfARace(true));
		assertEquals("", soundOfARace(false));
	}
}
