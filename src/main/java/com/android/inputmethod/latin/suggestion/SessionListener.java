/*
 * An interface that declares no methods.
 */
package com.android.inputmethod.latin.suggestion;

public interface SessionListener {
}
