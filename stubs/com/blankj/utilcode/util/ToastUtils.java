// Stand-in for utilcode's ToastUtils: called members only.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {

    public static void 覨毜瓫藨嫽鄒試胄(CharSequence text) {
        // Shows the toast on the calling thread, whereas utilcode posts it to the main thread.
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
