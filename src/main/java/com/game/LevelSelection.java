/*
 * Shows three tiles side by side, moves a highlight over them by key or tap, and on OK advances
 * the shared canvas state. On the mode screen a choice sets canvas.playerSelection and opens the
 * bike or car level screen; on either level screen it sets canvas.bgChanger, plays sound 2 and
 * opens the game screen. The static level limits which tiles can be highlighted and which get the
 * lock overlay. Progress is stored through Configuration under a key picked from canvas.screen, so
 * setLevel and getLevel act on whichever screen is current.
 */
package com.game;

import com.selneVia.Configuration;
import com.selneVia.MainGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection
{
  int WW,HH;
  GameCanvas canvas;
  Image choice[];
  Image selection;
  Image lock;
  public static int level=1;
   int levelConst;
   int len;
  public LevelSelection(int WW,int HH,GameCanvas canvas,Image p1,Image p2,Image p3)
  {
      
    this.WW = WW;
    this.HH = HH;
    this.canvas = canvas;
    choice = new Image[3];
    try {
      choice[0] = p1;
      choice[1] = p2;
      choice[2] = p3;
      // Tiles, highlight and lock are all scaled to one box, 24% of the width by 28% of the
      // height, so the overlays cover a tile exactly; 240x320 gives 57x89.
      choice[0] = CommanFunctions.scale(choice[0], (WW*24/100), (HH*28/100));
      choice[1] = CommanFunctions.scale(choice[1], (WW*24/100), (HH*28/100));
      choice[2] = CommanFunctions.scale(choice[2], (WW*24/100), (HH*28/100));
      selection = Image.createImage("/res/levelSelecton/select.png");
      lock = Image.createImage("/res/levelSelecton/lock.png");
      selection = CommanFunctions.scale(selection, (WW*24/100), (HH*28/100));
      lock = CommanFunctions.scale(lock, (WW*24/100), (HH*28/100));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Saves level if it beats the stored value, then reads it back, so level ends as the larger of
    // the two when canvas.screen is one of the three screens checked.
    setLevel();
    level  =getLevel();
    levelConst=WW*7/100;
  }
void doPaint(Graphics g)
{
  if(canvas.modeScreen==canvas.screen)
  len=2;
  else len = 3;
  g.drawImage(MainGameCanvas.gameBg, 0, 0, 0);
  g.setColor(255, 255, 255);
  for (int i = 0; i < 3; i++)
  {
    // Tile i starts at levelConst*(i+1) + i*width, centred vertically; with WW 240 (gap 16, width
    // 57) the tiles start at x 16, 89 and 162, and pointerPressed tests the same boxes.
    g.drawImage(choice[i], levelConst*(i + 1) +i * choice[i].getWidth(), HH / 2 - choice[i].getHeight()/ 2, 0);
    if (i == selectedIndex) {
      g.drawImage(selection, levelConst*(i + 1) +i * choice[i].getWidth(), HH / 2 - choice[i].getHeight()/ 2, 0);
    }
    // With level 1 only tile 2 is locked.
    if(i>level)
    {
      g.drawImage(lock, levelConst*(i + 1) +i * choice[i].getWidth(), HH / 2 - choice[i].getHeight()/ 2, 0);
      g.setColor(255, 255, 255);
      g.drawString("Unlock",levelConst*(i + 1) +i * choice[i].getWidth(), HH / 2 - choice[i].getHeight()/ 2, 0);
    }
  }
}
int selectedIndex;
protected void keyPressed(int keyCode)
{

  if (keyCode == Constants.LEFT_KEY)
  {
    if (selectedIndex > 0) {
      selectedIndex--;
    }
  }
  else if (keyCode == Constants.RIGHT_KEY)
  {
    // RIGHT stops at level and LEFT at 0, so the highlight never rests on a locked tile.
    if (selectedIndex < level) {
      selectedIndex++;
    }
  }
  else if (keyCode == Constants.OK_KEY)
  {
  
    // The target depends on both the tile and the current screen: on the mode screen tiles 0 and 1
    // open the bike level screen and tile 2 the car level screen; on either level screen the tile
    // index becomes bgChanger.
    if (selectedIndex <= level)
    {
      if (selectedIndex == 0)
      {
          if(canvas.screen==canvas.modeScreen)
          {
            canvas.screen = canvas.bikeLevelScreen;
            canvas.playerSelection=0;
          }
          else if(canvas.screen==canvas.bikeLevelScreen)
          {
              canvas.screen = canvas.gameScreen;  
               canvas.handleSound(2);
              canvas.bgChanger=0;      
          }
          else if(canvas.screen==canvas.carLevelScreen)
          {
             canvas.screen = canvas.gameScreen;  
              canvas.handleSound(2);
             canvas.bgChanger=0;   
          }
      } 
      else if (selectedIndex == 1) 
      {
          if(canvas.screen==canvas.modeScreen)
          {
            canvas.screen = canvas.bikeLevelScreen;
            canvas.playerSelection=1;
          }
          else if(canvas.screen==canvas.bikeLevelScreen)
          {
              canvas.screen = canvas.gameScreen;  
              canvas.handleSound(2);
              canvas.bgChanger=1;      
          }
          else if(canvas.screen==canvas.carLevelScreen)
          {
             canvas.screen = canvas.gameScreen; 
              canvas.handleSound(2);
             canvas.bgChanger=1;   
          }
      } 
      else if (selectedIndex == 2) 
      {

          if(canvas.screen==canvas.modeScreen)
          {
              canvas.screen = canvas.carLevelScreen;
               canvas.playerSelection=2;
          }
          else if(canvas.screen==canvas.bikeLevelScreen)
          {
              canvas.screen = canvas.gameScreen;   
              canvas.handleSound(2);
              canvas.bgChanger=2;     
          }
          else if(canvas.screen==canvas.carLevelScreen)
          {
              canvas.screen = canvas.gameScreen;   
              canvas.handleSound(2);
           canvas.bgChanger=2;   
          }
      }
      }
      
    
    // Runs after canvas.screen may have changed, so the level is saved under the new screen's key.
    setLevel();
  }
}

void pointerPressed(int x, int y)
{
  for (int i = 0; i < 3; i++)
  {
    // Bounds are strict, so a tap exactly on an edge misses, and at most one tile can match.
    if (y > HH / 2 - choice[i].getHeight()/ 2 && y < HH / 2 + choice[i].getHeight()/ 2 && x >levelConst*(i + 1) + i * choice[i].getWidth() && x < levelConst*(i + 1) +i * choice[i].getWidth() + choice[i].getWidth())
    {
      selectedIndex = i;
      keyPressed(Constants.OK_KEY);
    }
  }
 
}
public void setLevel()
{
    // Writes only when the in-memory level is higher, so stored progress never drops; a screen
    // other than the three writes nothing.
    if(level>getLevel())
    {
        if(canvas.screen==canvas.modeScreen)
          Configuration.Set("levelm",level+"");
        else if(canvas.screen==canvas.bikeLevelScreen)
            Configuration.Set("levelb",level+"");
            else if(canvas.screen==canvas.carLevelScreen)
            Configuration.Set("levelc",level+"");
    }
}
public int getLevel()
{
    int localLevel=0;
    String s="";
    if(canvas.screen==canvas.modeScreen)
        s=Configuration.Get("levelm");
    else if(canvas.screen==canvas.bikeLevelScreen)
        s=Configuration.Get("levelb");
    else if(canvas.screen==canvas.carLevelScreen)
        s=Configuration.Get("levelc");
    else s=Configuration.Get("levelm");
    // Missing or empty gives 0; a non-numeric value makes Integer.parseInt throw
    // NumberFormatException out of here.
    if(s!=null && s.length()>0)
        localLevel=Integer.parseInt(s);
        return localLevel;
}
}
