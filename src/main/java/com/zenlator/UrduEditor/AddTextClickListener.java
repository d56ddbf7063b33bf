/*
 * Handles the Done button of the text editor. It hides the keyboard, then takes one of two paths:
 * it writes the editor's text, size, color and font back into the text box already selected on the
 * main activity, or it builds a new ClipArtView from those values, adds it to the background
 * layout and numbers it. The editor is dismissed on both paths.
 */
package com.zenlator.UrduEditor;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Text View Done Click Listener
class AddTextClickListener implements View.OnClickListener {
    final TextEditFragment editor;

    AddTextClickListener(TextEditFragment textEditFragment) {
        editor = textEditFragment;
    }

    public void onClick(View v) {

        editor.inputMethodManager.hideSoftInputFromWindow(editor.previewText.getWindowToken(), 0);
        MainActivity mainActivity = ((MainActivity)editor.getActivity());
        if (mainActivity.selectedTextBox != null) {
            mainActivity.selectedTextBox.setText(editor.previewText.getText().toString());
            mainActivity.selectedTextBox.setFontSize(editor.currentTextSize);
           mainActivity.selectedTextBox.setTextColors_ca(editor.previewText.getCurrentTextColor());
            mainActivity.selectedTextBox.setTextStyle_ca(editor.selectedFont);
            // Clearing the selection makes the next Done press create a new box instead of editing
            // this one; text edited here keeps its spaces unchanged.
            mainActivity.selectedTextBox = null;
        }else {
            String text = editor.previewText.getText().toString();
            boolean isUrdu = editor.isUrdu(text);
            if (!isUrdu){
                // Only non-Urdu text is rewritten: each whitespace character becomes two spaces,
                // so "a b" turns into "a  b", and a line break also becomes two spaces.
                Pattern pattern = Pattern.compile("\\s");
                Matcher matcher = pattern.matcher(text);

                if (matcher.find())
                    text = matcher.replaceAll("  ");
            }


            mainActivity.activeTextBox = new ClipArtView(editor.getActivity());

            mainActivity.activeTextBox.setText(text);
            mainActivity.activeTextBox.setFontSize(editor.currentTextSize);
            mainActivity.activeTextBox.setTextColors_ca(editor.previewText.getCurrentTextColor());
            mainActivity.activeTextBox.setTextStyle_ca(editor.selectedFont);

            mainActivity.backgroundLayout.addView(mainActivity.activeTextBox);
            // The id is the counter's value before the increment: if defaultRequest is 5, the box
            // gets id 5 and the counter becomes 6.
            mainActivity.activeTextBox.setId(mainActivity.defaultRequest++);
        }
        editor.dismiss();
    }
}
