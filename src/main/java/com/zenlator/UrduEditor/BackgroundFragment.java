/*
 * Shows a dialog fragment whose layout holds four tappable panels, each given its own click
 * listener that keeps a reference to this fragment. onCreate sets the dialog style first.
 * onCreateView then inflates the layout, caches the host activity's support fragment manager and
 * looks up the panels by id before wiring the listeners.
 */
package com.zenlator.UrduEditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BackgroundFragment extends androidx.fragment.app.DialogFragment {

    androidx.fragment.app.FragmentManager fragmentManager;
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutRes.activity_background, container, false);
        // getActivity() is called during view creation, when the fragment is attached to its host.
        fragmentManager = getActivity().getSupportFragmentManager();

        relativeLayout = view.findViewById(IdResources.relative);
        layoutOne = view.findViewById(IdResources.one);
        layoutTwo = view.findViewById(IdResources.two);
        layoutThree = view.findViewById(IdResources.three);
        layoutFour = view.findViewById(IdResources.four);

        // Each listener receives this fragment rather than the activity, so it can reach the host
        // or start activities from it; FbClickListener starts an activity this way.
        layoutOne.setOnClickListener(new CameraPermissionClickListener(this));
        layoutTwo.setOnClickListener(new StoragePermissionClickListener(this));
        layoutThree.setOnClickListener(new InternetPermissionClickListener(this));
        layoutFour.setOnClickListener(new FbClickListener(this));
        return view;
    }

    RelativeLayout relativeLayout, layoutOne,layoutTwo, layoutThree, layoutFour;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, StyleRes.dialog_theme);
    }
}
