/*
 * Models one photo entry built from a JSON object by createFromJsonObject. Some values go to
 * inherited ContentDeclarationStruct setters (content title, base URL, base filename, section
 * name) and others straight into this class's fields. The own title field is not filled by the
 * factory.
 */
package com.eldera.quicktypes;

import org.json.JSONException;
import org.json.JSONObject;

import content.ContentDeclarationStruct;

public class LatestPhotos extends ContentDeclarationStruct
{
	private String		id;
	private String		title;
	private String		photoCredit;
	private String		dateTime;
	private String		titleSlug;
	private String		date;
	private String		description;
	private String		secID;															/* Section ID of the photo */
	private String		secStub;														/* Section stub of the photo */

	/**
	 * Every key except "mobile" is read with getString, so a missing key throws JSONException and
	 * no object is returned.
	 */
	public static LatestPhotos createFromJsonObject(JSONObject jobject) throws JSONException
	{
		LatestPhotos photo;

		photo = new LatestPhotos();
		photo.setID(jobject.getString("id"));
		photo.setContentTitle(jobject.getString("title"));
		photo.setBase_url(jobject.getString("base_url"));
		photo.setBase_filename(jobject.getString("base_filename"));
		photo.setDate(jobject.getString("date"));
		photo.description = jobject.getString("description");
		photo.photoCredit = jobject.getString("photo_credit");
		photo.secID = jobject.getString("sec_id");
		photo.dateTime = jobject.getString("date_time");
		// setSec_Name gets the same raw stub that is stored in secStub, and renameSectionName runs
		// only afterward, so it acts on that name while secStub keeps the value as read.
		photo.setSec_Name(photo.secStub = jobject.getString("sec_stub"));
		photo.renameSectionName();
		photo.titleSlug = jobject.getString("title_slug");
		
		// Only the exact string "0" marks the photo as not for mobile; any other value, such as
		// "1", gives true.
		if(jobject.has("mobile"))														/* Some photos do not have the "mobile" property set */
			photo.setForMobile("0".equals(jobject.getString("mobile")) ? false : true);
		else																			/* default then is that the photo is for mobile */
			photo.setForMobile(true);

		return photo;
	}

	/**
	 * Stores the ID in this class's own field rather than in the parent's.
	 */
	@Override
	public void setID(String id){ this.id = id; }
	@Override
	public String getID(){ return id; }

	public void setTitle(String title){ this.title = title; }
	public String getTitle(){ return title; }

	public void setPhotoCredit(String photoCredit){ this.photoCredit = photoCredit; }
	public String getPhotoCredit(){ return photoCredit; }

	public void setDateTime(String dateTime){ this.dateTime = dateTime; }
	public String getDateTime(){ return dateTime; }

	public void setTitleSlug(String titleSlug){ this.titleSlug = titleSlug; }
	public String getTitleSlug(){ return titleSlug; }

	@Override
	public void setDate(String date){ this.date = date; }
	@Override
	public String getDate(){ return date; }

	public void setDescription(String description){ this.description = description; }
	public String getDescription(){ return description; }

	public void setSECID(String secID){ this.secID = secID; }				/* Section ID of the photo */
	public String getSECID(){ return secID; }

	public void setSECStub(String secStub){ this.secStub = secStub; }		/* Section stub of the photo */
	public String getSECStub(){ return secStub; }
}
