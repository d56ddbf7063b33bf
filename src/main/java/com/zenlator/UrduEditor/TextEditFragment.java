/*
 * Presents a full-screen dialog for writing or editing a text box: a preview EditText over the
 * current background, with buttons for colour, size, font and done. When arguments are given it
 * loads the existing text, colour, size and font; otherwise it starts with the bundled Nastaliq
 * font and the activity's text colour. FontDialogOpener fills the font list, adapter and dialog
 * fields, and onResume rebuilds that list once the dialog exists.
 */
package com.zenlator.UrduEditor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

// From this dialog we will use font family to change font type of our text...
public class TextEditFragment extends DialogFragment {

    SharedPreferences preferences;
    TextView hintView;
    float initialTextSize;

    RelativeLayout textColorButton, textSizeButton,fontStyleButton;
    ScrollView scrollView;

    int textAlign, textColor;
    EditText previewText;
    FloatingActionButton doneButton;
    String text,textStyle;


    // Text Style Variables..

    InputMethodManager inputMethodManager;

    // Variables for Font selection during Dialog opening..

    AlertDialog fontDialog;
    /**
     * Holds either an asset file name under fonts/ or an absolute path starting with "/"; it is
     * set from the first asset entry, the txt_style argument or a picked row.
     */
    String selectedFont="";
    FontFileListAdapter fontAdapter;
    ArrayList<String> pendingFonts;
    ArrayList<String> fontList;


    // Text size, taken from the arguments when editing

    float currentTextSize = 30;

    File fontsDir;

    /**
     * Sets selectedFont to the first entry of the given asset folder. The walk descends into that
     * entry first; a file lists as empty and returns at once, and on the way back each level
     * overwrites selectedFont, so the name of the top-level entry is kept.
     */
    private boolean collectFontAssets(String path) {
        try {
            String [] list = this.getActivity().getAssets().list(path);
            if (list.length > 0) {
                // Only the first entry of the folder is used
                for (String file : list) {
                    if (!collectFontAssets(path + "/" + file))
                        return false;
                    else{
                        selectedFont = file;
                        Log.e("Files in fonts",file);
                        break;
                    }
                }
            }

        } catch (IOException e) {
            return false;
        }

        return true;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // Must be set here, before the dialog is built after onCreate.
        setStyle(STYLE_NORMAL, StyleRes.dialog_theme);
        // Needs the activity, which is attached by now; the txt_style argument read below then
        // overrides the result.
        collectFontAssets("fonts");
        fontList = new ArrayList<>();
        pendingFonts = new ArrayList<String>();
        fontsDir = new File(getContext().getFilesDir().getAbsolutePath()+"/EasyUrduFonts/");

        inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Forces the keyboard open; onPause hides it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Arguments mean an existing text box is being edited; onCreateView applies these values
        // to the preview.
        if (getArguments() != null) {
            textColor = getArguments().getInt("txt_color");
            textAlign = getArguments().getInt("txt_align");
            initialTextSize = getArguments().getFloat("txt_size");
            text = getArguments().getString("txt");
            textStyle = getArguments().getString("txt_style");
            selectedFont = textStyle;

        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Uses the preview's window token, so the view must have been created before the fragment
        // pauses.
        inputMethodManager.hideSoftInputFromWindow(previewText.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If fontDialog is null than do nothing...

        if(fontDialog!=null){


            // Runs only after FontDialogOpener has shown the dialog, for example on return from
            // the folder picker. The list is rebuilt in place the way the opener builds it, saved
            // paths first and asset names after.
            fontList.clear();

            SharedPreferences fontPreferences = getActivity().getSharedPreferences("Font_Preferences", Context.MODE_PRIVATE);

            String combined_font_Paths = fontPreferences.getString("font_path","");

            if(combined_font_Paths.length()!=0){

                Log.e("FONTPATH", combined_font_Paths.substring(1));

                String[] font_path_arrays = combined_font_Paths.substring(1).split(";");

                Log.e("bnbnbnbn", String.valueOf(font_path_arrays.length));

                for (int i = 0; i < font_path_arrays.length; i++) {
                    fontList.add(font_path_arrays[i]);
                }

                // Now simply we will show our dialog again and Add our font paths to entry Array...
                fontAdapter.notifyDataSetChanged();
                // The dialog is shown again only when saved paths exist.
                fontDialog.show();


            }

            AssetManager assetManager = getResources().getAssets();
            String[] files = new String[0];
            try {

                files = assetManager.list("fonts");
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (files != null) for (String filename : files) {
                Log.e("FONT NAME", filename);
                fontList.add(filename);

            }
            fontAdapter.notifyDataSetChanged();


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The dialog window exists only once the dialog has started, so the full-screen size
            // is set here.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutRes.dialogfragment, container, false);

        textColorButton = view.findViewById(IdResources.text_color);
        textSizeButton = view.findViewById(IdResources.text_size);
        fontStyleButton = view.findViewById(IdResources.font_style);

        scrollView = view.findViewById(IdResources.ScrollView01);

        doneButton = view.findViewById(IdResources.floatingActionButton);
        previewText = view.findViewById(IdResources.preview_et);

        previewText.requestFocus();

        // Default font until the arguments or a picked font replace it.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/PDMS_NastaliqNafees_iphone.ttf");
        previewText.setTypeface(typeface);

        // Start the text with two spaces
       previewText.getText().insert(0,"  ");

       previewText.setTextColor(MainActivity.textColor);

        if (MainActivity.backgroundDrawable != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            scrollView.setBackground(MainActivity.backgroundDrawable);
        }


        if (getArguments() != null) {
            previewText.setTextColor(textColor);
            previewText.setText(text);
            // Places the cursor at the end, so text must not be null whenever arguments are given.
            previewText.setSelection(text.length());
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, initialTextSize);


            // Same rule as FontSelectListener: "/" marks a scanned file path, and anything else is
            // an asset name.
            if(textStyle.startsWith("/")){
                try {
                    typeface = Typeface.createFromFile(textStyle);
                } catch (RuntimeException e) {
                    // A font file that was moved or deleted shows the default font.
                    typeface = Typeface.DEFAULT;
                }
                previewText.setTypeface(typeface);
            }
            else{
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/"+textStyle);
                previewText.setTypeface(typeface);
            }


            currentTextSize = initialTextSize;

        }


        preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        textColorButton.setOnClickListener(new ColorPickerClickListener(this));

        textSizeButton.setOnClickListener(new FontSizeClickListener(this));

        doneButton.setOnClickListener(new AddTextClickListener(this));

        fontStyleButton.setOnClickListener(new FontDialogOpener(this));




     return view;
    }



    /**
     * Returns true when any character of inputStr falls in the listed Arabic-script ranges or the
     * other listed code points; (?s) lets the match span line breaks.
     */
    boolean isUrdu(String inputStr) {
        if(inputStr.matches("(?s).*[\\u0600-\\u06FF\\u0750-\\u077F\\uFB50-\\uFDFF\\uFE70\u200c\u200b-\\uFEFF].*"))
        {          return true; }
        else{ return false; }

    }



}
