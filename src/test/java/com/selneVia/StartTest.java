/*
 * The first screen is the loading splash. A key is ignored until loading has finished, which the
 * test allows 7 seconds for. After that, a key opens the main menu.
 */
package com.selneVia;

import static org.junit.Assert.*;

import com.game.Constants;
import com.game.Phone;
import com.game.SuperRace;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashTakesAKeyOnlyWhenDoneThenOpensTheMenu() throws Exception {
		SuperRace game = Phone.start();
		assertTrue(Phone.firstScreen instanceof LoadingCanvas);
		game.startMainApp();
		LoadingCanvas splash = (LoadingCanvas) Phone.current();
		splash.keyPressed(Constants.OK_KEY);
		assertSame(splash, Phone.current());
		Thread.sleep(7000);
		splash.keyPressed(Constants.OK_KEY);
		assertTrue(Phone.current() instanceof MainGameCanvas);
	}
}
