package com.zenlator.UrduEditor;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a tap on a font option. All options are reset to the oval background and only the tapped
 * one is highlighted.
 */
class FontItemClickListener implements View.OnClickListener{

    final FeaturedValueListener adapter;

    FontItemClickListener(FeaturedValueListener adapter){

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        TextView selectedTypeface = (TextView) view;
        for(int i=0;i<adapter.activity.textViews.size();i++){
            adapter.activity.textViews.get(i).setBackgroundResource(DrawableIds.oval);
        }
        selectedTypeface.setBackgroundResource(DrawableIds.pressed);
        // The option's visible text is passed as the font name, so the label must match the name
        // loadTemplate expects.
        String selectedFont = selectedTypeface.getText().toString();

        adapter.activity.loadTemplate(selectedFont);



    }
}
