/*
 * Places a police car and bike off the left edge at random road heights, then moves them right
 * with up() or back left with down(), 2 px per call. Reaching the player's column ends the game.
 */
package com.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Police {
    GameCanvas canvas;
    int WW,HH;
    Image car,bike;
    Sprite carSprite,bikeSprite;
    int bikeX,bikeY,carX,carY,y2;
    private int policeSpeed=0;
    public Police(GameCanvas canvas,int WW,int HH)
    {
      this.canvas=canvas;
      this.WW=WW;
      this.HH=HH;
      try {
       car=Image.createImage("/res/game/other/policeCar.png");                
       bike=Image.createImage("/res/game/other/policeBike.png");
      } catch (Exception e) {
      e.printStackTrace();
      }
      carSprite=new Sprite(car);
      bikeSprite=new Sprite(bike);
      setPos();
    }
    void setPos()
    {
        // Each vehicle starts between its own width and 100 px left of the screen.
        carX=-CommanFunctions.random(car.getWidth(), 100);
        bikeX=-CommanFunctions.random(bike.getWidth(), 100);
        int y1=canvas.getRoadHeight();
        // Both vehicles use the car's height for the bottom limit.
        y2=HH-car.getHeight();
        bikeY=CommanFunctions.random(y1, y2);
        carY=CommanFunctions.random(y1, y2);
        policeSpeed=4;
    }
    void doPaint(Graphics g)
    {
        carSprite.setRefPixelPosition(carX, carY);
        carSprite.paint(g);
        bikeSprite.setRefPixelPosition(bikeX, bikeY);
        bikeSprite.paint(g);
    }
    public void up()
    {
        // The limit WW/4 - car width/2 lines up with the player's x from Player.setPos; once at or
        // past it, each call runs callGameOver, up to twice per call, and the bike check also uses
        // the car width.
        if(carX<((WW/4)-car.getWidth()/2))
                carX+=policeSpeed/2;
        else
            canvas.callGameOver();
        if(bikeX<((WW/4)-car.getWidth()/2))
                bikeX+=policeSpeed/2;
        else
            canvas.callGameOver();
    }
    public void down()
    {
        // Retreat stops once a vehicle is a full width off the left edge.
        if(carX>-car.getWidth())
            carX-=policeSpeed/2;
        if(bikeX>-bike.getWidth())
            bikeX-=policeSpeed/2;
    }
}
