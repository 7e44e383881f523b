package com.eldera.eleksyon.utilities

import android.content.Context
import app.database.DatabaseFunctions
import app.favorites.AppConfig
import app.gallery.Favorites
import com.eldera.eleksyon.models.Article

/**
 * Election settings; stored in the GnoPreferences file.
 *
 * The old screens' settings live here too: their Read Later list and read marks are the app's
 * Read Later store (DatabaseFunctions), the rest is kept in the GnoPreferences file. Calls that
 * come without a context use the one given to init or loadSettings, else the application's.
 */
object AppSettings {
    @JvmField
    val instance: AppSettings = this

    fun setFlag(key: String, context: Context, value: Boolean) {
        GnoPreferences.putBoolean(key, context, value)
    }

    fun getSetting(key: String, context: Context): String? = GnoPreferences.getString3(key, context)

    private var context: Context? = null
    private var sectionsEnabled = 0

    /**
     * Rows taken out by clearFavorites, by article id, each with its sort date; addFavorite puts
     * them back one by one.
     */
    private val clearedFavorites = LinkedHashMap<String, Pair<Favorites, String>>()

    private fun context(): Context = context ?: AppController.getInstance()!!

    private fun openStore() {
        if (DatabaseFunctions.database?.isOpen != true) DatabaseFunctions.openDatabase(context())
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        openStore()
    }

    /**
     * Reads the section switches of the app's settings (on unless turned off); getSectionsEnabled
     * then counts the ones on.
     */
    @JvmStatic
    fun loadSettings(context: Context) {
        init(context)
        val preferences = context.getSharedPreferences(GnoPreferences.PREFS_NAME, Context.MODE_PRIVATE)
        sectionsEnabled = AppConfig.getSectionNames().count { preferences.getBoolean(it, true) }
    }

    @JvmStatic
    fun getSectionsEnabled(): Int = sectionsEnabled

    /** The Read Later articles, newest first. */
    @JvmStatic
    fun getFavorites(): ArrayList<Article> {
        openStore()
        return DatabaseFunctions.getFavorites().mapTo(ArrayList()) { Article.fromFavorite(it) }
    }

    /** Empties the Read Later list, keeping the rows so that addFavorite can put them back. */
    @JvmStatic
    fun clearFavorites(context: Context) {
        if (this.context == null) this.context = context.applicationContext
        openStore()
        clearedFavorites.clear()
        for (favorite in DatabaseFunctions.getFavorites()) {
            val sortDate = DatabaseFunctions.database!!.rawQuery("SELECT sortDate FROM tbl_favorites WHERE articleId = ?",
                arrayOf(favorite.articleId)).use { if (it.moveToFirst()) it.getString(0) ?: "" else "" }
            clearedFavorites[favorite.articleId] = Pair(favorite, sortDate)
            DatabaseFunctions.removeFavorite(favorite.articleId)
        }
    }

    /** Puts an article cleared by clearFavorites back in the Read Later list, read mark included. */
    @JvmStatic
    fun addFavorite(articleId: String): Boolean {
        val (f, sortDate) = clearedFavorites.remove(articleId) ?: return false
        openStore()
        val saved = DatabaseFunctions.saveFavorite(f.articleId, f.title, f.kicker, f.date, f.description, f.imageUrl,
            f.url, f.teaser, sortDate, f.mediaType, f.typeId, f.showName, f.youtubeId, f.reporter, f.tags, f.link,
            f.byline, f.coverPhotoVideoId, f.coverPhotoVideoContent, f.coverPhotoVideoCaption)
        if (saved && f.isRead) DatabaseFunctions.markFavoriteAsRead(f.articleId)
        return saved
    }

    /** Marks the story read, and so its Read Later row if it has one. */
    @JvmStatic
    fun markAsRead(articleId: String) {
        openStore()
        DatabaseFunctions.markAlreadyRead(articleId)
        DatabaseFunctions.markFavoriteAsRead(articleId)
    }

    @JvmStatic
    fun isInReadLater(articleId: String): Boolean {
        openStore()
        return DatabaseFunctions.isFavorite(articleId)
    }

    @JvmStatic
    fun removeFromReadLater(articleId: String): Boolean {
        openStore()
        return DatabaseFunctions.removeFavorite(articleId)
    }

    /** Saves a story in the Read Later list; the values go in the store's column order. */
    @JvmStatic
    fun addToReadLater(articleId: String?, title: String?, kicker: String?, date: String?, description: String?,
                       imageUrl: String?, url: String?, teaser: String?, sortDate: String?, mediaType: String?,
                       typeId: String?, showName: String?, youtubeId: String?, reporter: String?, tags: String?,
                       link: String?, byline: String?, coverPhotoVideoId: String?, coverPhotoVideoContent: String?,
                       coverPhotoVideoCaption: String?): Boolean {
        openStore()
        return DatabaseFunctions.saveFavorite(articleId, title, kicker, date, description, imageUrl, url, teaser,
            sortDate, mediaType ?: "", typeId, showName, youtubeId, reporter, tags, link, byline, coverPhotoVideoId,
            coverPhotoVideoContent, coverPhotoVideoCaption)
    }

    @JvmStatic
    fun setLastViewedArticle(articleId: String?) {
        GnoPreferences.putString("last_viewed_article", context(), articleId)
    }

    @JvmStatic
    fun setCurrentLink(link: String?) {
        GnoPreferences.putString("current_link", context(), link)
    }
}
