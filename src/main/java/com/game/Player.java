/*
 * Draws and steers the player's vehicle, which stays at x = WW/4 and moves only vertically within
 * the road band. Key or touch input sets one of two movement flags and the pose frame; update,
 * called separately, moves by canvas.speed while a flag is set, and any release clears both. The
 * playerSprite row comes from canvas.playerSelection, which LevelSelection sets to 0, 1 or 2, and
 * the column from the current pose.
 */
package com.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    private GameCanvas canvas;
    private int WW, HH;
    /**
     * Column indices into each playerSprite row: normal, down pose, up pose.
     */
    private int player = 0;
    private int playerDown = 1;
    private int playerUp = 2;
    Image playerBike;
    Image playerBikeDown;
    Image playerBikeUp;
    Image playerBike1;
    Image playerBikeDown1;
    Image playerBikeUp1;
    Image car;
    Sprite[][] playerSprite;
    int playerChanger;
    int playerXCord;
    int playerYCord;
    private boolean left, right;

    Player(GameCanvas canvas, int WW, int HH) {
        this.canvas = canvas;
        this.WW = WW;
        this.HH = HH;
        try {
            playerBike = Image.createImage("/res/game/player/playerBike.png");
            playerBikeDown = Image.createImage("/res/game/player/playerBikeDown.png");
            playerBikeUp = Image.createImage("/res/game/player/playerBikeUp.png");
            playerBike1 = Image.createImage("/res/game/player/partnerBike.png");
            playerBikeDown1 = Image.createImage("/res/game/player/partnerBikeDown.png");
            playerBikeUp1 = Image.createImage("/res/game/player/partnerBikeUp.png");
            car = Image.createImage("/res/game/player/car.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Row 0 is the player's bike, row 1 the partner bike, row 2 the car, which uses one image
        // for all three poses, so its look does not change with keys.
        playerSprite = new Sprite[][]{{new Sprite(playerBike),
            new Sprite(playerBikeDown),
            new Sprite(playerBikeUp)},
            {new Sprite(playerBike1),
                new Sprite(playerBikeDown1),
                new Sprite(playerBikeUp1)},
            {new Sprite(car),
                new Sprite(car),
                new Sprite(car)}};
        setPos();
    }

    void setPos() {
        playerXCord = WW / 4;
        playerYCord = HH / 2;
    }

    void doPaint(Graphics g) {
        playerSprite[canvas.playerSelection][playerChanger].setRefPixelPosition(playerXCord, playerYCord);
        playerSprite[canvas.playerSelection][playerChanger].paint(g);
    }

    void update() {
        if (left) {
            // The check comes before the move, so the vehicle can pass a limit by up to one step;
            // the top limit is 20 px above the road height.
            if (playerYCord > canvas.getRoadHeight() - 20) {
                playerYCord -= canvas.speed;
            }
        } else if (right) {
            // The bottom limit uses the first bike image's height even when the car is shown.
            if (playerYCord < HH - (playerBike.getHeight() + 10)) {
                playerYCord += canvas.speed;
            }
        }
    }

    /**
     * UP sets left and DOWN sets right; each stays set until a key or pointer release.
     */
    void keyPressed(int keyCode) {
        if (keyCode == Constants.UP_KEY) {
            left = true;
            playerChanger = playerUp;
        } else if (keyCode == Constants.DOWN_KEY) {
            right = true;
            playerChanger = playerDown;
        }
    }

    void keyReleased(int keyCode) {
        // Both flags clear whatever key is released.
        if (left) {
            left = false;
        }
        if (right) {
            right = false;
        }
        playerChanger = player;
    }

    void pointerPressed(int x, int y) {
        // Only taps in the middle half of the width count, e.g. x 61 to 179 when WW is 240; the
        // upper half moves up, the lower half down, except the bottom 40 px and the exact midline.
        if (x > WW / 4 && x < WW - (WW / 4)) {
            if (y > 0 && y < HH / 2) {
                keyPressed(Constants.UP_KEY);
            } else if (y > HH / 2 && y < HH - 40) {
                keyPressed(Constants.DOWN_KEY);
            }
        }
    }

    void pointerReleased(int x, int y) {
        if (left) {
            left = false;
        }
        if (right) {
            right = false;
        }
        playerChanger = player;
    }
}
