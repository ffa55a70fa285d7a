/*
 * Runs the main menu and its sub-screens, and the screen field selects what paint draws and how
 * input is read. Touch devices get a button layout whose hit boxes in pointerPressed mirror
 * drawTouchMenu. Key devices get a five-row list driven by selectedIndex. Help and about are
 * reached through a full-screen ad: skipAction stores the destination, screen becomes
 * fullAdScreen, and advertisementsCallBack switches to that destination. The Advertisements
 * instance is shared, gets every tap, and takes the up and down keys whenever focus leaves the
 * list.
 */
package com.selneVia;

import com.game.CommanFunctions;
import com.game.Constants;
import com.game.SuperRace;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements CommandListener,AdvertisementsListner{

    int SW, SH;
    Image help;
    Image playBtn;
    Image moreAppBtn;
    Image settingBtn;
    Image aboutBtn;
    Image soundOn;
    Image soundOff;
    Image helpBtn;
    Image menuBg;
    Image select;
    Image highScore;
    public static Image exit;
    public static Image back;
    public static Image gameBg;
    public static Image settingBg; 
    /**
     * Screen codes are 0 menu, 1 help, 2 about, 3 settings and 5 full-screen ad.
     */
    private int screen = 0;
    private int menuScreen = 0;
    private int helpScreen = 1;
    private int aboutScreen = 2;
    private int settingScreen = 3;
    private int fullAdScreen=5;
    SuperRace md;
    public boolean isTouch;
    public Font f1;
	Image menu[];
	int selectedIndex;
	int menuY;
	int moreX;
	private Advertisements advertisements;
	/**
	 * Destination once the full-screen ad ends: 1 help, 2 about, -1 none. advertisementsCallBack
	 * reads it and resets it.
	 */
	private int skipAction=-1;
	private Command backCommand;
	public boolean soundPlay;
	int YhighScore;
	/**
	 * Only tracks toggle parity for soundPlay: 1 turns sound on, 2 turns it off and resets to 0;
	 * soundPlay starts false.
	 */
	int count;

    public MainGameCanvas(SuperRace md) {
        setFullScreenMode(true);
        this.md = md;
        SW = getWidth();
        SH = getHeight();
		menu = new Image[5];
		// Rows are spaced 15% of the height apart while each row image is 13% tall. With SH 320,
		// the step is 48 and the row height 41, so the first row top is 80-41=39, then 87, 135,
		// 183 and 231.
		menuY=SH*15/100;
		moreX=SW*12/100;
		// This canvas is passed as listener, and its callback drives the help and about
		// transitions.
		advertisements= Advertisements.getInstanse(md,SW,SH,this,this,SuperRace.isRFWP);
        try {
            gameBg = Image.createImage("/res/game/gameBg.png");
			playBtn= Image.createImage("/res/game/button/b_play.png");
			settingBtn= Image.createImage("/res/game/button/b_settings.png");
			aboutBtn= Image.createImage("/res/game/button/b_info.png");
			helpBtn= Image.createImage("/res/game/button/b_help.png");
			soundOn= Image.createImage("/res/game/button/b_sound.png");
			soundOff= Image.createImage("/res/game/button/b_sound_off.png");
			moreAppBtn= Image.createImage("/res/game/button/moreApp1.png");
			menuBg =Image.createImage("/res/menu/menuBg.png");
			
			back=Image.createImage("/res/game/button/b_back.png");
			exit=Image.createImage("/res/game/button/b_exit.png");
			back=CommanFunctions.scale(back,SW*10/100,SH*17/100);
			menuBg=CommanFunctions.scale(menuBg,SW*94/100,SH*13/100);
			select =Image.createImage("/res/menu/select.png");
			select=CommanFunctions.scale(select,SW*94/100,SH*13/100);
			settingBg=Image.createImage("/res/game/settingBg.png");
			settingBg=CommanFunctions.scale(settingBg,SW*43/100,SH*30/100);
           gameBg = CommanFunctions.scale(gameBg, SW, SH);
		   // Row labels come from 1.png to 5.png, and each index matches selectedIndex and the OK
		   // actions in keyPressed.
		   for(int i=0;i<5;i++){
			   menu[i]=Image.createImage("/res/menu/"+(i+1)+".png");
			   menu[i]=CommanFunctions.scale(menu[i], SW*94/100, SH*13/100);
		   }
           highScore = Image.createImage("/res/menu/highScore.jpg");
           help = Image.createImage("/res/menu/help.jpg");
           help = CommanFunctions.scale(help, SW, SH);
           highScore = CommanFunctions.scale(highScore, SW*75/100, SH*80/100);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
		// When this SuperRace device check is true, a BACK command is used instead, and paint and
		// drawTouchMenu skip the drawn back and exit buttons.
		if(SuperRace.isNokiaAsha501()){
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

        isTouch = hasPointerEvents();
        f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        
    }

    protected void paint(Graphics g) {
		// The listener is re-registered every frame because the Advertisements instance is shared.
		advertisements.setAdvertisementsListner(this);
		if(screen==menuScreen){
            g.drawImage(gameBg, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
           if(isTouch) drawTouchMenu(g);
            else{
                    for(int i=0;i<5;i++){
                            g.setColor(255, 255, 255);
                            // The highlighted row swaps the plain row background for select, and
                            // the label is drawn on top either way.
                            if(i==selectedIndex) g.drawImage(select, (SW/2)-(menuBg.getWidth()/2), (SH/4 - menuBg.getHeight())+(menuY*i), 0);
                            else g.drawImage(menuBg, (SW/2)-(menuBg.getWidth()/2), (SH/4 - menuBg.getHeight())+(menuY*i), 0);
                            g.drawImage(menu[i],(SW/2)-(menuBg.getWidth()/2), (SH/4 - menuBg.getHeight())+(menuY*i),0);
                    }
            }
		}else if(screen==settingScreen){
			g.drawImage(gameBg, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowBottomAdd(false);
			advertisements.setShowFullScreenAdd(false);
			g.drawImage(settingBg, (SW/2)-(settingBg.getWidth()/2),(SH/2)- (settingBg.getHeight()/2), 0);
			g.drawImage(exit,((SW/2)+(settingBg.getWidth()/2)-20),(SH/2)-(settingBg.getHeight()/2)-20,0);
			if(soundPlay) g.drawImage(soundOn, (SW/2)-soundOn.getWidth()-30, (SH/2)-(soundOn.getHeight()/2), 0);
			else g.drawImage(soundOff, (SW/2)-soundOn.getWidth()-30, (SH/2)-(soundOn.getHeight()/2), 0);
			g.drawImage(aboutBtn, (SW/2)+(soundOn.getWidth()/2)+15, (SH/2)-(soundOn.getHeight()/2), 0);
			g.drawImage(helpBtn, (SW/2)-(soundOn.getWidth()/2), (SH/2)-(soundOn.getHeight()/2), 0);
			}else if(screen==helpScreen){
            g.drawImage(help, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if(!SuperRace.isNokiaAsha501()) g.drawImage(back, SW-back.getWidth(), SH-back.getHeight(), 0);
            } else if(screen==aboutScreen){
            g.drawImage(gameBg, 0, 0, 0);
            g.drawImage(highScore,SW/2,SH/2,Graphics.VCENTER | Graphics.HCENTER);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if(!SuperRace.isNokiaAsha501())  g.drawImage(back, SW-back.getWidth(), SH-back.getHeight(), 0);
           }
		// This is a separate if: screen 5 matches none of the branches above, so only the ad is
		// drawn. If drawFullScreenAdd returns false, the callback runs directly, as for a skipped
		// ad, and opens the pending destination.
		if(screen==fullAdScreen){
			advertisements.setAddSelectedColor(0xff009df4);
			advertisements.setShowFullScreenAdd(true);
			boolean b=advertisements.drawFullScreenAdd(g);
			if(!b) advertisementsCallBack(Advertisements.skipAddCode);
		}
		// Asks for another repaint after every frame, so the canvas redraws continuously.
		repaint();



    }
    
    public void drawTouchMenu(Graphics g){
		g.drawImage(playBtn,(SW/2)-(playBtn.getWidth()/2), (SH/2)-(playBtn.getHeight()/2), 0);
		// Settings and exit share the right column at SW*3/4, one a quarter of the way down and
		// the other three quarters down; exit is centred using the settings button height.
		g.drawImage(settingBtn, SW-(SW/4), (SH/4)-(settingBtn.getHeight()/2), 0);
		g.drawImage(moreAppBtn, moreX, (SH/4)-(moreAppBtn.getHeight()/2), 0);
		if(!SuperRace.isNokiaAsha501()) g.drawImage(exit, SW-(SW/4), SH-(SH/4)-(settingBtn.getHeight()/2), 0);
       }

 
    protected void pointerPressed(int x,int y){
		if(screen==menuScreen){
			// Bounds are strict, so a tap exactly on an edge misses.
			if(x>((SW/2)-(playBtn.getWidth()/2)) && x<(SW/2)+(playBtn.getWidth()/2)){
				if(y>(SH/2)-(playBtn.getHeight()/2) && y<(SH/2)+(playBtn.getHeight()/2)){
					// Puts the game canvas into mode selection before switching to it.
					md.canvas.screen = md.canvas.modeScreen;
					md.callGameCanvas();
			  }
			}else if(x>moreX && x<moreX+moreAppBtn.getWidth()){
				if(y>(SH/4)-(moreAppBtn.getHeight()/2) && y<(SH/4)+(moreAppBtn.getHeight()/2)){
					md.iOpenUrl("http://apps.example/moreApp/smfa.html");
				}
			}else if(x>SW-(SW/4) && x<(SW-(SW/4)+settingBtn.getWidth())){
				if(y>(SH/4)-(settingBtn.getHeight()/2) && y<(SH/4)+(settingBtn.getHeight()/2)){
					screen=settingScreen;
				}else if(y>(SH-(SH/4))-(settingBtn.getHeight()/2) && y<(SH-(SH/4))+(settingBtn.getHeight()/2)){
					md.midStop();
                }
			}
		}else if(screen==settingScreen){
			// The close box runs from the exit icon's left edge to 60 px right, and 20 px either
			// side of the panel's top edge.
			if(x>(SW/2)+(settingBg.getWidth()/2)-20 && x<(SW/2)+(settingBg.getWidth()/2)+40){
				if(y>(SH/2)-(settingBg.getHeight()/2)-20 && y<(SH/2)-(settingBg.getHeight()/2)+20){
					screen=menuScreen;
				}
		    }else if(y>(SH/2)-(soundOn.getHeight()/2) && y<(SH/2)+(soundOn.getHeight()/2)){
					if(x>(SW/2)-soundOn.getWidth()-30 && x<(SW/2)-soundOn.getWidth()){
						count++;
						if(count==1){
							soundPlay=true;
						}
						else if(count==2){
							soundPlay=false;
							count=0;
						}
					}else if(x>(SW/2)-(soundOn.getWidth()/2) && x<(SW/2)+(soundOn.getWidth()/2)){
						selectedIndex=2;
						// keyPressed runs while screen is still settings, where OK has no branch,
						// so it only repaints; skipAction 1 routes to help after the ad.
						keyPressed(Constants.OK_KEY);
						skipAction=1;
						screen=fullAdScreen;
					}else if(x>(SW/2)+(soundOn.getWidth()/2)+15 && x<(SW/2)+soundOn.getWidth()+30){
						skipAction=2;
						screen=fullAdScreen;
						System.out.println("conlgng;lk");
						// By now screen is the ad screen, where OK has no branch, so this only
						// repaints; skipAction 2 leads to about.
						keyPressed(Constants.OK_KEY);
					}
		    }
		}
		else if(screen==helpScreen || (screen==aboutScreen && !SuperRace.isNokiaAsha501())){
                  
            if(x>(SW-back.getWidth()) && x<SW){
                    if(y>SH-back.getHeight() && y<SH){
                            // Reuses the key path, which returns help and about to the menu.
                            keyPressed(Constants.RIGHT_SOFT_KEY);
                    
                    }
            }

		} 
        // Runs on every screen after this canvas's own handling.
        advertisements.pointerPressed(x, y);
		repaint();
    }

    protected void keyPressed(int keyCode) {
		// Outside the menu, up and down only move the ad selection.
		if(screen!=menuScreen){
			if(keyCode==Constants.UP_KEY) advertisements.selectAdds(true, false);
			else if(keyCode==Constants.DOWN_KEY) advertisements.selectAdds(false, true);
		}
        if(screen == menuScreen)
        {
            if(keyCode==Constants.UP_KEY){
				// Inside the list, selectAdds gets both flags false; at index 0 or 4 the up or
				// down flag passes focus to the ads, and selectedIndex stays within 0..4.
				if(selectedIndex>0) {selectedIndex--;advertisements.selectAdds(false, false);}
			    else advertisements.selectAdds(true, false);
			} else if (keyCode == Constants.DOWN_KEY) {
                if (selectedIndex < 4) {selectedIndex++;advertisements.selectAdds(false, false);}
				else advertisements.selectAdds(false, true);
            }else if(keyCode==Constants.OK_KEY){
				// Actions by row: 0 starts the game, 1 opens the more-apps page, 2 shows the ad
				// then about, 3 the ad then help, 4 stops the app.
				if(selectedIndex==0){
					md.canvas.screen = md.canvas.modeScreen;
					md.callGameCanvas();
				}
                else if(selectedIndex==1){
					md.iOpenUrl("http://apps.example/moreApp/smfa.html");
                }
                else if(selectedIndex==2){
                	skipAction=2;
					screen=fullAdScreen;
                }
				else if ( selectedIndex == 3 ) {skipAction=1;screen=fullAdScreen;}
                
				else if(selectedIndex == 4){md.midStop();}
			}else if (keyCode == Constants.HASH_KEY) {
				  		count++;
						if(count==1){
							soundPlay=true;
						}
						else if(count==2){
							soundPlay=false;
							count=0;
						}
						
					}
		}else if(screen == aboutScreen || screen==helpScreen)
        {
            if(keyCode==Constants.RIGHT_SOFT_KEY) screen=menuScreen;
                
        }
        repaint();
    }
	public void advertisementsCallBack(int code) {		
		// The code argument is not read; with skipAction at -1 the screen stays as it is.
		if(skipAction==1) screen=helpScreen;
		else if(skipAction==2) screen=aboutScreen;
		skipAction=-1;	
	}
	public void doRepaint() {
				repaint();
	}
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
		 // Back leaves help or about for the menu through RIGHT_SOFT_KEY, and on the menu it stops
		 // the app.
		 if(screen!=menuScreen) keyPressed(Constants.RIGHT_SOFT_KEY);else md.midStop();
            } 
	}


}
