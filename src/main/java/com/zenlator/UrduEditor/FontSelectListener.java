/*
 * Applies the font tapped in the picker to the fragment's preview text and records it as the
 * fragment's selected font.
 */
package com.zenlator.UrduEditor;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Log;

class FontSelectListener implements DialogInterface.OnClickListener {

    final FontDialogOpener fontDialog;

    FontSelectListener(FontDialogOpener fontDialog){
        this.fontDialog = fontDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        // which is the tapped row, and it matches the index in fontList because the adapter was
        // built from that list.
        fontDialog.fragment.selectedFont = fontDialog.fragment.fontList.get(which);
        Log.e("Font selected",fontDialog.fragment.selectedFont);

        // Entries starting with "/" are absolute paths from the folder scan; any other entry is an
        // asset file name under fonts/.
        if(fontDialog.fragment.selectedFont.startsWith("/")){
            Log.e("C", fontDialog.fragment.getTag() );
            Typeface typeface;
            try {
                typeface = Typeface.createFromFile(fontDialog.fragment.selectedFont);
            } catch (RuntimeException e) {
                // A font file that was moved or deleted shows the default font.
                typeface = Typeface.DEFAULT;
            }
            fontDialog.fragment.previewText.setTypeface(typeface);
        }
        else{
            Typeface typeface = Typeface.createFromAsset(fontDialog.fragment.getActivity().getAssets(),
                    "fonts/"+fontDialog.fragment.selectedFont);

            fontDialog.fragment.previewText.setTypeface(typeface);
        }
    }
}
