/*
 * Wraps one MMAPI Player. loadSound closes any previous player and builds, realizes and prefetches
 * a new one from a resource. playSound restarts it at full volume while isSound is 1, and
 * stopSound halts it. Each method catches its exceptions, so playing before any load does nothing.
 */
package com.selneVia;

import com.game.SuperRace;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * the class which handles sound operation
 */
public class SoundHandler {
SuperRace md;
Player player;
VolumeControl vc;
InputStream startingTune;
byte[] startingBytes;
int crossedbullet=0;
public int isSound;

    public SoundHandler(SuperRace md)
    {
        this.md=md;
        isSound=1;
        
    }
    public void playSound(int loop){
        
        if(isSound==1){        
            try{
        vc = (VolumeControl)player.getControl("VolumeControl" );
        vc.setLevel(100);
                        // Stopping first is needed because a started Player rejects setLoopCount;
                        // start then resumes from where it stopped.
                        player.stop();
                        player.setLoopCount(loop); 
                        player.start();
               
            }catch(Exception e){
            }
        }
    }
    
    
    public void stopSound(){
        try{            
            player.stop();
        }catch(Exception e){
        }
    }

    public void loadSound(String resourcePath,int type){
        try{
            String contentType="";
            // Any other type passes an empty content type.
            if(type==1) contentType="audio/amr";
			else if(type==2) contentType="audio/mp3";
            if(player!=null) player.close();
            player = Manager.createPlayer( getClass().getResourceAsStream(resourcePath),contentType );
            player.setLoopCount(1);
            player.realize();
            player.prefetch();
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
}
