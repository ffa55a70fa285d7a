package com.game;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the canvases: random numbers and image scaling.
 */
public class CommanFunctions {

    private static Random random = new Random();

    /** A random int r with min <= r < max. */
    public static int random(int min, int max) {
        // max must be greater than min, since Random.nextInt throws IllegalArgumentException when
        // its bound is zero or negative.
        return min + random.nextInt(max - min);
    }

    /** A new image of the given size, resized from src (nearest pixel, alpha kept). */
    public static Image scale(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] in = new int[srcW * srcH];
        src.getRGB(in, 0, srcW, 0, 0, srcW, srcH);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division picks the nearest lower source pixel. Scaling 100 wide to 50, x
                // = 3 reads source column 3 * 100 / 50 = 6.
                out[y * width + x] = in[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }
}
