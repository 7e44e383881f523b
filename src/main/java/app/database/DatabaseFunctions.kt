/*
 * Keeps one shared SQLite connection for the whole process and wraps the reads and writes on saved
 * favorites and the already-read list. openDatabase, or init, must run first with a non-null
 * context to build the ArticleDbHelper; after that open() can reopen without a context, and
 * closeDatabase closes only the connection while keeping the helper. The other methods all go
 * through the shared database field, and most of them log and return false, 0 or an empty list on
 * failure instead of throwing. Favorite saves pass their media type through resolveMediaType,
 * which checks it against the AppConfig section names.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.eldera.eleksyon.utilities.AppLog
import app.favorites.AppConfig
import app.gallery.Favorites

object DatabaseFunctions {
    /**
     * Created once and kept for the life of the process; closeDatabase never clears it.
     */
    var dbHelper: ArticleDbHelper? = null
    /**
     * May still point at a closed connection after closeDatabase; methods that check isOpen return
     * early, the others use database!! inside a try so a missing connection is logged as an error.
     */
    var database: SQLiteDatabase? = null
    /**
     * The context is only needed on the first call. getWritableDatabase creates the file and runs
     * onCreate or onUpgrade the first time, returns the same connection while it stays open, and
     * opens a new one after a close. Failures are logged and then rethrown, so callers must handle
     * them.
     */
    fun openDatabase(context: Context?) {
        try {
            // Initialize DBHelper if needed
            if (dbHelper == null) {
                if (context == null) {
                    AppLog.error("DatabaseFunctions", "Cannot initialize DBHelper: context is null")
                    throw IllegalStateException("Context cannot be null when initializing DBHelper")
                }
                dbHelper = ArticleDbHelper(context)
                AppLog.debug("DatabaseFunctions", "DBHelper initialized")
            }

            // Get database connection
            val writableDatabase = dbHelper?.writableDatabase

            if (writableDatabase == null) {
                AppLog.error("DatabaseFunctions", "Failed to get writable database")
                throw IllegalStateException("Failed to get writable database")
            }
            database = writableDatabase

            // Log database state
            if (writableDatabase.isOpen) {
                val isExistingConnection = dbHelper != null
                AppLog.debug("DatabaseFunctions", if (isExistingConnection) "Existing database connection reused" else "New database connection created")
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error opening database", e)
            throw e
        }
    }


    // The names the popup story screen calls these by.
    fun init(context: Context?) = openDatabase(context)
    /**
     * Passes no context, so it throws IllegalStateException unless init or openDatabase ran
     * earlier with a context.
     */
    fun open() = openDatabase(null)
    fun markAsRead(articleId: String) = markAlreadyRead(articleId)
    /**
     * Needs at least 20 arguments in saveFavorite's parameter order; fewer throws
     * ArrayIndexOutOfBoundsException before any database work. Index 9 is the media type, turned
     * from null into "" because saveFavorite takes a non-null String there.
     */
    fun addFavorite(vararg f: String?) = saveFavorite(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9] ?: "", f[10], f[11],
        f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19])

    /**
     * Errors while closing are only logged; a later open() or openDatabase call reopens through
     * the kept helper.
     */
    fun closeDatabase() {
        try {
            database?.let {
                if (it.isOpen) {
                    it.close()
                    AppLog.debug("DatabaseFunctions", "Database connection closed")
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error closing database", e)
        }
    }


    /**
     * Returns true at once when the article is already read. The updated row count is ignored, so
     * the result is also true when no favorite has this id; when there are duplicate rows, all of
     * them are updated.
     */
    fun markFavoriteAsRead(articleId: String): Boolean {
        if (isFavoriteRead(articleId)) return true
        val value = ContentValues()
        return try {
            value.put("isRead", 1)
            database!!.update("tbl_favorites", value, "articleId=?", arrayOf(articleId))
            true
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error marking favorite as read: ${e.message}", e)
            false
        }
    }


    /**
     * The text '0' is converted to 0 by the integer affinity of isRead, so rows saved with isRead
     * 0 match. count() yields a single row, so the loop runs once; for example, three favorites
     * with one marked read give 2.
     */
    fun getUnreadFavoritesCount(): Int {
        var result = 0
        try {
            database!!.rawQuery("SELECT count(articleId) FROM tbl_favorites where isRead = '0'", null).use { cursor ->
                while (cursor?.moveToNext() ?: false) {
                    result = cursor?.getInt(0) ?: 0
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error counting read later favorites: ${e.message}", e)
        }
        return result
    }

    /**
     * When there are more than 1000 rows, the 500 lowest ids, which are the oldest inserts under
     * autoincrement, are deleted: 1001 rows leave 501, while exactly 1000 rows delete nothing.
     * Every error is swallowed without logging; a failed count leaves 0, so nothing is deleted.
     * markAlreadyRead does not call this.
     */
    fun trimAlreadyRead() {
        var count = 0
        try {
            database!!.rawQuery("SELECT  count(id) FROM tbl_already_read order by id", null).use { cursor ->
                while (cursor?.moveToNext() ?: false) {
                    count = cursor?.getInt(0) ?: 0
                }
            }
        } catch (e: Exception) {
        }
        if (count > 1000) {
            try {
                database!!.execSQL("DELETE FROM tbl_already_read WHERE id IN (SELECT id FROM tbl_already_read ORDER BY id ASC LIMIT 500)")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns false on a blank id, a closed or never-opened database, an insert result of -1 or
     * any exception. Each call inserts a new row even for an id that is already saved, and
     * isFromNotif stays NULL, which getFavorites reads as false.
     */
    fun saveFavorite(articleId: String?, title: String?, kicker: String?, date: String?, desc: String?, imgURL: String?,
                     url: String?, teaser: String?, sortDate: String?, mediaType: String, typeId: String?, showName: String?,
                     YouTubeID: String?, repoter: String?, tags: String?, link: String?, byline: String?, coverPhotoVideoId: String?,
                     coverPhotoVideoContent: String?, coverPhotoVideoCaption: String?): Boolean {
        
        // Validate required fields
        if (articleId.isNullOrBlank()) {
            AppLog.error("DatabaseFunctions", "Cannot save favorite: articleId is null or empty")
            return false
        }
        
        if (database?.isOpen != true) {
            AppLog.error("DatabaseFunctions", "Cannot save favorite: database is not open")
            return false
        }
        
        return try {
            val initialValues = ContentValues()
            initialValues.put("articleId", articleId)
            initialValues.put("title", title)
            initialValues.put("kicker", kicker)
            initialValues.put("articledate", date)
            initialValues.put("description", desc)
            initialValues.put("imageUrl", imgURL)
            initialValues.put("url", url)
            initialValues.put("teaser", teaser)
            initialValues.put("sortDate", sortDate)
            initialValues.put("mediaType", resolveMediaType(mediaType))
            initialValues.put("typeId", typeId)
            initialValues.put("showName", showName)
            initialValues.put("youtubeId", YouTubeID)
            initialValues.put("reporter", repoter)
            initialValues.put("tags", tags)
            initialValues.put("link", link)
            initialValues.put("isRead", 0)
            initialValues.put("byline", byline)
            initialValues.put("cover_photo_video_id", coverPhotoVideoId)
            initialValues.put("cover_photo_video_content", coverPhotoVideoContent)
            initialValues.put("cover_photo_video_caption", coverPhotoVideoCaption)

            val result = database!!.insert("tbl_favorites", null, initialValues)
            
            if (result == -1L) {
                AppLog.error("DatabaseFunctions", "Failed to insert favorite: $articleId - $title")
                return false
            }
            
            AppLog.debug("DatabaseFunctions", "Successfully saved favorite: $articleId - $title")
            true
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error saving favorite: $articleId - ${e.message}", e)
            false
        }
    }

    /**
     * The comparison ignores case. Any error from AppConfig yields false, which sends
     * resolveMediaType to its fallback.
     */
    private fun containsCommonTitle(mediaTypevalue: String): Boolean {
        try {
            val commonSectionTitle = AppConfig.getSectionNames()
            for (title in commonSectionTitle) {
                if (title.equals(mediaTypevalue, true)) return true
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error in findInCommonTitles: ${e.message}", e)
        }
        return false
    }

    // Keeps a known section title, otherwise falls back to the second configured section name
    private fun resolveMediaType(mediaTypeID: String): String {
        if (!mediaTypeID.isBlank() && containsCommonTitle(mediaTypeID)) return mediaTypeID
        return AppConfig.getSectionNames().getOrNull(1) ?: ""
    }

    /**
     * Unlike saveFavorite, this stores mediaType unchanged and sets isFromNotif to 1. It returns
     * nothing, and SQLiteDatabase.insert reports a failed insert as -1 rather than throwing, so a
     * caller cannot tell whether the row was saved.
     */
    fun saveFavoriteFromNotification(articleId: String?, title: String?, kicker: String?,
        date: String?, desc: String?, imgURL: String?, url: String?, teaser: String?,
        sortDate: String?, mediaType: String?, typeId: String?, showName: String?,
        YouTubeID: String?, repoter: String?, tags: String?, link: String?,
        byline: String?, coverPhotoVideoId: String?, coverPhotoVideoContent: String?,
        coverPhotoVideoCaption: String?) {

        if (articleId.isNullOrBlank()) {
            AppLog.error("DatabaseFunctions", "Cannot save favorite from notification: articleId is null or empty")
            return
        }

        if (database?.isOpen != true) {
            AppLog.error("DatabaseFunctions", "Cannot save favorite from notification: database is not open")
            return
        }

        val initialValues = ContentValues()
        initialValues.put("articleId", articleId)
        initialValues.put("title", title)
        initialValues.put("kicker", kicker)
        initialValues.put("articledate", date)
        initialValues.put("description", desc)
        initialValues.put("imageUrl", imgURL)
        initialValues.put("url", url)
        initialValues.put("teaser", teaser)
        initialValues.put("sortDate", sortDate)
        initialValues.put("mediaType", mediaType)
        initialValues.put("typeId", typeId)
        initialValues.put("showName", showName)
        initialValues.put("youtubeId", YouTubeID)
        initialValues.put("reporter", repoter)
        initialValues.put("tags", tags)
        initialValues.put("link", link)
        initialValues.put("isRead", 0)
        initialValues.put("isFromNotif", 1)
        initialValues.put("byline", byline)
        initialValues.put("cover_photo_video_id", coverPhotoVideoId)
        initialValues.put("cover_photo_video_content", coverPhotoVideoContent)
        initialValues.put("cover_photo_video_caption", coverPhotoVideoCaption)

        database!!.insert("tbl_favorites", null, initialValues)
    }

    /**
     * moveToFirst is true as soon as at least one row matches, so duplicate rows still count as
     * one favorite.
     */
    fun isFavorite(articleId: String): Boolean {
        if(database?.isOpen != true) {
            AppLog.warning("DatabaseFunctions", "Database is not open, cannot check favorite status")
            return false
        }

        return try {
            database?.rawQuery("SELECT id FROM tbl_favorites WHERE articleId = ?", arrayOf(articleId))?.use { cursor ->
                cursor.moveToFirst()
            } ?: false
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error checking favorite status: ${e.message}", e)
            false
        }
    }

    /**
     * True if any matching row has isRead 1. No rows, or a null database (whose exception is
     * caught), gives false.
     */
    fun isFavoriteRead(ArticleId: String): Boolean {
        try {
            database!!.rawQuery("SELECT isRead FROM tbl_favorites where articleId = ?", arrayOf(ArticleId)).use { cursor ->
                while (cursor?.moveToNext() ?: false) {
                    if (cursor?.getInt(0) == 1) return true
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error checking favorite read status: ${e.message}", e)
        }
        return false
    }

    /**
     * Only checks that a row exists. If the database was never opened, the null assertion throws,
     * the error is logged and the result is false.
     */
    fun isAlreadyRead(ArticleId: String): Boolean {
        return try {
            database!!.rawQuery("SELECT articleId FROM tbl_already_read where articleId = ?", arrayOf(ArticleId)).use { cursor ->
                cursor.moveToFirst()
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error checking already read status: ${e.message}", e)
            false
        }
    }

    /**
     * Checking before inserting keeps one row per article as long as only this method writes the
     * table. The insert result is ignored, so the method returns true even when the insert returns
     * -1.
     */
    fun markAlreadyRead(articleId: String): Boolean {
        if (isAlreadyRead(articleId)) return true
        return try {
            val initialValues = ContentValues()
            initialValues.put("articleId", articleId)
            database!!.insert("tbl_already_read", null, initialValues)
            true
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error saving already read: ${e.message}", e)
            false
        }
    }

    /**
     * The getInt and getString indexes follow the SELECT column order, so any change to the column
     * list must move them as well. sortDate, at index 22, is used only for ordering and sorts as
     * text, so "9" comes before "10" in descending order. NULL text becomes "", and a NULL flag
     * reads as 0, which gives false.
     */
    fun getFavorites(): List<Favorites> {
        val requestFavorite: MutableList<Favorites> = ArrayList()
        
        if (database?.isOpen != true) {
            AppLog.warning("DatabaseFunctions", "Database is not open, returning empty favorites list")
            return requestFavorite
        }
        
        try {
            // Get a fresh cursor from the database
            val cursor = database?.rawQuery(
                "SELECT id,articleId,title,kicker,articledate,description,imageUrl,url," +
                "teaser,mediaType,typeId,showName,youtubeId,reporter,tags,link,isRead," +
                "isFromNotif,byline, cover_photo_video_id, cover_photo_video_content, " +
                "cover_photo_video_caption, sortDate FROM tbl_favorites order by sortDate DESC", 
                null
            )
            
            cursor?.use {
                while (it.moveToNext()) {
                    val isRead = it.getInt(16) == 1
                    val isFromNotif = it.getInt(17) == 1
                    
                    val favorite = Favorites(
                        id = it.getInt(0),
                        articleId = it.getString(1) ?: "",
                        title = it.getString(2) ?: "",
                        kicker = it.getString(3) ?: "",
                        date = it.getString(4) ?: "",
                        description = it.getString(5) ?: "",
                        imageUrl = it.getString(6) ?: "",
                        url = it.getString(7) ?: "",
                        teaser = it.getString(8) ?: "",
                        mediaType = it.getString(9) ?: "",
                        typeId = it.getString(10) ?: "",
                        showName = it.getString(11) ?: "",
                        youtubeId = it.getString(12) ?: "",
                        reporter = it.getString(13) ?: "",
                        tags = it.getString(14) ?: "",
                        link = it.getString(15) ?: "",
                        isRead = isRead,
                        isFromNotif = isFromNotif,
                        byline = it.getString(18) ?: "",
                        coverPhotoVideoId = it.getString(19) ?: "",
                        coverPhotoVideoContent = it.getString(20) ?: "",
                        coverPhotoVideoCaption = it.getString(21) ?: ""
                    )

                    // Only add if not already in the list (prevent duplicates)
                    if (!requestFavorite.contains(favorite)) {
                        requestFavorite.add(favorite)
                    }

                    // Log the favorite for debugging
                    AppLog.debug("DatabaseFunctions", "Favorite added: ${favorite.title}")
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error getting favorites: ${e.message}", e)
        }

        return requestFavorite
    }

    /**
     * Deletes every row with this articleId and returns true even when nothing matched; it returns
     * false only on an error, including a database that was never opened.
     */
    fun removeFavorite(articleId: String): Boolean {
        return try {
            database!!.execSQL("delete from tbl_favorites where articleId= ?", arrayOf(articleId))
            true
        } catch (e: Exception) {
            AppLog.errorWithException("DatabaseFunctions", "Error deleting favorite: ${e.message}", e)
            false
        }
    }


}
