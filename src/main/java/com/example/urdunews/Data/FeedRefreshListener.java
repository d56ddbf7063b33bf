/*
 * After a feed load, deletes all stored news once more than 300 rows exist (301 rows are cleared,
 * 300 are kept), then passes the result code to the repository's listener.
 */
package com.example.urdunews.Data;

import app.callback.ResultListener;

class FeedRefreshListener implements ResultListener {
    final NewsRepository newsRepository;
    FeedRefreshListener(NewsRepository newsRepository){
        this.newsRepository = newsRepository;
    }
    @Override
    public void onFeedFetched(int code) {
        if (NewsRepository.newsDao.getCount() > 300 )
            NewsRepository.newsDao.deleteAll();
        if (NewsRepository.positionListener != null)
            NewsRepository.positionListener.onPositionSelected(code);
    }
}
