/*
 * MIDlet entry point that copies app properties into ConfigValue, starts a full-screen ad, and
 * builds a GameCanvas and a MainGameCanvas that it later switches between on the Display.
 * Constructor order matters: readConfig must run before launchAdd, which passes
 * ConfigValue.SmIdint and OnOffPath to the ad object. startApp and pauseApp do nothing; the
 * visible screen is set only by callGameCanvas, callMainCanvas or startMainApp.
 */
package com.game;

import com.selneVia.ConfigValue;
import com.selneVia.LoadingCanvas;
import com.selneVia.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class SuperRace extends MIDlet implements FullScreenAdsObserver {
   
    public GameCanvas canvas;
    Display dis;
    MainGameCanvas mainCanvas;   
    private String ourHomePageURL = "";
   public static String isRFWP = "Yes";
    private GetFullScreenAdd getFullScreenAdd;

    public SuperRace() {
      dis =Display.getDisplay(this);  
      readConfig();
      launchAdd(); 
      initCanvas();
      
    }
    public void initCanvas()
    {
       canvas =new GameCanvas(this);
       mainCanvas=new MainGameCanvas(this);
    }
    private void launchAdd(){
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtStart();
    }
     public void midStop() {
        // Builds a new ad object each time and asks it to show its end ad.
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtEnd();
    }

    public void startApp() {
        
    }

    public void pauseApp() {
        
    }

    public void destroyApp(boolean unconditional) {
        // notifyDestroyed tells the platform the MIDlet has ended; ExisMainApp also exits through
        // here.
        notifyDestroyed();
    }
    public void callGameCanvas()
    {
        dis.setCurrent(canvas);
    }
     public void callMainCanvas()
    {
        dis.setCurrent(mainCanvas);
    }
    /*
     * NAME: iOpenUrl
     * PARAMETERES: URL of the site to open; it must start with http
     * RETURNS: Nothing
     * DESCRIPTION: Open the given URL. If the URL is empty or does not start with http, our home page URL is opened instead.
     */

    public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl " + URL);
        if ((URL.length() == 0 || !URL.startsWith("http"))) {
            URL = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + URL);
            // platformRequest hands the URL to the platform; any exception is printed, not thrown.
            platformRequest(URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void readConfig() {
        try {
            // getAppProperty returns null for an absent attribute, so AppVer would then end in
            // "null".
            ConfigValue.AppVer = "Version" + getAppProperty("MIDlet-Version");
            ConfigValue.VendorName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppName = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
           ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID");
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");
            // Parsed last, so a missing or non-numeric SMID throws only after the other fields are
            // set and leaves SmIdint unchanged; the catch just prints it.
            ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
        } catch (Exception ae) {
            System.out.println(ae);
        }
    }   
    public  void startMainApp() {
        LoadingCanvas ld=new LoadingCanvas(this, true);
        // Each call shows a new LoadingCanvas in place of the current screen.
        dis.setCurrent(ld);
    }
    public void ExisMainApp()
    {
        destroyApp(true);
    }
    
    public static boolean isNokiaAsha501() {
        boolean _501 = false;
                String model = System.getProperty("microedition.platform");
                // True for any non-null platform string containing both "50" and "Asha" anywhere,
                // not one exact model name.
                if (model != null && model.indexOf("50") != -1 && model.indexOf("Asha") != -1) {
                     _501 = true;

                }
        return _501;       
    }
}
