/*
 * Holds one image's name and URL as read from the Firebase database. The empty constructor lets
 * Firebase build instances by reflection, @IgnoreExtraProperties skips extra stored keys, and
 * @Keep stops code shrinking from removing the class.
 */
package com.zenlator.UrduEditor;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ImageUploadInfo {
    public String imageName;
    public String imageURL;

    public ImageUploadInfo() {

    }
    public String getImageName() {
        return imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public ImageUploadInfo(String name, String url) {
        this.imageName = name;
        this.imageURL = url;
    }

}
