// Stand-in for an unidentified blur helper (com.f.a.a, obfuscated; no library found), which no registry serves: a box blur in plain Java.
package com.f.a;

import android.content.Context;
import android.graphics.Bitmap;

public final class a_2 {
    private a_2() {
    }

    /** A blurred copy of the bitmap: a horizontal and a vertical box pass of the given radius. */
    public static Bitmap a(Context context, Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (radius < 1 || width == 0 || height == 0) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, transposed, width, height, radius);
        blurRows(transposed, pixels, height, width, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each row over 2 * radius + 1 pixels (edges repeated) and writes it transposed. */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int size = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.max(0, Math.min(i, width - 1))], 1);
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
                add(sum, in[row + Math.min(x + radius + 1, width - 1)], 1);
                add(sum, in[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 0xFF);
        sum[2] += sign * (pixel >> 8 & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }
}
