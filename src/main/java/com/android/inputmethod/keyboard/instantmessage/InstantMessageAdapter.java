/*
 * Supplies the rows of the category strip. Each item is a drawable resource id shown as an icon,
 * and the row at selectedPosition gets a different tint and alpha from the others. Rows are
 * inflated from one layout, and a tap on a row passes its adapter position to the registered
 * OnCategoryClickListener. The owner sets selectedPosition and then calls notifyDataSetChanged, so
 * that every row is rebound with the right tint.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.mylanguageapps.easyhindi.R;

import java.util.List;

public class InstantMessageAdapter extends RecyclerView.Adapter<InstantMessageAdapter.CategoryViewHolder> {
    int selectedIndex = -1;
    /**
     * Position of the highlighted row. Starting at 1 highlights the second row before any click.
     * Nothing in this adapter changes it, so the owner must set it and then notify the adapter.
     */
    public int selectedPosition = 1;
    private List<Integer> items;
    private LayoutInflater inflater;
    private OnCategoryClickListener clickListener;
    private Context context;

    /**
     * The list reference is stored as given, not copied, so later edits to it only show after a
     * notify call.
     */
    InstantMessageAdapter(Context context, List<Integer> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InstantMessageAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        View view = inflater.inflate(R.layout.instant_category_row,parent,false);
        return new CategoryViewHolder(view);
    }

    void setOnCategoryClickListener(OnCategoryClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnCategoryClickListener{
        void onItemClick(View view,int position);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Integer resourceId = items.get(position);
        // Each item must be a valid drawable id, because Resources.getDrawable throws on an
        // unknown id during binding.
        Drawable icon = context.getResources().getDrawable(resourceId);
        holder.iconView.setImageDrawable(icon);

        KeyboardSettings settings = KeyboardSettings.getInstance(context);
        settings.getMessageColor(settings.messageColorPreference, context);
        // Selected and unselected rows get separate tints and alphas, and both branches run on every
        // bind, so a recycled row never keeps the wrong ones.
        if(selectedPosition == position){
            holder.iconView.setColorFilter(Color.parseColor("#5daeaeae"));
            holder.iconView.setAlpha(0.9f);

        }else{
            holder.iconView.setColorFilter(Color.GRAY);
            holder.iconView.setAlpha(1f);
        }

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iconView;
        int position = -1;

        CategoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_category_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row has no bound
            // position, and that value is passed on unchanged.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
