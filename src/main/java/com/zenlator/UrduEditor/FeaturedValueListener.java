/*
 * Builds FB's row of category labels from a database snapshot. Each child key becomes a rounded
 * TextView that is filtered by app flavour, tagged with its key and given a
 * TemplateCategoryClickListener. Each child's value is parsed into an ImageUploadInfo and appended
 * to imageInfos. Once every child is processed, or when the read is cancelled, the loading dialog
 * is dismissed and the "Featured" templates are loaded. All results are written straight into the
 * activity's public fields, so the listener and FB share that state.
 */
package com.zenlator.UrduEditor;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * ValueEventListener for the category query. It holds the FB activity whose fields it fills.
 */
class FeaturedValueListener implements ValueEventListener {
    final FB activity;

    FeaturedValueListener(FB activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        LinearLayout.LayoutParams layoutParams;
        Log.e("ChildCount", String.valueOf(this.activity.categoryLayout.getChildCount()));
        // Only the layout is cleared here, so each snapshot rebuilds the visible row. The
        // textViews and imageInfos lists are not reset by this method.
        if (this.activity.categoryLayout.getChildCount() > 0) {
            this.activity.categoryLayout.removeAllViews();
        }
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            // The height is a fixed 100 pixels.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 100);
            // Margins and padding are raw pixel values, so their physical size changes with screen
            // density.
            layoutParams.setMargins(20, 10, 10, 0);
            // categoryLabel is a shared FB field that is reused for every child. After the loop it
            // refers to the last label created.
            this.activity.categoryLabel = new TextView(this.activity);
            this.activity.categoryLabel.setLayoutParams(layoutParams);
            this.activity.categoryLabel.setText(child.getKey());
            this.activity.categoryLabel.setTextColor(Color.WHITE);
            this.activity.categoryLabel.setGravity(Gravity.CENTER);
            // The value 17 is in sp, the default unit of setTextSize(float).
            this.activity.categoryLabel.setTextSize(17.0f);
            this.activity.categoryLabel.setPadding(110, 0, 70, 0);
            this.activity.categoryLabel.setBackgroundResource(DrawableIds.oval);
            // The "Featured" label gets the pressed background, which matches the
            // loadTemplate("Featured") call made after the loop.
            if (this.activity.categoryLabel.getText().equals("Featured")) {
                this.activity.categoryLabel.setBackgroundResource(DrawableIds.pressed);
            }
            // Each app flavour hides the categories that do not belong to it
            if (LanguageDetector.getAppLanguage(this.activity).equals("EasyBrahui")) {
                if (!(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Bangladesh") || this.activity.categoryLabel.getText().equals("Hindustan"))) {
                    this.activity.categoryLayout.addView(this.activity.categoryLabel);
                    this.activity.textViews.add(this.activity.categoryLabel);
                }
            } else if (LanguageDetector.getAppLanguage(this.activity).equals("EasyPashto")) {
                if (!(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Bangladesh") || this.activity.categoryLabel.getText().equals("Hindustan"))) {
                    this.activity.categoryLayout.addView(this.activity.categoryLabel);
                    this.activity.textViews.add(this.activity.categoryLabel);
                }
            } else if (LanguageDetector.getAppLanguage(this.activity).equals("EasySindhi")) {
                if (!(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Bangladesh") || this.activity.categoryLabel.getText().equals("Hindustan"))) {
                    this.activity.categoryLayout.addView(this.activity.categoryLabel);
                    this.activity.textViews.add(this.activity.categoryLabel);
                }
            } else if (LanguageDetector.getAppLanguage(this.activity).equals("EasyUrdu")) {
                if (!(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Bangladesh") || this.activity.categoryLabel.getText().equals("Hindustan"))) {
                    this.activity.categoryLayout.addView(this.activity.categoryLabel);
                    this.activity.textViews.add(this.activity.categoryLabel);
                }
            } else if (LanguageDetector.getAppLanguage(this.activity).equals("EasyBangla")) {
                // EasyBangla hides "Pakistan" where the first four flavours hide "Bangladesh".
                if (!(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Pakistan") || this.activity.categoryLabel.getText().equals("Hindustan"))) {
                    this.activity.categoryLayout.addView(this.activity.categoryLabel);
                    this.activity.textViews.add(this.activity.categoryLabel);
                }
            } else if (LanguageDetector.getAppLanguage(this.activity).equals("EasyHindi") && !(this.activity.categoryLabel.getText().equals("message") || this.activity.categoryLabel.getText().equals("Bangladesh") || this.activity.categoryLabel.getText().equals("Pakistan") || this.activity.categoryLabel.getText().equals("Islamic"))) {
                this.activity.categoryLayout.addView(this.activity.categoryLabel);
                this.activity.textViews.add(this.activity.categoryLabel);
            }
            // The category key is also kept under a tag.
            this.activity.categoryLabel.setTag(StringResources.app_name, child.getKey());
            try {
                // A child with no value adds null to the list. A value that cannot be mapped is
                // logged and skipped, so imageInfos can then hold fewer entries than there are
                // labels.
                this.activity.currentImage = child.getValue(ImageUploadInfo.class);
                this.activity.imageInfos.add(this.activity.currentImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click listener receives this listener object, and through it can reach the FB
            // activity.
            this.activity.categoryLabel.setOnClickListener(new TemplateCategoryClickListener(this));
        }
        // loadingDialog must be set before this callback fires, otherwise dismiss throws a
        // NullPointerException.
        this.activity.loadingDialog.dismiss();
        this.activity.loadTemplate("Featured");
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read also dismisses the dialog and loads "Featured", keeping whatever labels
        // the layout already holds.
        this.activity.loadingDialog.dismiss();
        this.activity.loadTemplate("Featured");
    }
}
