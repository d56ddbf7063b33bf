package app.resources2;

import app.R;

/** Drawable resource ids. */
public final class DrawableIds {
	public static final int ic_app_news = R.drawable.ic_app_news;
	public static final int ic_bbc_urdu = R.drawable.ic_bbc_urdu;
	public static final int ic_urdu = R.drawable.ic_urdu;
	public static final int ic_voa = R.drawable.ic_voa;
	public static final int no_image = R.drawable.no_image;
}
