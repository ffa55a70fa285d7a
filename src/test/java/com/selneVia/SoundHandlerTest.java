/*
 * loadSound must close the player it already holds, and call nothing else on it, before loading a
 * new sound. The player is a proxy that records each method name and returns null.
 */
package com.selneVia;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundHandlerTest {

	@Test
	public void loadingAnotherSoundClosesThePreviousPlayer() {
		final StringBuffer calls = new StringBuffer();
		SoundHandler sound = new SoundHandler(null);
		sound.player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] { Player.class },
				(proxy, method, args) -> { calls.append(method.getName()).append(' '); return null; });
		sound.loadSound("/res/bg.amr", 1);
		assertEquals("close ", calls.toString());
	}
}
