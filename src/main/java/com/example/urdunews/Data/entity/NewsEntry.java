/*
 * Maps one article row to a plain bean that Room reads and writes through its getters and setters;
 * every field but id is text.
 */
package com.example.urdunews.Data.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One stored article; titles are unique.
 */
@Entity(indices = {@Index(value = {"title"}, unique = true)})
public class NewsEntry {
    @PrimaryKey
    private int id;
    // Backed by the unique title index, so two entries with equal titles cannot both be stored.
    private String title;
    private String category;
    // Stored as text; the DAO's newest-first order compares these strings.
    private String published;
    private String image;
    private String description;
    private String authorName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getPublished() { return published; }
    public void setPublished(String published) { this.published = published; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
}
