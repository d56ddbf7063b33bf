/*
 * Adapts a list of font entries for a list view. Absolute paths are shown by file name only, and
 * the full path is stored as a tag under StringResources.custom_font so code reading a row can
 * recover it.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FontFileListAdapter extends ArrayAdapter<String> {
    ArrayList<String> items = new ArrayList<>();

    public FontFileListAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        // The field refers to the same list handed to ArrayAdapter, so getView reads the entries
        // the superclass counts.
        this.items = objects;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.list_view_items, null);
        TextView textView = v.findViewById(IdResources.textViewd);
        // File paths show only the file name; the full path is kept in the tag
        if (this.items.get(position).startsWith("/")) {
            // For example, "/storage/fonts/a.ttf" is shown as "a.ttf", and the full string goes
            // into the tag.
            textView.setText(this.items.get(position).substring(this.items.get(position).lastIndexOf("/") + 1));
            textView.setTag(StringResources.custom_font, this.items.get(position));
        } else {
            // An entry without a leading slash is shown as is and gets no tag.
            textView.setText(this.items.get(position));
        }

        return v;
    }
}
