package com.eldera.eleksyon.models;

import app.content.ContentDeclaration;
import app.gallery.Favorites;

/**
 * One stored Read Later article as the old favorites screens read it. Built from a row of the
 * app's Read Later store; every text starts empty, and storyType, articleTag and relatedArticles
 * stay null when the row has none.
 */
public class Article {
    private String id = "";
    private String articleId = "";
    private String title = "";
    private String date = "";
    private String publishDate = "";
    private String notBefore = "";
    private String notAfter = "";
    private String description = "";
    private String content = "";
    private String imageUrl = "";
    private String url = "";
    private String homepageUrl = "";
    private String articleUrl = "";
    private String webUrl = "";
    private String link = "";
    private String tags = "";
    private String type = "";
    private String storyType;
    private String headlineTag = "";
    private String articleTag;
    private String relatedArticles;
    private String reporter = "";
    private String youtubeId = "";
    private boolean read;

    /**
     * The store keeps the article's web link in url: it is the article, home page and web url
     * alike, and its path decides the type ("video", "photo" or "story") as for the app's
     * bookmarks. The store's description column holds the body and its teaser the summary.
     */
    public static Article fromFavorite(Favorites favorite) {
        ContentDeclaration declaration = ContentDeclaration.Companion.fromFavorite(favorite);
        Article article = new Article();
        article.id = favorite.getArticleId();
        article.articleId = favorite.getArticleId();
        article.title = favorite.getTitle();
        article.date = favorite.getDate();
        article.publishDate = favorite.getDate();
        article.description = favorite.getTeaser();
        article.content = favorite.getDescription();
        article.imageUrl = favorite.getImageUrl();
        article.url = favorite.getUrl();
        article.homepageUrl = favorite.getUrl();
        article.articleUrl = favorite.getUrl();
        article.webUrl = favorite.getUrl();
        article.link = declaration.getLink();
        article.tags = favorite.getTags();
        article.type = declaration.getMediaType();
        article.headlineTag = favorite.getKicker();
        article.reporter = favorite.getReporter();
        article.youtubeId = favorite.getYoutubeId();
        article.read = favorite.isRead();
        return article;
    }

    public String getId() {
        return id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getNotBefore() {
        return notBefore;
    }

    public String getNotAfter() {
        return notAfter;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getHeadlineTag() {
        return headlineTag;
    }

    public String getArticleTag() {
        return articleTag;
    }

    public String getRelatedArticles() {
        return relatedArticles;
    }

    public String getReporter() {
        return reporter;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
