/*
 * Creates one roadside object past the right edge and moves it left by a fixed step on every
 * paint. With carGeneration it shows a car picture; otherwise a random pick shows an obstacle
 * picture or two boost frames drawn in turn. setPos fixes the start position and speed from the
 * canvas's road top and current speed.
 */
package com.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class OtherCar {

    private GameCanvas canvas;
    private int WW;
    private int HH;
    int xCord;
    int yCord;
    Image img;
    Image boost[];
    Sprite imgSprite;
    Sprite boostSprite[];
    boolean carGeneration;
    int random;
    int y2;
    int carSpeed;
    int changer;
    boolean carCollision;

    public OtherCar(GameCanvas canvas, int WW, int HH, boolean carGeneration) {
        this.canvas = canvas;
        this.WW = WW;
        this.HH = HH;
        this.carGeneration = carGeneration;
        boost = new Image[2];
        try {
            if (carGeneration) {
                img = Image.createImage("/res/game/other/otherCar" + CommanFunctions.random(0, 3) + ".png");
                imgSprite = new Sprite(img);
            } else {
                // When random is 1 no picture is loaded, so img and imgSprite stay null and
                // doPaint uses the boost frames.
                random = CommanFunctions.random(0, 2);
                if (random == 0) {
                    img = Image.createImage("/res/game/obst00.png");
                    imgSprite = new Sprite(img);
                } else if (random == 1) {
                }
            }
            for (int i = 0; i < 2; i++) {
                boost[i] = Image.createImage("/res/game/obst1" + i + ".png");
            }
            boostSprite = new Sprite[]{new Sprite(boost[0]), new Sprite(boost[1])};
        } catch (Exception e) {
            e.printStackTrace();
        }
        setPos();
    }

    void setPos() {
        int y1 = canvas.getRoadHeight();
        if (img != null) {
            y2 = HH - img.getHeight();
        } else {
            // Uses the boost frame height when img is null, keeping the object's bottom on screen.
            y2 = HH - boost[0].getHeight();
        }
        yCord = CommanFunctions.random(y1, y2);
        xCord = WW + CommanFunctions.random(0, 400);
        // Speed is copied once; later changes to canvas.speed reach this object only through
        // setSpeed.
        carSpeed = canvas.speed;
    }

    public void doPaint(Graphics g) {
        if (random == 1 && !carGeneration) {
            boostSprite[changer].setRefPixelPosition(xCord, yCord);
            boostSprite[changer].paint(g);
        } else {
            imgSprite.setRefPixelPosition(xCord, yCord);
            imgSprite.paint(g);
        }
        // changer goes 0, 1, 0, 1 on successive paints, so the boost frames alternate every frame.
        if (changer < 1) {
            changer++;
        } else {
            changer = 0;
        }
        // After carCollision is set the object stops moving but is still drawn.
        if (!carCollision) {
            xCord -= carSpeed;
        }
    }

    public int getXCord() {
        return xCord;
    }

    public Sprite getSprite() {
        // Returns null for an object showing the boost frames, since imgSprite is never made for
        // it.
        return imgSprite;
    }

    public void setSpeed(int n) {
        carSpeed = n;
    }

    public void setXCord(int n) {
        xCord = n;
    }
}
