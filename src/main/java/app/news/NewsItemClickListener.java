package app.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.EventLogger;

import com.example.urdunews.Activities.NewsDetailActivity;
import com.example.urdunews.Data.entity.NewsEntry;

/**
 * Opens the detail screen for one news row, capturing the adapter position at bind time.
 */
class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final int position;

    NewsItemClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound, so the item read here is whatever sits at
        // that index when the user taps.
        NewsEntry item = (NewsEntry) adapter.items.get(position);
        // The category is passed as both event name and value, tagged with the module label.
        EventLogger.logEvent(adapter.context, item.getCategory(), item.getCategory(), "EASY_URDU_NEWS_MODULE");

        Intent intent = new Intent(adapter.context, NewsDetailActivity.class);

        // Detail screen reads these four keys; renaming one here means renaming it there.
        Bundle bundle = new Bundle();
        bundle.putString("title",item.getTitle());
        bundle.putString("content",item.getDescription());
        bundle.putString("imageUrl",item.getImage());
        bundle.putString("date",item.getPublished());

        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
