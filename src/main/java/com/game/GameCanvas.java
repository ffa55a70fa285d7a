/*
 * Runs a side-scrolling race and the win, lose, level-selection and full-screen ad screens on one
 * full-screen MIDP Canvas. The constructor loads and scales images, builds the player, other cars,
 * police and three level selectors, and starts a background thread. Once startTimer is set, that
 * thread calls update() every sleep milliseconds on the game screen and then repaints. paint()
 * picks what to draw from the screen field, and on the game screen it also runs hit detection.
 * Input goes to the player or the active selector, and touches in the bottom strip become soft-key
 * or OK presses. A finished race or callGameOver() passes through the ad screen, and its callback
 * then chooses the win or lose screen from skipAction.
 */
package com.game;

import com.selneVia.MainGameCanvas;
import com.selneVia.SoundHandler;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements CommandListener, AdvertisementsListner {
	

	private SuperRace md;

	/**
	 * Id of the current screen, compared with the ids below. Its default of zero equals
	 * gameScreen, so a new canvas starts on the game screen.
	 */
	public int screen;

	public int gameScreen;

	public int winScreen = 1;

	public int loseScreen = 2;

	public int modeScreen = 4;

	public int carLevelScreen = 5;

	public int bikeLevelScreen = 6;

	/**
	 * Canvas size, read after full-screen mode is switched on. All layout and image scaling is
	 * derived from it.
	 */
	private int WW;

	private int HH;

	private Image boostIcon;

	private Image gamePaused;

	private Image roadUp[];

	private Image roadDown;

	private Image bridgeBg;

	private Image carUp[];

	private Image carDown[];

	private Image blast;

	// Buttons
	private Image back;

	private Image retry;

	private Image pause;

	private Image resume;

	private Image next;

	// bg details;
	private int bgX1;

	private int bgX2;

	int speed;

	Player player;

	OtherCar oc[];

	/**
	 * Number of oc slots in use. It starts at 2, rises to 3 and then 5 as moveCordX advances, and
	 * reset() sets it back to 2. The oc array has six slots, so these values stay in range.
	 */
	int maxCarObj = 2;

	Sprite blastSprite;

	Sprite boostSprite;

	Police pl[];

	boolean gameOver;

	Random random;

	LevelSelection modeLevel;

	LevelSelection bikeLevel;

	LevelSelection carLevel;

	int playerSelection = 0;

	Font f2;

	/**
	 * Progress mark, 13% of width, at which traffic grows to three cars; on a 240-wide screen that
	 * is 31.
	 */
	int constantScale;

	/**
	 * Second progress mark, 33% of width (79 on a 240-wide screen), at which traffic grows to five
	 * cars and speed rises to 10.
	 */
	int constantScale1;

	Image boost;

	Image carSelection;

	Image bike1Selection;

	Image bike2Selection;

	Image city1Selection;

	Image city2Selection;

	Image city3Selection;

	SoundHandler soundHandler;

	private Command backCommand; //for Asha only
	
	private final Advertisements advertisements;

	/**
	 * Id of the full-screen ad screen that is shown before the win or lose screen.
	 */
	private int fullAdScreen = 13;

	/**
	 * Index, from 0 to 2, of the highlighted ad row.
	 */
	private int selectedAdd;


	public GameCanvas(SuperRace m) {
		
		this.md = m;
		// Full-screen mode is set before the size is read, so WW and HH cover the whole display.
		setFullScreenMode(true);
		WW = getWidth();
		HH = getHeight();

		carUp = new Image[3];
		carDown = new Image[3];

		oc = new OtherCar[6];
		pl = new Police[2];
		roadUp = new Image[3];
		 
		constantScale = WW * 13 / 100;
		constantScale1 = WW * 33 / 100;

		advertisements = Advertisements.getInstanse(m, WW, HH, this, this,
				SuperRace.isRFWP);
		loadImages();

		// The blast image is a strip of seven frames side by side. drawBlast steps through frames
		// 0 to 6.
		blastSprite = new Sprite(blast, blast.getWidth() / 7, blast
				.getHeight());
		// timer must be true before run() starts, or the loop ends at once. Updates begin only
		// when startTimer is set on leaving the pause, because isPaused starts true.
		timer = true;
		run();

		// The player must exist before setData(), which reads player.playerXCord.
		player = new Player(this, WW, HH);
		setData();
		generateOtherCar();
		generatePolice();
		random = new Random();

		modeLevel = new LevelSelection(WW, HH, this, bike2Selection,
				bike1Selection, carSelection);
		bikeLevel = new LevelSelection(WW, HH, this, city1Selection,
				city2Selection, city3Selection);
		carLevel = new LevelSelection(WW, HH, this, city1Selection,
				city2Selection, city3Selection);

		// Screens 128 pixels wide get the small font so the win and lose text fits.
		if (WW == 128) {

			f2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD | Font.STYLE_ITALIC,
					Font.SIZE_SMALL);
		} else {

			f2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD | Font.STYLE_ITALIC,
					Font.SIZE_MEDIUM);
		}

		soundHandler = new SoundHandler(m);
		soundHandler.loadSound("/res/bg.amr", 1);

		// back command on Asha
		
		if(SuperRace.isNokiaAsha501()){
			 backCommand = new Command("BACK", Command.BACK, 1);
	        addCommand(backCommand);
	        setCommandListener(this);	
		}
	}

	/**
	 * Puts the scroll state back to its start. The two road copies sit at 0 and WW. The upper
	 * bridge car starts below the bottom edge and the lower one above the top edge. The bridge
	 * starts at mid-width, the tick delay is 50 ms and the boost meter is empty.
	 */
	public void setData() {

		bgX1 = 0;
		bgX2 = WW;
		
		speed = 8;
		upBg = HH - carUp[1].getHeight();
		downBg = -carDown[1].getHeight();
		carHeight = carDown[1].getHeight();
		bridgeMovement = WW / 2;
		sleep = 50;
		moneyWidth = WW / 2;
		boostWidth = 0;
		// Needs boostSprite from loadImages() and an existing player.
		boostX = player.playerXCord - boostSprite.getWidth();
	}

	/**
	 * Starts true, so the first game frame shows the paused overlay until the left soft key
	 * resumes play.
	 */
	boolean isPaused = true;
	/**
	 * Counts update ticks; every eight ticks, moveCordX advances by one pixel.
	 */
	int cordCounter;

	protected void paint(Graphics g) {
		
		// The ad listener is registered again on every paint, so the callbacks always reach this
		// canvas.
		advertisements.setAdvertisementsListner(this);

		if (screen == gameScreen) {
			drawBackground(g);
			// Hit detection runs inside paint, so it also runs on repaints caused by input, not
			// only on timer ticks.
			collision(g);
			
			if (isPaused) {
				g.drawImage(gamePaused, WW / 2 - gamePaused.getWidth() / 2, HH
						/ 2 - gamePaused.getHeight() / 2, 0);
				// The pause and resume buttons share the bottom-left spot, which is placed using
				// the retry image's height.
				g.drawImage(resume, 0, HH - retry.getHeight(),	0);
			} else {
				g.drawImage(pause, 0, HH - retry.getHeight(), 0);
			}
			
			// The boost icon is shown only after a fuel pickup. A touch at the bottom centre is
			// turned into OK, which starts boosting.
			if(fuelCollision){
			g.drawImage(boostIcon, WW / 2 - boostIcon.getWidth() / 2, HH
					- pause.getHeight(), 0);
			}
			if(!SuperRace.isNokiaAsha501()){
			g.drawImage(back, WW - back.getWidth(), HH - back.getHeight(), 0);
			}
			g.setColor(0x000000);
			// Black band behind the progress and boost bars drawn by drawLifeBar.
			g.fillRect(0, 0, WW, 8);
			drawLifeBar(g);
		} else if (screen == loseScreen || screen == winScreen) {
			g.drawImage(MainGameCanvas.gameBg, 0, 0, 0);
			if(!SuperRace.isNokiaAsha501()){
				g.drawImage(back, WW - back.getWidth(), HH - back.getHeight(), 0);
			}
			if (screen == winScreen) {
				g.setFont(f2);
				g.setColor(255, 255, 255);
				g.drawString("You reached at",  WW / 2, HH/ 2 - 20,Graphics.BASELINE | Graphics.HCENTER);
				g.drawString("destination press or touch",WW / 2,HH / 2, Graphics.BASELINE | Graphics.HCENTER);
				g.drawString("to complete next level",  WW / 2, HH/ 2 + 20,Graphics.BASELINE | Graphics.HCENTER);
				g.drawImage(next, 0, HH - retry.getHeight(), 0);

			} else if (screen == loseScreen) {
				g.setFont(f2);
				g.setColor(255, 255, 255);
				g.drawString("You don't reach at",  WW / 2, HH/ 2 - 20,Graphics.BASELINE | Graphics.HCENTER);
				g.drawString("destination grow up ",WW / 2,HH / 2, Graphics.BASELINE | Graphics.HCENTER);
				g.drawString("and drive carefully",  WW / 2, HH/ 2 + 20,Graphics.BASELINE | Graphics.HCENTER);
				g.drawImage(retry, 0, HH - retry.getHeight(), 0);
			}
			
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);

		} else if (screen == modeScreen) {
			modeLevel.doPaint(g);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
		} else if (screen == bikeLevelScreen) {
			bikeLevel.doPaint(g);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
		} else if (screen == carLevelScreen) {
			carLevel.doPaint(g);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
		}
		
		// This is a separate if, so the ad screen is checked after the other screen branches.
		if(screen == fullAdScreen){
			
			advertisements.setAddSelectedColor(0xFF009DF4);
			advertisements.setShowFullScreenAdd(true);
			boolean b = advertisements.drawFullScreenAdd(g);
			
			if (!b ) { // no full screen ad to show, so go straight on to
				// the result screen
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	/**
	 * Paint player.
	 * 
	 * @param g
	 *            Graphic object
	 */
	private void drawPlayer(Graphics g) {
		if (player != null) {
			player.doPaint(g);
		}

	}

	/**
	 * One game tick: moves the road and bridge traffic, updates the player, handles boost and
	 * chase, and advances race progress.
	 */
	public void update() {
		bgX1 -= speed;
		bgX2 -= speed;
		
		// Once the bridge has moved its own width plus 800 pixels left, it jumps back to the right
		// edge. On that tick the bridge cars do not move.
		if(bridgeMovement < -(bridgeBg.getWidth()+800)){
			bridgeMovement = WW;
		}else{
		
		// The upward car wraps to below the screen after it clears the top, and gets a new image
		// index. The downward car below does the same in mirror image.
		if (upBg < -carHeight) {
			upBg = HH + carHeight;
			carChanger2 = CommanFunctions.random(0, 3);
		} else {
			upBg -= speed;
		}

		if (downBg > HH + carHeight) {
			downBg = -carHeight;
			carChanger1 = CommanFunctions.random(0, 3);
		} else {
			downBg += speed;
		}
		bridgeMovement -= speed;
		}
		if (player != null) {

			player.update();
		}

		// Any car hit this frame is stopped until its blast finishes.
		collideCar();
		// for the booster
		
		if(boosterUp){
			if(boostWidth>0){
				boostWidth--;
				pl[1].down();
				pl[0].down();
			}else{
				fuelCollision = false;
			}
		}

		// After a crash, both police cars move up on every tick until policeUp is cleared.
		if (policeUp) {
			pl[1].up();
			pl[0].up();
		}

		// At 50 ms per tick, progress moves about one pixel every 400 ms. Passing WW/2 (121 on a
		// 240-wide screen) marks a win and opens the ad screen. The callback then shows the win
		// screen.
		if (cordCounter == 8) {
			moveCordX++;
			cordCounter = 0;
			if(moveCordX > WW/2){
				skipAction = 1;
				screen = fullAdScreen;
			}
			// Equality checks make each traffic step fire only once, because moveCordX rises by
			// one each time.
			if (moveCordX == constantScale) {

				maxCarObj = 3;
			} else if (moveCordX == constantScale1) {
				maxCarObj = 5;
				speed = 10;
			}

		}

		cordCounter++;

		// Where the boost flame is drawn vertically: one boost-image height below the player for
		// selection 2, and two heights for the others.
		if(playerSelection ==2){
			boostY = player.playerYCord+boost.getHeight();	
		}else{

		boostY = player.playerYCord+boost.getHeight()*2;
		}

	}

	int startPos = 0; 

	double startPosFloat = startPos;
	
	boolean boosterUp;

	int carChanger1;

	int carChanger2;

	int upBg;

	int downBg;

	private int carHeight;

	int bgChanger;

	private int bridgeMovement;

	private long sleep;

	boolean policeUp;

	boolean fuelCollision;

	boolean blastAnimation;

	int frameIndex;

	int moneyWidth;

	int boostWidth;

	int moveCordX;

	int index;

	int boostX;

	int boostY;

	int skipAction;

	/**
	 * The touch goes first to whatever owns the current screen, and then the bottom strip is
	 * checked for button hits.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen == gameScreen) {

			if (player != null) {
				player.pointerPressed(x, y);
			}
		} else if (screen == modeScreen) {
			modeLevel.pointerPressed(x, y);
		} else if (screen == carLevelScreen) {
			carLevel.pointerPressed(x, y);
		} else if (screen == bikeLevelScreen) {
			bikeLevel.pointerPressed(x, y);
		}

		if (y > (HH - pause.getHeight()) && y < ( HH)) {

			// Left zone (x below the pause image's height) maps to the left soft key. The right
			// zone maps to back, unless the BACK command is used. The centre zone maps to OK.
			if (x > 0 && x < (pause.getHeight())) {
				keyPressed(Constants.LEFT_SOFT_KEY);
			} else if (x > (WW - back.getWidth()) && x < WW && !SuperRace.isNokiaAsha501()) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
			}else if(x > (WW / 2 - pause.getWidth() / 2)
							&& x < (WW / 2 + pause.getWidth() / 2)){
							keyPressed(Constants.OK_KEY);
			}
		}

		repaint();
		// The ad layer gets every touch, after the repaint request.
		advertisements.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (screen == gameScreen) {

			if (player != null) {
				player.pointerReleased(x, y);
			}
			// Lifting a touch ends boosting and the police chase, but only after a fuel pickup.
			if(fuelCollision){
				boosterUp = false;
				policeUp = false;
			}
		}
	}

	protected void keyPressed(int keyCode) {

		if (screen == gameScreen) {
			if (player != null) {
				player.keyPressed(keyCode);
			}
			// OK starts boosting only when fuel has been collected. keyReleased and
			// pointerReleased stop it.
			if (keyCode == Constants.OK_KEY) {
				if(fuelCollision){
					boosterUp = true;
				}
			}
		} else if (screen == modeScreen) {
			modeLevel.keyPressed(keyCode);
		} else if (screen == bikeLevelScreen) {
			bikeLevel.keyPressed(keyCode);
		} else if (screen == carLevelScreen) {
			carLevel.keyPressed(keyCode);
		}

		// Right soft key leaves for the main canvas, resets the race and stops the music, from any
		// screen.
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			md.callMainCanvas();
			reset();
			handleSound(1);
		} else if (keyCode == Constants.LEFT_SOFT_KEY) {
			if (screen == gameScreen) {
				// Toggles the pause. startTimer gates the update thread, and the music stops or
				// loops to match.
				if (!isPaused) {
					startTimer = false;
					isPaused = true;
					handleSound(1);
				} else {
					startTimer = true;
					isPaused = false;
					handleSound(2);					
				}
			} else if (screen == winScreen) {
				// The next level: reset, return to mode selection and raise the shared static
				// level counter. Then the selector that matches playerSelection is refreshed.
				reset();
				screen = modeScreen;
				if (playerSelection == 0) {
					LevelSelection.level++;
					modeLevel.setLevel();

				} else if (playerSelection == 1) {
					LevelSelection.level++;
					bikeLevel.setLevel();
				} else {
					LevelSelection.level++;
					carLevel.setLevel();
				}
				handleSound(1);
			} else if (screen == loseScreen) {
				// Retry: the race is reset and the game screen shown again. isPaused keeps its
				// current value.
				reset();
				screen = gameScreen;
			}
			
			if(keyCode == Constants.UP_KEY){
				if(selectedAdd == 1){
					selectedAdd = 0;
					advertisements.selectAdds(true, false);
				}else if(selectedAdd == 2){
					advertisements.selectAdds(false, false);
					selectedAdd = 1;
				}
			}else if(keyCode == Constants.DOWN_KEY){
				if(selectedAdd == 0){
					selectedAdd = 1;
					advertisements.selectAdds(false, false);
				}else if(selectedAdd == 1){
					advertisements.selectAdds(false, true);
					selectedAdd = 2;
				}
			}
		}

		repaint();

		// The ad layer sees every key code after the screen logic.
		advertisements.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		if (screen == gameScreen) {

			if (player != null) {
				player.keyReleased(keyCode);
			}

			// Releasing OK ends boosting and the chase, when fuel has been collected.
			if (keyCode == Constants.OK_KEY) {
				if(fuelCollision){
					boosterUp = false;
					policeUp = false;
				}
			}

		}
	}

	private void loadImages() {
		try {

			for (int i = 0; i < 3; i++) {
				// Top road strips are scaled to full width and 26% of the height. The bottom strip
				// below gets the other 74%, so together they fill the screen.
				roadUp[i] = Image.createImage("/res/game/bg/roadBgUp" + i + ".png");
				roadUp[i] = CommanFunctions.scale(roadUp[i], WW, HH * 26 / 100);
			}
			roadDown = Image.createImage("/res/game/bg/roadBgDown.png");
			bridgeBg = Image.createImage("/res/game/bg/bridge.png");

			blast = Image.createImage("/res/game/blast.png");

			for (int i = 0; i < 3; i++) {
				carDown[i] = Image.createImage("/res/game/other/carDown" + i + ".png");
				carUp[i] = Image.createImage("/res/game/other/carUp" + i + ".png");
			}

			boost = Image.createImage("/res/game/boost.png");
			
			// The boost image holds two frames side by side, and drawLifeBar alternates between
			// them.
			boostSprite = new Sprite(boost, boost.getWidth() / 2,
					boost.getHeight());

			// Car images 0 and 2 are scaled to 9% by 29% of the screen, and image 1 to 7% by 16%.
			// setData uses the height of image 1 for wrapping.
			carDown[0] = CommanFunctions.scale(carDown[0], WW * 9 / 100,
					HH * 29 / 100);
			carDown[2] = CommanFunctions.scale(carDown[2], WW * 9 / 100,
					HH * 29 / 100);

			carDown[1] = CommanFunctions.scale(carDown[1], WW * 7 / 100,
					HH * 16 / 100);

			carUp[0] = CommanFunctions.scale(carUp[0], WW * 9 / 100,
					HH * 29 / 100);
			carUp[2] = CommanFunctions.scale(carUp[2], WW * 9 / 100,
					HH * 29 / 100);

			carUp[1] = CommanFunctions.scale(carUp[1], WW * 7 / 100,
					HH * 16 / 100);

			back = Image.createImage("/res/game/button/b_back.png");
			pause = Image.createImage("/res/game/button/b_pause.png");
			resume = Image.createImage("/res/game/button/b_resume.png");
			retry = Image.createImage("/res/game/button/b_tryagain.png");
			next = Image.createImage("/res/game/button/b_next.png");

			carSelection = Image
					.createImage("/res/levelSelecton/carSelection.png");
			bike1Selection = Image
					.createImage("/res/levelSelecton/bike1Selection.png");
			bike2Selection = Image
					.createImage("/res/levelSelecton/bike2Selection.png");

			city1Selection = Image
					.createImage("/res/levelSelecton/city1Selection.png");
			city2Selection = Image
					.createImage("/res/levelSelecton/city2Selection.png");
			city3Selection = Image
					.createImage("/res/levelSelecton/city3Selection.png");

			gamePaused = Image.createImage("/res/game/paused.png");
			boostIcon = Image.createImage("/res/game/booster.png");

			gamePaused = CommanFunctions.scale(gamePaused, WW * 25 / 100,
					HH * 13 / 100);

			roadDown = CommanFunctions.scale(roadDown, WW, HH * 74 / 100);

			// On screens 240 pixels high, the bridge image is used at its own size. Otherwise it
			// is scaled to half the width and the full height.
			if(HH !=240){
			bridgeBg = CommanFunctions.scale(bridgeBg, WW * 50
					/ 100, HH);	
			}

			// On screens narrower than 240, buttons shrink to 10% by 17%. The blast strip becomes
			// seven frames, each 11% wide: on a 176-wide screen that is 19 × 7 = 133.
			if (WW < 240) {
			
				back = CommanFunctions.scale(back, WW * 10 / 100,
						HH * 17 / 100);
				pause = CommanFunctions.scale(pause, WW * 10 / 100,
						HH * 17 / 100);
				boostIcon = CommanFunctions.scale(boostIcon, WW * 10 / 100,
						HH * 17 / 100);
						
				resume= CommanFunctions.scale(resume, WW * 10 / 100,
						HH * 17 / 100);
				
				retry= CommanFunctions.scale(retry, WW * 10 / 100,
						HH * 17 / 100);
				
				next= CommanFunctions.scale(next, WW * 10 / 100,
						HH * 17 / 100);
				blast = CommanFunctions.scale(blast, WW*11/100*7, HH * 20 / 100);
			}
			

		} catch (Exception e) {
			// A failed load is only printed, and any image not yet assigned stays null.
			e.printStackTrace();
		}
	}

	/**
	 * Draw background.
	 * 
	 * @param g
	 *            Graphic object
	 */
	private void drawBackground(Graphics g) {
		// Two copies of the road, at bgX1 and bgX2, give an unbroken scroll. Player, cars, police
		// and blast come next, then the bridge and its cars are drawn on top.
		g.drawImage(roadUp[bgChanger], bgX1, 0, 0);
		g.drawImage(roadDown, bgX1, roadUp[bgChanger].getHeight(), 0);
		g.drawImage(roadUp[bgChanger], bgX2, 0, 0);
		g.drawImage(roadDown, bgX2, roadUp[bgChanger].getHeight(), 0);
		drawPlayer(g);
		drawOtherCar(g);
		drawPolice(g);
		drawBlast(g);
		
		g.drawImage(bridgeBg, bridgeMovement, 0, 0);
		g.drawImage(carDown[carChanger1], bridgeMovement
				+ bridgeBg.getWidth() / 4 + 10, downBg, 0);
		g.drawImage(carUp[carChanger2], bridgeMovement+ bridgeBg.getWidth()
				   - (carUp[1].getWidth() + 20), upBg, 0);
		setPosition();
		
		advertisements.drawAdds(g, 0, 0);
		advertisements.setShowFullScreenAdd(false);
	}

	private void setPosition() {
		// A copy that has moved one screen width off the left jumps right by two road widths (2 ×
		// WW after scaling). This keeps the copies WW apart, since both move by the same speed.
		if (bgX1 <= -WW) {
			bgX1 += roadUp[bgChanger].getWidth() * 2;
		}

		if (bgX2 <= -WW) {
			bgX2 += roadUp[bgChanger].getWidth() * 2;
		}
	}

	private boolean timer;

	private boolean startTimer;

	private void run() {
		new Thread(new Runnable() {
			public void run() {
				// sleep is read on every pass, so a crash's 200 ms delay slows the game until
				// afterCollision sets it back to 50.
				while (timer) {
					try {
						Thread.sleep(sleep);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (startTimer) {
						if (screen == gameScreen) {

							update();
						}
						repaint();
					}

				}
			}
		}).start();
	}




	private void drawOtherCar(Graphics g) {
		for (int i = 0; i < maxCarObj; i++) {
			if (oc[i] != null) {
				oc[i].doPaint(g);
				// A car more than 100 pixels past the left edge is dropped, and generateOtherCar
				// refills the empty slots.
				if (oc[i].getXCord() < -100) {
					oc[i] = null;
					generateOtherCar();
				}
			}
		}
	}

	/**
	 * Generate other cars.
	 */
	private void generateOtherCar() {
		// Fills every empty slot among the first maxCarObj. The slot that matches the random index
		// gets a car built with false, and all the others with true.
		int random = CommanFunctions.random(0, 4);
		for (int i = 0; i < maxCarObj; i++) {

			if (oc[i] == null) {
				if (i == random) {
					oc[i] = new OtherCar(this, WW, HH, false);

				} else if (oc[i] == null) {
					oc[i] = new OtherCar(this, WW, HH, true);

				}
			}
		}
	}

	private void generatePolice() {
		// Both police cars are created only if their slots are empty; reset() moves them back
		// instead of making new ones.
		for (int i = 0; i < 2; i++) {
			if (pl[i] == null) {
				pl[i] = new Police(this, WW, HH);
			}
		}
	}

	/**
	 * Draw police cars.
	 * 
	 * @param g
	 *            Graphic object
	 */
	private void drawPolice(Graphics g) {
		for (int i = 0; i < 2; i++) {
			if (pl[i] != null) {
				pl[i].doPaint(g);

			}
		}

	}

	int getRoadHeight() {
		return roadUp[bgChanger].getHeight();
	}

	private void collision(Graphics g) {

		for (int i = 0; i < maxCarObj; i++) {
			if (oc[i] != null && player != null && oc[i].getSprite()!= null && player.playerSprite[player.playerChanger] != null) {
				// Pixel-level hit with a car. The car is marked and hidden, the police chase
				// starts, ticks slow to 200 ms and the blast restarts at frame 0.
				if (player.playerSprite[playerSelection][player.playerChanger]
						.collidesWith(oc[i].imgSprite, true)) {
					oc[i].carCollision = true;
					oc[i].imgSprite.setVisible(false);
					policeUp = true;
					sleep = 200;
					blastAnimation = true;
					frameIndex = 0;
				}
			}
			// Touching a car's boost pickup fills the meter to a quarter of the width and hides
			// that pickup.
			if(oc[i] != null && player.playerSprite[playerSelection][player.playerChanger]
					.collidesWith(oc[i].boostSprite[oc[i].changer], true)){
				
				boostWidth = WW / 4;
				fuelCollision = true;
				oc[i].boostSprite[oc[i].changer].setVisible(false);
			}
		}
	}

	private void collideCar() {
		for (int i = 0; i < maxCarObj; i++) {
			if (oc[i] != null) {
				// A crashed car is held at speed zero until drawBlast ends its explosion.
				if (oc[i].carCollision) {
					oc[i].setSpeed(0);
				}
			}
		}
	}

	public void drawBlast(Graphics g) {
		for (int i = 0; i < maxCarObj; i++) {
			if (oc[i] != null) {
				if (oc[i].carCollision) {
					// The blast sits at the crashed car and moves one frame per paint. After frame
					// 6 the car goes back to normal. frameIndex is shared, so crashes at the same
					// time share one counter.
					blastSprite.setRefPixelPosition(oc[i].xCord, oc[i].yCord-5);
					blastSprite.setFrame(frameIndex);
					blastSprite.paint(g);
					if (frameIndex < 6) {
						frameIndex++;
					} else {
						afterCollision(i);
						oc[i].carCollision = false;
					}
				}
			}
		}
	}

	/**
	 * Resets the race state, but leaves screen and isPaused as they are.
	 */
	void reset() {
		setData();
		for (int i = 0; i < maxCarObj; i++) {
			if (oc[i] != null) {
				oc[i].setPos();
			}
		}
		for (int i = 0; i < 2; i++) {
			if (pl[i] != null) {
				pl[i].setPos();
			}
		}
		policeUp = false;
		moveCordX = 0;
		maxCarObj = 2;
		frameIndex = 0;
	}

	private void afterCollision(int i) {
		// Sets the normal 50 ms tick again and gives the car the current race speed.
		sleep = 50;
		oc[i].carCollision = false;
		oc[i].setSpeed(speed);
		frameIndex = 0;
	}

	public void drawLifeBar(Graphics g){
		
		g.setColor(0xFFFFFF);
		// The white line is about half the width long, and the progress marker at moveCordX runs
		// along it toward WW/2, where the race ends.
		g.fillRect(1, 1, moneyWidth - 2, 2);
		g.setColor(200,100,200);
		g.fillRect(moveCordX, 1, 5, 5);
		g.setColor(200,100,100);
		// Red boost meter in the right quarter, shrinking as boostWidth drains.
		g.fillRect(WW-WW/4,1, boostWidth -2, 9);
	
		//for drawing the boost coin
		if(fuelCollision && boosterUp){
			boostSprite.setRefPixelPosition(boostX, boostY);
			boostSprite.setFrame(index);
			boostSprite.paint(g);
	
			// Alternates the boost sprite between frames 0 and 1 on each paint.
			if(index < 1){		  
				index++;	
			}else{
				index =0;
			}
		}		
	}
	
	/**
	 * Stops the music, marks the result as a loss and shows the ad screen first.
	 */
	void callGameOver(){
		
		handleSound(1);
		skipAction = 2;
		screen = fullAdScreen;
	}

	public void handleSound(int n) {
		// Does nothing unless the main canvas has sound turned on. 1 stops the sound and 2 starts
		// it with -1.
		if (md.mainCanvas.soundPlay) {
			if (n == 1) {
				soundHandler.stopSound();
			} else if (n == 2) {
				soundHandler.playSound(-1);
			}
		}
	}

	//Method is for asha only
	public void commandAction(Command c, Displayable d) {
        
		// The BACK command acts like the right soft key.
		if(c == backCommand){
    		keyPressed(Constants.RIGHT_SOFT_KEY);
    	}
    }

	public void advertisementsCallBack(int i) {
		// Called by the ad layer, or by paint when there is no full-screen ad. skipAction 1 shows
		// the win screen and 2 the lose screen. The -1 afterwards makes any repeat callback leave
		// the screen unchanged.
		if(skipAction == 1){
		screen = winScreen;
		}else if (skipAction == 2){
			screen = loseScreen;
		}
		skipAction = -1;
	}

	public void doRepaint() {
		repaint();
	}

}
