// Stand-in for utilcode's ThreadUtils: called members only.
package com.blankj.utilcode.util;

import android.os.*;

public class ThreadUtils {

    public static <T> void 櫱罗怴苈(SimpleTask<T> task) {
        new Thread(() -> {
            // An exception here ends the thread, whereas utilcode catches it and calls onFail.
            T result = task.doInBackground();
            new Handler(Looper.getMainLooper()).post(() -> task.onSuccess(result));
        }).start();
    }

    public abstract static class SimpleTask<T> {

        public abstract T doInBackground();

        public abstract void onSuccess(T result);
    }
}
