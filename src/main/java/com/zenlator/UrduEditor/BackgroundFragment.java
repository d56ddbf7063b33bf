package com.zenlator.UrduEditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Dialog fragment with four tappable layouts; each one starts its own permission or FB flow.
 */
public class BackgroundFragment extends androidx.fragment.app.e_2 {

    androidx.fragment.app.p fragmentManager;
    @androidx.annotation.Nullable
    @Override
    public View a(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.activity_background, container, false);
        // The manager is fetched on every view creation, so it follows the current host.
        fragmentManager = g().p();

        relativeLayout = view.findViewById(IdResources.relative);
        layoutOne = view.findViewById(IdResources.one);
        layoutTwo = view.findViewById(IdResources.two);
        layoutThree = view.findViewById(IdResources.three);
        layoutFour = view.findViewById(IdResources.four);

        // Each listener keeps a reference to this fragment, which it uses to reach the host and
        // start activities.
        layoutOne.setOnClickListener(new CameraPermissionClickListener(this));
        layoutTwo.setOnClickListener(new StoragePermissionClickListener(this));
        layoutThree.setOnClickListener(new InternetPermissionClickListener(this));
        layoutFour.setOnClickListener(new FbClickListener(this));
        return view;
    }

    RelativeLayout relativeLayout, layoutOne,layoutTwo, layoutThree, layoutFour;

    @Override
    public void c(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Applies the dialog theme during creation, before the view is built.
        b(0, StyleRes.dialog_theme);
    }
}
