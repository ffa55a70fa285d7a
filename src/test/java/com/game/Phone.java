package com.game;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts SuperRace once per JVM in headless MicroEmulator at 320x240 and reads what it shows. */
public class Phone {

	public static SuperRace game;
	public static Displayable firstScreen;

	public static synchronized SuperRace start() throws InterruptedException {
		// Only the first call starts the emulator. Later calls return the same game, so all tests
		// in a JVM share its static state.
		if (game == null) {
			Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320", "240", "com.game.SuperRace"});
			game = (SuperRace) MIDletBridge.getCurrentMIDlet();
			// This is recorded before any test can change what is shown.
			firstScreen = current();
		}
		return game;
	}

	/** What the user sees, once the screen changes asked for so far have been made. */
	public static Displayable current() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs only after the display's pending events, so waiting for it lets
		// earlier screen changes take effect.
		Display.getDisplay(game).callSerially(done::countDown);
		// The await result is ignored: after five seconds this returns whatever is current,
		// without failing.
		done.await(5, TimeUnit.SECONDS);
		return Display.getDisplay(game).getCurrent();
	}

	public static Graphics frame() {
		// 320x240 matches the emulator screen that start asks for.
		return Image.createImage(320, 240).getGraphics();
	}

	/** The colour at x, y of a frame that paint draws. */
	public static int pixel(Consumer<Graphics> paint, int x, int y) {
		Image shot = Image.createImage(320, 240);
		paint.accept(shot.getGraphics());
		int[] rgb = new int[1];
		shot.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	/** The colour of an image of the game's art. */
	public static int colour(String image) throws IOException {
		Image art = Image.createImage(image);
		// Only the art's top-left pixel is read, drawn at 0,0 with anchor 0.
		return pixel(g -> g.drawImage(art, 0, 0, 0), 0, 0);
	}

	/** A private field of the game's code, read as the screen shows it. */
	public static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		// This is needed to read private fields.
		f.setAccessible(true);
		return f.get(o);
	}
}
