/*
 * Stand-in for the smapps ad SDK, which shows no ads: banners draw and select nothing, and there
 * is never a full-screen ad, so the canvas goes on with Advertisements.skipAddCode.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static int skipAddCode = 0;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listner, Canvas canvas, String isRFWP) {
        return new Advertisements();
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void setAddSelectedColor(int color) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    public void keyPressed(int keyCode) {
    }
}
