/*
 * Renders a view, background included, into a new ARGB_8888 bitmap of its current size, so the
 * view must already be laid out with a nonzero size.
 */
package lib.common.util.bitmap;

import android.graphics.*;
import android.view.View;

public class ViewCapture {

    public static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
