/*
 * Refills FB's imageInfos from a database snapshot, with one ImageUploadInfo per child. It then
 * builds a new ImageAdapter over that list, sets it on the recycler view, and sends taps to
 * ImageItemClickListener.
 */
package com.zenlator.UrduEditor;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ImagesValueListener implements ValueEventListener {
    final FB activity;

    ImagesValueListener(FB featuredActivity) {
        this.activity = featuredActivity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The list is cleared first so that a new snapshot replaces its entries instead of
        // appending to them. The adapter and the click handler index into this same list.
        this.activity.imageInfos.clear();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            this.activity.previousImage = child.getValue(ImageUploadInfo.class);
            this.activity.imageInfos.add(this.activity.previousImage);
        }
        this.activity.imageAdapter = new ImageAdapter(this.activity, this.activity.imageInfos);
        this.activity.recyclerView.setAdapter(this.activity.imageAdapter);
        this.activity.imageAdapter.setOnItemClickListener(new ImageItemClickListener(this));
    }

    /**
     * A cancelled read leaves the previous list and adapter unchanged.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
