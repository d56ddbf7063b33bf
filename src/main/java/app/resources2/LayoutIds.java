package app.resources2;

import app.R;

/** Layout resource ids. */
public final class LayoutIds {
	public static final int ad_unified = R.layout.ad_unified;
	public static final int fragment_home = R.layout.fragment_home;
	public static final int news_item = R.layout.news_item;
	public static final int news_item_straggered = R.layout.news_item_straggered;
}
