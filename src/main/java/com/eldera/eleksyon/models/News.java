/*
 * Models one news article whose string fields are filled from a JSON object, plus helpers that
 * turn a JSON array into lists for the adapters. Serializable lets the adapters pass an instance
 * to NewsDetailActivity as an intent extra. getFirstThreeNewsListFromJSON puts a synthetic header
 * item from getDefaultNews before the real items, and NewsMainAdapter recognises it by the id
 * "Header".
 */
package com.eldera.eleksyon.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class News implements Serializable {

    String title;
    /**
     * Either the article id from JSON or the literal "Header" marking a section heading row.
     */
    String id;
    String teaser;
    String date;
    String base_url;
    String base_filename;
    String media_type;
    /**
     * Hex color without a leading hash; the adapters prefix "#" before parsing.
     */
    String color_code;
    String url;
    String main;
    String sec_name;
    String ssec_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public  String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getBase_filename() {
        return base_filename;
    }

    public void setBase_filename(String base_filename) {
        this.base_filename = base_filename;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getSec_name() {
        return sec_name;
    }

    public void setSec_name(String sec_name) {
        this.sec_name = sec_name;
    }

    public String getSsec_name() {
        return ssec_name;
    }

    public void setSsec_name(String ssec_name) {
        this.ssec_name = ssec_name;
    }


    /**
     * Copies each known key only when present, so absent keys leave that field null. A null object
     * yields a News with every field null. If getString throws partway, the fields read so far are
     * kept and the partly filled object is still returned.
     */
    public static News getNewsFromJSONObject(JSONObject object) {

        News news=new News();

        try{

            if(object!=null){

                if (object.has("title")) {
                    news.setTitle(object.getString("title"));
                }
                if (object.has("id")) {
                    news.setId(object.getString("id"));
                }
                if (object.has("teaser")) {
                    news.setTeaser(object.getString("teaser"));
                }

                if (object.has("date")) {
                    news.setDate(object.getString("date"));
                }

                if (object.has("base_url")) {
                    news.setBase_url(object.getString("base_url"));
                }

                if (object.has("base_filename")) {
                    news.setBase_filename(object.getString("base_filename"));
                }

                if (object.has("media_type")) {
                    news.setMedia_type(object.getString("media_type"));
                }
                if (object.has("color_code")) {
                    news.setColor_code(object.getString("color_code"));
                }

                if (object.has("url")) {
                    news.setUrl(object.getString("url"));
                }
                if (object.has("main")) {
                    news.setMain(object.getString("main"));
                }
                if (object.has("sec_name")) {
                    news.setSec_name(object.getString("sec_name"));
                }
                if (object.has("ssec_name")) {
                    news.setSsec_name(object.getString("ssec_name"));
                }




            }

        }catch (Exception ex){

        }

        return news;
    }
    public static ArrayList<News> getNewsListFromJSON(JSONArray jsonArray) {

        ArrayList<News> newsArrayList = new ArrayList<>();

        try {
            if (jsonArray != null) {

                if (jsonArray.length() > 0) {
                    // Reads indices 0 through 9 whatever the array length. With fewer than ten
                    // entries, getJSONObject throws at the first missing index, the catch ends the
                    // loop, and the list keeps the items read so far; with more than ten, the rest
                    // are ignored. A null or empty array returns an empty list.
                    for(int k=0;k<10;k++) {
                        News newsItem = getNewsFromJSONObject(jsonArray.getJSONObject(k));
                        newsArrayList.add(newsItem);
                    }
                }

            }

        } catch (Exception ex) {

        }

        return newsArrayList;

    }

    /**
     * Builds a section heading row: the title is the heading text and every other field is the
     * empty string rather than null, so callers reading them get empty strings.
     */
    public static News getDefaultNews(String text){
        News news=new News();
        try{
            news.setTitle(text);
            news.setId("Header");
            news.setTeaser("");
            news.setDate("");
            news.setBase_url("");
            news.setBase_filename("");
            news.setMedia_type("");
            news.setColor_code("");
            news.setUrl("");
            news.setMain("");
            news.setSec_name("");
            news.setSsec_name("");
        }catch (Exception ex){

        }
        return news;
    }

    /**
     * Returns the heading row followed by at most three items. For an array of 5 entries count is
     * capped to 3, giving 4 rows; for 2 entries the result has 3 rows. A null or empty array
     * returns an empty list with no heading.
     */
    public static ArrayList<News> getFirstThreeNewsListFromJSON(JSONArray jsonArray,String text) {

        ArrayList<News> newsArrayList = new ArrayList<>();

        try {
            if (jsonArray != null) {

                if (jsonArray.length() > 0) {

                    // The heading is added before any item is read, so a failure on the first item
                    // still leaves a list holding just the heading.
                    newsArrayList.add(getDefaultNews(text));

                    int count = jsonArray.length();
                    if(count>3){
                        count=3;
                    }
                    for(int k=0;k<count;k++) {
                        News newsItem = getNewsFromJSONObject(jsonArray.getJSONObject(k));
                        newsArrayList.add(newsItem);
                    }
                }

            }

        } catch (Exception ex) {

        }

        return newsArrayList;

    }


}
