/*
 * A tap on the menu's exit button at 255,180 ends the MIDlet, so MIDletBridge no longer reports
 * the game as the current MIDlet.
 */
package com.selneVia;

import static org.junit.Assert.*;

import com.game.Phone;
import com.game.SuperRace;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitButtonEndsTheMidlet() throws Exception {
		SuperRace game = Phone.start();
		game.callMainCanvas();
		MainGameCanvas menu = (MainGameCanvas) Phone.current();
		menu.pointerPressed(255, 180);
		assertNotSame(game, MIDletBridge.getCurrentMIDlet());
	}
}
