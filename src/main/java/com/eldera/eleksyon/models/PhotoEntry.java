package com.eldera.eleksyon.models;

import android.graphics.Bitmap;

/**
 * One slide of a story's photo gallery in the older detail screens: the text from the gallery
 * feed and, once loaded, the image and whether it is shown whole (fitCenter) or cropped.
 */
public class PhotoEntry {
	public String imageUrl;
	public String title;
	public String caption;
	public Bitmap bitmap;
	public boolean fitCenter;
}
