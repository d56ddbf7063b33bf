package app.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.EventLogger;

import com.example.urdunews.Activities.NewsDetailActivity;
import com.example.urdunews.Data.entity.NewsEntry;

/**
 * Opens the detail screen for one news row, reading the row's adapter position at tap time.
 */
class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final RecyclerView.ViewHolder holder;

    NewsItemClickListener(NewsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time: ads inserted after binding shift the rows below them.
        NewsEntry item = (NewsEntry) adapter.items.get(holder.getAdapterPosition());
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
