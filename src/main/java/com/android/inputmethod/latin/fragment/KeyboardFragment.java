/*
 * An empty Fragment subclass that declares no members of its own.
 */
package com.android.inputmethod.latin.fragment;

import android.app.Fragment;

public final class KeyboardFragment extends Fragment {
}
