package com.eldera.eleksyon.models;

import java.io.Serializable;

/** One photo of a story's gallery as the older detail screens hand it to the gallery screen. */
public class GalleryPhoto implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String title;
	public String caption;
}
