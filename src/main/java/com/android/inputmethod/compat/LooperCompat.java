package com.android.inputmethod.compat;

import android.os.Looper;

public final class LooperCompat {
    public static void quitSafely(Looper looper) {
        looper.quitSafely();
    }
}
