/*
 * Holds the numeric key codes that GameCanvas compares against the codes passed to its key
 * handlers, plus shared text for a privacy link, a support message and help instructions.
 */
package com.game;

/**
 * <code>Constants</code> is a class that holds the key codes and texts used
 * through out the application.
 */
public class Constants {

	/**
	 * Negative values are device-specific codes for the direction keys, the OK key, both soft keys
	 * and clear. GameCanvas matches them against the keyCode it receives, and its touch handling
	 * also sends some of them to keyPressed.
	 */
	public static final int UP_KEY		 	= -1;
  	public static final int DOWN_KEY	 	= -2;
	public static final int RIGHT_KEY	 	= -4;
	public static final int LEFT_KEY	    = -3;
	public static final int OK_KEY			= -5;
	public static final int RIGHT_SOFT_KEY  = -7;
	public static final int LEFT_SOFT_KEY   = -6;
	/**
	 * From 48 to 57 these are the character codes of the digits '0' to '9', and HASH_KEY is the
	 * code of '#'.
	 */
	public static final int ZERO_KEY		= 48;
	public static final int ONE_KEY 		= 49;
	public static final int TWO_KEY			= 50;
	public static final int THREE_KEY		= 51;
	public static final int FOUR_KEY		= 52;
	public static final int FIVE_KEY		= 53;
	public static final int SIX_KEY			= 54;
	public static final int SEVEN_KEY		= 55;
	public static final int EIGHT_KEY		= 56;
	public static final int NINE_KEY		= 57;
	public static final int ASTERISK_KEY	= 117;
	public static final int HASH_KEY		= 35;
	public static final int CLEAR_KEY		= -8;
	public static String privacy_Policy = "http://privacy.example/pp/pp.html";
	//support message and in-game help text for the main menu
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application."; 
	public static String helpText ="Press left/touch on left button to move left side. Press Right / touch on right button to move to right side. Collect Gifts and powers . Press ok key / touch on screen to fire the bullet or launcher. BeCarfuly with devil destroy objects. These objects are dengerous for player.To change the gun or gift collecting plates , press 2 / touch on icon buttons.";
	
}
