package com.selneVia;

import java.util.TimerTask;

/**
 * Repaints the loading canvas each time the timer runs it.
 */
public class LoadingAnimation extends TimerTask {

    private LoadingCanvas canvas;

    public LoadingAnimation(LoadingCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        // This runs on the Timer's own thread, not the display's event thread.
        canvas.myPaint();
    }
}
