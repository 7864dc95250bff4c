/*
 * Saves a bitmap as a PNG under a unique shape*.png name in the public Pictures folder. It returns
 * the compress result, or false on any IOException, such as a folder that cannot be created.
 */
package lib.common.util.bitmap;

import android.graphics.Bitmap;
import android.os.Environment;
import java.io.*;

public class BitmapSaver {

    public static boolean saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(File.createTempFile("shape", ".png", dir))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
