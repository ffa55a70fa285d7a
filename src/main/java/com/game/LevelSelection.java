package com.game;

import com.selneVia.Configuration;
import com.selneVia.MainGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection
{
  int WW,HH;
  GameCanvas md;
  Image plane[];
  Image selection;
  Image lock;
  public static int level=1;
   int levelConst;
   int len;
  public LevelSelection(int WW,int HH,GameCanvas md,Image p1,Image p2,Image p3)
  {
      
    this.WW = WW;
    this.HH = HH;
    this.md = md;
    plane = new Image[3];
    try {
      plane[0] = p1;
      plane[1] = p2;
      plane[2] = p3;
      plane[0] = CommanFunctions.scale(plane[0], (WW*24/100), (HH*28/100));
      plane[1] = CommanFunctions.scale(plane[1], (WW*24/100), (HH*28/100));
      plane[2] = CommanFunctions.scale(plane[2], (WW*24/100), (HH*28/100));
      selection = Image.createImage("/res/levelSelecton/select.png");
      lock = Image.createImage("/res/levelSelecton/lock.png");
      selection = CommanFunctions.scale(selection, (WW*24/100), (HH*28/100));
      lock = CommanFunctions.scale(lock, (WW*24/100), (HH*28/100));
    } catch (Exception e) {
      e.printStackTrace();
    }
    setLevel();
    level  =getLevel();
    levelConst=WW*7/100;
  }
void doPaint(Graphics g)
{
  if(md.modeScreen==md.screen)
  len=2;
  else len = 3;
  g.drawImage(MainGameCanvas.gameBg, 0, 0, 0);
  g.setColor(255, 255, 255);
  for (int i = 0; i < 3; i++)
  {
    g.drawImage(plane[i], levelConst*(i + 1) +i * plane[i].getWidth(), HH / 2 - plane[i].getHeight()/ 2, 0);
    if (i == selectedIndex) {
      g.drawImage(selection, levelConst*(i + 1) +i * plane[i].getWidth(), HH / 2 - plane[i].getHeight()/ 2, 0);
    }
    if(i>level)
    {
      g.drawImage(lock, levelConst*(i + 1) +i * plane[i].getWidth(), HH / 2 - plane[i].getHeight()/ 2, 0);
      g.setColor(255, 255, 255);
      g.drawString("Unlock",levelConst*(i + 1) +i * plane[i].getWidth(), HH / 2 - plane[i].getHeight()/ 2, 0);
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
    if (selectedIndex < level) {
      selectedIndex++;
    }
  }
  else if (keyCode == Constants.OK_KEY)
  {
  
    if (selectedIndex <= level)
    {
      if (selectedIndex == 0)
      {
          if(md.screen==md.modeScreen)
          {
            md.screen = md.bikeLevelScreen;
            md.playerSelection=0;
          }
          else if(md.screen==md.bikeLevelScreen)
          {
              md.screen = md.gameScreen;  
               md.handleSound(2);
              md.bgChanger=0;      
          }
          else if(md.screen==md.carLevelScreen)
          {
             md.screen = md.gameScreen;  
              md.handleSound(2);
             md.bgChanger=0;   
          }
      } 
      else if (selectedIndex == 1) 
      {
          if(md.screen==md.modeScreen)
          {
            md.screen = md.bikeLevelScreen;
            md.playerSelection=1;
          }
          else if(md.screen==md.bikeLevelScreen)
          {
              md.screen = md.gameScreen;  
              md.handleSound(2);
              md.bgChanger=1;      
          }
          else if(md.screen==md.carLevelScreen)
          {
             md.screen = md.gameScreen; 
              md.handleSound(2);
             md.bgChanger=1;   
          }
      } 
      else if (selectedIndex == 2) 
      {

          if(md.screen==md.modeScreen)
          {
              md.screen = md.carLevelScreen;
               md.playerSelection=2;
          }
          else if(md.screen==md.bikeLevelScreen)
          {
              md.screen = md.gameScreen;   
              md.handleSound(2);
              md.bgChanger=2;     
          }
          else if(md.screen==md.carLevelScreen)
          {
              md.screen = md.gameScreen;   
              md.handleSound(2);
           md.bgChanger=2;   
          }
      }
      }
      
    
    setLevel();
  }
}

void pointerPressed(int x, int y)
{
  for (int i = 0; i < 3; i++)
  {
    if (y > HH / 2 - plane[i].getHeight()/ 2 && y < HH / 2 + plane[i].getHeight()/ 2 && x >levelConst*(i + 1) + i * plane[i].getWidth() && x < levelConst*(i + 1) +i * plane[i].getWidth() + plane[i].getWidth())
    {
      selectedIndex = i;
      keyPressed(Constants.OK_KEY);
    }
  }
 
}
public void setLevel()
{
    if(level>getLevel())
    {
        if(md.screen==md.modeScreen)
          Configuration.Set("levelm",level+"");
        else if(md.screen==md.bikeLevelScreen)
            Configuration.Set("levelb",level+"");
            else if(md.screen==md.carLevelScreen)
            Configuration.Set("levelc",level+"");
    }
}
public int getLevel()
{
    int localLevel=0;
    String s="";
    if(md.screen==md.modeScreen)
        s=Configuration.Get("levelm");
    else if(md.screen==md.bikeLevelScreen)
        s=Configuration.Get("levelb");
    else if(md.screen==md.carLevelScreen)
        s=Configuration.Get("levelc");
    else s=Configuration.Get("levelm");
    if(s!=null && s.length()>0)
        localLevel=Integer.parseInt(s);
        return localLevel;
}
}
