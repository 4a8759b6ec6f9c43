/*
 * Turns a decoded camera photo upright. It reads the EXIF orientation from the file behind the
 * Uri, maps it to 0, 90, 180 or 270 degrees and rotates a copy with a Matrix.
 */
package ru.rambler.kassa.sdk.ui3;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/** A camera photo turned upright by its EXIF orientation. */
public class BitmapUtils {
    public static Bitmap fixRotation(Uri photoUri, Bitmap bitmap) {
        int degrees;
        try {
            // The EXIF data is read from photoUri.getPath(), so the Uri must point at a readable
            // file path. An IOException returns the bitmap untouched.
            int orientation = new ExifInterface(photoUri.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return bitmap;
        }
        // Orientation values other than the three rotations, such as flips, map to 0 and leave the
        // bitmap as it is.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is a new filtered bitmap; the input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
