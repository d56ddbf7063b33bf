/*
 * Binds parallel theme arrays to RecyclerView rows: position i takes names[i], images[i],
 * descriptions[i] and ids[i]. The current theme is matched by id, not by position, and
 * currentThemeId is changed from outside, after which the adapter must be told to rebind.
 */
package com.android.inputmethodcommon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mylanguageapps.easyhindi.R;

/**
 * One row per keyboard theme: its preview, name and description, and a mark on the current one.
 */
class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    /**
     * getItemCount uses ids.length, so the other arrays must be at least that long or binding
     * throws.
     */
    final String[] names, images, descriptions;
    final int[] ids;
    int currentThemeId;
    final Context context;
    String adMessage;
    int adStatus;

    ThemeAdapter(String[] names, String[] images, int[] ids, String[] descriptions, int currentThemeId, Context context) {
        this.names = names;
        this.images = images;
        this.ids = ids;
        this.descriptions = descriptions;
        this.currentThemeId = currentThemeId;
        this.context = context;
    }

    /**
     * Each child view is looked up once per inflated row, and RecyclerView reuses the holder for
     * other positions.
     */
    static class ThemeHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name, description, current;

        ThemeHolder(View view) {
            super(view);
            preview = view.findViewById(R.id.theme_preview);
            name = view.findViewById(R.id.theme_name);
            description = view.findViewById(R.id.theme_desc);
            current = view.findViewById(R.id.theme_current);
        }
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.theme_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        // images holds drawable names resolved at bind time, so "theme_dark" would load
        // R.drawable.theme_dark from this package.
        holder.preview.setImageResource(context.getResources().getIdentifier(images[position], "drawable", context.getPackageName()));
        holder.name.setText(names[position]);
        holder.description.setText(descriptions[position]);
        // INVISIBLE keeps the mark's space, so marked and unmarked rows lay out alike; every row
        // whose id equals currentThemeId is marked.
        holder.current.setVisibility(ids[position] == currentThemeId ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return ids.length;
    }
}
