/*
 * Tests the main menu on a fresh MainGameCanvas that callMainCanvas shows before each test. Taps
 * and keys open More apps, Settings, Help, About and Play, and switch sound on and off.
 */
package com.selneVia;

import static org.junit.Assert.*;

import com.game.Constants;
import com.game.GameCanvas;
import com.game.Phone;
import com.game.SuperRace;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MainMenuTest {

	/**
	 * Values of the canvas's private screen field.
	 */
	static final int MENU = 0, HELP = 1, ABOUT = 2, SETTINGS = 3;

	SuperRace game;
	MainGameCanvas menu;

	@Before
	public void showNewMenu() throws Exception {
		game = Phone.start();
		game.initCanvas();
		game.callMainCanvas();
		menu = (MainGameCanvas) Phone.current();
	}

	/**
	 * A requested screen appears only after the ad screen hands over during a paint, so this
	 * paints one frame before reading the field.
	 */
	int screen() throws Exception {
		menu.paint(Phone.frame()); // a frame: no ad, so the ad screen hands over
		return ((Integer) Phone.field(menu, "screen")).intValue();
	}

	/**
	 * More apps shows up as a MicroEmulator message. The helper polls for up to 2 seconds (40 × 50
	 * ms), then checks that the text ends with the more-apps page address.
	 */
	void assertOpensMoreApps(Runnable action) throws Exception {
		final StringBuffer said = new StringBuffer();
		Message.addListener((level, title, text, e) -> said.append(text));
		action.run();
		for (int i = 0; i < 40 && said.length() == 0; i++) Thread.sleep(50);
		assertTrue(said.toString(), said.toString().endsWith("http://apps.example/moreApp/smfa.html"));
	}

	/**
	 * Play opens the race canvas on its mode screen.
	 */
	void assertShowsModes() throws Exception {
		GameCanvas race = (GameCanvas) Phone.current();
		assertEquals(race.modeScreen, race.screen);
	}

	@Test
	public void touchOpensMoreAppsSettingsAndPlay() throws Exception {
		// Touch is on by default. 50,60 opens More apps, 255,60 opens Settings, 230,80 goes back
		// to the menu and 160,120 starts Play.
		assertTrue(menu.isTouch);
		assertOpensMoreApps(() -> menu.pointerPressed(50, 60));
		menu.pointerPressed(255, 60);
		assertEquals(SETTINGS, screen());
		menu.pointerPressed(230, 80);
		menu.pointerPressed(160, 120);
		assertShowsModes();
	}

	@Test
	public void keysMoveWithinTheFiveEntriesAndOpenThem() throws Exception {
		// selectedIndex stays within 0 to 4: UP at 0 stays at 0, and six DOWNs stop at 4. The
		// index is kept after leaving Help, so the next UP lands on About. Index 3 is Help, 2 is
		// About, 1 is More apps and 0 is Play. HASH toggles sound.
		menu.isTouch = false;
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(0, menu.selectedIndex);
		for (int i = 0; i < 6; i++) menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(4, menu.selectedIndex);
		assertEquals(MENU, screen());
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(HELP, screen());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(ABOUT, screen());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		menu.keyPressed(Constants.HASH_KEY);
		assertTrue(menu.soundPlay);
		menu.keyPressed(Constants.HASH_KEY);
		assertFalse(menu.soundPlay);
		menu.keyPressed(Constants.UP_KEY);
		assertOpensMoreApps(() -> menu.keyPressed(Constants.OK_KEY));
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertShowsModes();
	}

	@Test
	public void settingsSwitchSoundAndOpenHelpAndAbout() throws Exception {
		// In Settings, 115,120 toggles sound and changes the icon's colour. 160,120 opens Help,
		// 205,120 opens About, and 230,80 goes back to the menu.
		menu.pointerPressed(255, 60);
		int silent = Phone.pixel(menu::paint, 115, 120);
		menu.pointerPressed(115, 120);
		assertTrue(menu.soundPlay);
		assertNotEquals(silent, Phone.pixel(menu::paint, 115, 120));
		menu.pointerPressed(115, 120);
		assertFalse(menu.soundPlay);
		menu.pointerPressed(160, 120);
		assertEquals(HELP, screen());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		menu.pointerPressed(255, 60);
		menu.pointerPressed(205, 120);
		assertEquals(ABOUT, screen());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		menu.pointerPressed(255, 60);
		menu.pointerPressed(230, 80);
		assertEquals(MENU, screen());
	}

	@Test
	public void backButtonAndRightSoftKeyLeaveHelpAndAbout() throws Exception {
		menu.isTouch = false;
		menu.selectedIndex = 3;
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(HELP, screen());
		menu.pointerPressed(300, 220);
		assertEquals(MENU, screen());
		menu.selectedIndex = 2;
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(ABOUT, screen());
		menu.pointerPressed(300, 220);
		assertEquals(MENU, screen());
		// selectedIndex is still 2, so OK opens About again.
		menu.keyPressed(Constants.OK_KEY);
		screen();
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MENU, screen());
	}
}
