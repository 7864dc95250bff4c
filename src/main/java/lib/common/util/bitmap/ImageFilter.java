/*
 * Blurs a bitmap by shrinking it by radius and scaling it back up.
 */
package lib.common.util.bitmap;

import android.graphics.Bitmap;

public class ImageFilter {

    public static Bitmap apply(Bitmap bitmap, int radius) {
        // A 300×100 bitmap with radius 10 passes through a 30×10 bitmap.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / radius, bitmap.getHeight() / radius, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
