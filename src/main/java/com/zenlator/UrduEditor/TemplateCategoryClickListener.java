package com.zenlator.UrduEditor;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a tap on a template category label. All labels are reset to the oval background and only
 * the tapped one is highlighted.
 */
class TemplateCategoryClickListener implements View.OnClickListener{

    final FeaturedValueListener listener;

    TemplateCategoryClickListener(FeaturedValueListener listener){

        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        TextView categoryLabel = (TextView) view;
        for(int i=0;i<listener.activity.textViews.size();i++){
            listener.activity.textViews.get(i).setBackgroundResource(DrawableIds.oval);
        }
        categoryLabel.setBackgroundResource(DrawableIds.pressed);
        // The label's visible text is passed as the category, so the label must match the name
        // loadTemplate expects.
        String category = categoryLabel.getText().toString();

        listener.activity.loadTemplate(category);



    }
}
