/*
 * Supplies square image cells to a grid. Each position's URL string is loaded by Picasso, resized
 * to 220 by 220 pixels and center-cropped into an ImageView, which is reused when the grid passes
 * in a recycled view.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private final ArrayList<String> items;

    public ImageGridAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        // The list is kept by reference, so entries added to the caller's list later are seen by
        // getCount and getView.
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read URLs from their own list rather than from the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
        } else {
            imageView = (ImageView) convertView;
        }
        RequestCreator request = Picasso.get().load(this.items.get(position));
        // The size is in pixels. Picasso needs resize before centerCrop, which fills the square by
        // trimming the longer side.
        request.resize(220, 220);
        request.centerCrop();
        request.into(imageView);
        return imageView;
    }
}
