/*
 * Fills a RecyclerView with ImageUploadInfo items. Each row shows the item's name and an image
 * that Picasso loads from that same name, and it slides in from the left the first time its
 * position is reached. A click on a row is passed, with its adapter position, to the listener set
 * through setOnItemClickListener.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    List<ImageUploadInfo> imageList;
    RecyclerView recyclerView;
    Context context;
    OnItemClickListener listener;
    /**
     * The highest position animated so far; -1 means none, so position 0 animates on the first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        ImageUploadInfo imageUploadInfo = this.imageList.get(position);
        imageViewHolder.nameTextView.setText(imageUploadInfo.getImageName());
        startItemAnimation(imageViewHolder.itemView, position);
        // getImageName serves both as the caption and as Picasso's load path.
        Picasso.get().load(imageUploadInfo.getImageName()).into(imageViewHolder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_items, viewGroup, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImageAdapter(Context context, List<ImageUploadInfo> list) {
        this.imageList = list;
        this.context=context;
    }


    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameTextView;


        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            recyclerView = view.findViewById(R.id.recyclerView);
            this.nameTextView = view.findViewById(R.id.ImageNameTextView);
            // The whole row is the click target, handled by onClick below.
            view.setOnClickListener(this);
            }

        @Override
        public void onClick(View view) {
             // The position comes from getAdapterPosition(); the listener must be set before any click or this
             // throws a NullPointerException.
             listener.onItemClick(view, getAdapterPosition());
        }
    }

    // Animates each item only the first time it scrolls into view
    private void startItemAnimation(View itemView, int position) {
        // Positions at or below the highest animated one are skipped: after positions 0 to 5 have
        // animated, scrolling back to 3 shows no slide, while 6 still slides in.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

}
