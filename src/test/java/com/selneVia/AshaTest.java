/*
 * Checks the menu and race under the platform name set before initCanvas, which builds the
 * canvases for that platform. In this mode, one back command does the work of the Back and Exit
 * buttons. On the main menu, the corner at 5,230 matches the exit button's colour. From Help the
 * command returns to screen 0, and from the race it returns to the same menu. On the main menu it
 * ends the MIDlet.
 */
package com.selneVia;

import static org.junit.Assert.*;

import com.game.Constants;
import com.game.GameCanvas;
import com.game.Phone;
import com.game.SuperRace;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AshaTest {

	@Test
	public void backCommandStandsForTheBackAndExitButtons() throws Exception {
		SuperRace game = Phone.start();
		System.setProperty("microedition.platform", "Nokia Asha 501");
		game.initCanvas();
		game.callMainCanvas();
		MainGameCanvas menu = (MainGameCanvas) Phone.current();
		Command back = (Command) Phone.field(menu, "backCommand");
		assertEquals(Phone.pixel(menu::paint, 5, 230), Phone.pixel(menu::paint, 255, 180));
		menu.isTouch = false;
		menu.selectedIndex = 3;
		menu.keyPressed(Constants.OK_KEY);
		menu.paint(Phone.frame()); // no ad, so the ad screen hands over to Help
		assertEquals(Phone.pixel(menu::paint, 5, 5), Phone.pixel(menu::paint, 300, 220));
		menu.commandAction(back, menu);
		assertEquals(0, ((Integer) Phone.field(menu, "screen")).intValue());

		game.callGameCanvas();
		GameCanvas race = (GameCanvas) Phone.current();
		race.screen = race.gameScreen;
		race.commandAction((Command) Phone.field(race, "backCommand"), race);
		assertSame(menu, Phone.current());

		menu.commandAction(back, menu);
		// A different current MIDlet shows that the game has ended.
		assertNotSame(game, MIDletBridge.getCurrentMIDlet());
	}
}
