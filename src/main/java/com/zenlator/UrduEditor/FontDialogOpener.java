/*
 * Opens the font picker for a TextEditFragment. It refills the fragment's font list with scanned
 * font file paths from preferences, followed by the bundled asset font names, wraps that list in a
 * new adapter and shows a dialog. The dialog's rows and its Browse and Cancel buttons go to three
 * listeners, each holding this opener to reach the fragment. The shown dialog is stored on the
 * fragment, whose onResume later refreshes it.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

class FontDialogOpener implements View.OnClickListener {

    final TextEditFragment fragment;

    FontDialogOpener(TextEditFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        // Cleared first so that repeated clicks do not duplicate entries.
        fragment.fontList.clear();

        SharedPreferences fontPreferences = fragment.getActivity().getSharedPreferences("Font_Preferences", Context.MODE_PRIVATE);

        String combined_font_Paths = fontPreferences.getString("font_path","");

        if(combined_font_Paths.length()!=0){

            Log.e("FONTPATH", combined_font_Paths.substring(1));

            // The stored string begins with a separator, so that character is dropped before
            // splitting: ";/sdcard/Fonts/a.ttf;/sdcard/Fonts/b.ttf" yields two absolute paths.
            String[] font_path_arrays = combined_font_Paths.substring(1).split(";");

            Log.e("bnbnbnbn", String.valueOf(font_path_arrays.length));

            for (int i = 0; i < font_path_arrays.length; i++) {
                fragment.fontList.add(font_path_arrays[i]);
            }

        }

        AssetManager assetManager = fragment.getResources().getAssets();
        String[] files = new String[0];
        try {

            files = assetManager.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asset fonts come after the scanned paths, and list order is the row index that
        // FontSelectListener receives.
        if (files != null) for (String filename : files) {
            Log.e("FONT NAME", filename);
            fragment.fontList.add(filename);

        }

        fragment.fontAdapter = new FontFileListAdapter(fragment.getContext(), IdResources.textViewd, fragment.fontList);

        Log.e("Font Array Before", String.valueOf(fragment.fontList.size()));

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Please select a font");

        builder.setPositiveButton("Browse Fonts", new BrowseFontsListener(this));

        builder.setNegativeButton("Cancel", new CancelClickListener(this));

        builder.setAdapter(fragment.fontAdapter, new FontSelectListener(this));

        fragment.fontDialog = builder.show();

    }
}
