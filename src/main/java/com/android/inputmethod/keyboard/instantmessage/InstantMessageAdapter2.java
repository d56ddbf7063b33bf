/*
 * Shows a list of strings in a RecyclerView. Each row is inflated from a message-row layout or a
 * category-item layout, chosen by isMessageList, which is fixed when the adapter is built. Each
 * holder tints its text view's background with the given color and picks a text color from the
 * theme name and the list kind. A click on a row goes to the single registered ItemClickListener
 * along with the holder's adapter position. setItems replaces the whole list and redraws every
 * row.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.mylanguageapps.easyhindi.R;

import java.util.ArrayList;

public class InstantMessageAdapter2 extends RecyclerView.Adapter<InstantMessageAdapter2.MessageViewHolder> {

    /**
     * The list is held by reference, and binding and getItemCount read it directly, so it must not
     * be null.
     */
    private ArrayList<String> items;
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    private  ItemClickListener itemClickListener;
    /**
     * This Boolean is unboxed when holders are created, so a null value throws
     * NullPointerException there.
     */
    private Boolean isMessageList;
    private Context context;
    private int backgroundColor;


     public InstantMessageAdapter2(ArrayList<String> data,Boolean isMessageList,Context context,int backgroundColor) {
        this.items = data;
        this.isMessageList=isMessageList;
        this.context=context;
        this.backgroundColor=backgroundColor;

    }
    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.messageText.setText(items.get(position));

    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setItems(ArrayList<String> items){
    this.items=items;
    // notifyDataSetChanged rebinds every row, since no finer-grained change information is worked
    // out.
    notifyDataSetChanged();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both layouts must contain a TextView with id tvInstantMessage, because the holder looks
        // it up.
        View instantMessageView=(isMessageList)?LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instant_recycler_row, viewGroup, false):LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instant_recycler_categories_item, viewGroup, false);
        return new MessageViewHolder(instantMessageView);
    }

    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView messageText;
        MessageViewHolder(View inf) {
            super(inf);
            messageText = inf.findViewById(R.id.tvInstantMessage);
            Drawable background=messageText.getBackground();
// The LXXLight theme uses black text for both kinds of row. Other themes use black for message
// rows and white for category items.
if(KeyboardSettings.getInstance(context).themeName.equals("LXXLight")) {
    messageText.setTextColor(Color.BLACK);
}else {
    if (isMessageList)
        messageText.setTextColor(Color.BLACK);
    else
        messageText.setTextColor(Color.WHITE);
}
            // Only shape, gradient and plain color drawables take the background color; any other
            // background type is left as it is.
            if (background instanceof ShapeDrawable) {
                Paint paint = ((ShapeDrawable) background).getPaint();

                paint.setColor(backgroundColor);
            } else if (background instanceof GradientDrawable) {

                ((GradientDrawable) background).setColor(backgroundColor);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(backgroundColor);
            }

            inf.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // If no listener has been set, clicks do nothing.
            if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
