/*
 * Carries one story as public text fields plus forMobile. They are filled one by one after the
 * no-argument constructor, or all at once by the long constructor. Being Serializable, it can
 * travel in an Intent or Bundle between screens.
 */
package com.eldera.eleksyon.model;

import java.io.Serializable;

/**
 * One story of the older screens: the widget fills it from its feed, the widget's story screen
 * reads it, and the favorites' share passes one to TwitterActivity. Text fields start empty.
 */
public class ContentData implements Serializable {
	/**
	 * A fixed version id for Java serialization. With it set, adding a field does not by itself
	 * make older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields not given after the no-argument constructor read as "" rather than null. The long
	 * constructor stores its arguments as given, so a null passed there stays null.
	 */
	public String title = "", id = "", body = "", description = "", publishDate = "";
	public String imageBaseUrl = "", imageName = "", imageCredits = "", category = "", contributor = "";
	public String type = "", layoutType = "", mediaSource = "", extraInfo = "", link = "";
	public String reporter = "", sectionName = "", colorCode = "", kicker = "", showName = "", youtubeId = "";
	/**
	 * False unless set.
	 */
	public boolean forMobile;
	public String byline = "", coverPhotoVideoId = "", coverPhotoVideoContent = "", coverPhotoVideoCaption = "";

	public ContentData() {
	}

	/**
	 * Takes 26 arguments in the fields' declared order. Many of them are strings side by side, so
	 * two swapped arguments still compile; match positions with care.
	 */
	public ContentData(String title, String id, String body, String description, String publishDate,
			String imageBaseUrl, String imageName, String imageCredits, String category, String contributor,
			String type, String layoutType, String mediaSource, String extraInfo, String link, String reporter,
			String sectionName, String colorCode, String kicker, String showName, String youtubeId,
			boolean forMobile, String byline, String coverPhotoVideoId, String coverPhotoVideoContent,
			String coverPhotoVideoCaption) {
		this.title = title;
		this.id = id;
		this.body = body;
		this.description = description;
		this.publishDate = publishDate;
		this.imageBaseUrl = imageBaseUrl;
		this.imageName = imageName;
		this.imageCredits = imageCredits;
		this.category = category;
		this.contributor = contributor;
		this.type = type;
		this.layoutType = layoutType;
		this.mediaSource = mediaSource;
		this.extraInfo = extraInfo;
		this.link = link;
		this.reporter = reporter;
		this.sectionName = sectionName;
		this.colorCode = colorCode;
		this.kicker = kicker;
		this.showName = showName;
		this.youtubeId = youtubeId;
		this.forMobile = forMobile;
		this.byline = byline;
		this.coverPhotoVideoId = coverPhotoVideoId;
		this.coverPhotoVideoContent = coverPhotoVideoContent;
		this.coverPhotoVideoCaption = coverPhotoVideoCaption;
	}
}
