package com.eldera.eleksyon.share;

import com.eldera.eleksyon.utilities.Utility;

/**
 * What a Facebook link share carries: the story's web address, title, description and image.
 * The web addresses are the app's one web base with the path of each kind of story.
 */
public class ShareContent {
	private String url;
	private String title;
	private String description;
	private String imageUrl;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getStoryBaseUrl() {
		return Utility.INSTANCE.getWebBaseUrl() + "/news/story/";
	}

	public String getPhotoBaseUrl() {
		return Utility.INSTANCE.getWebBaseUrl() + "/news/photo/";
	}

	public String getVideoBaseUrl() {
		return Utility.INSTANCE.getWebBaseUrl() + "/news/video/";
	}

	// The widget's story screen names the same addresses this way.
	public String getStoryPrefix() {
		return getStoryBaseUrl();
	}

	public String getPhotoPrefix() {
		return getPhotoBaseUrl();
	}

	public String getVideoPrefix() {
		return getVideoBaseUrl();
	}
}
