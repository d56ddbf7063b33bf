package com.android.inputmethod.latin.utils;

import com.android.inputmethod.latin.SuggestedWords;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds suggestions set by a callback until they are read.
 */
public final class AsyncResultHolder {
    private final CountDownLatch latch = new CountDownLatch(1);
    private SuggestedWords result;

    public void set(SuggestedWords words) {
        result = words;
        latch.countDown();
    }

    /** The result, or the default when none is set within the timeout. */
    public SuggestedWords get(SuggestedWords defaultValue, long timeoutMillis) {
        try {
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS) ? result : defaultValue;
        } catch (InterruptedException e) {
            return defaultValue;
        }
    }
}
