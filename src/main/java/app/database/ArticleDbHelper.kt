/*
 * Defines the SQLite schema for saved favorites, search results and the already-read list, and
 * wipes and rebuilds the favorites and already-read tables when SQLiteOpenHelper reports an older
 * stored version. The companion object holds the table names, file name and version handed to
 * SQLiteOpenHelper.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ArticleDbHelper(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Runs when the database file is first created and again from onUpgrade; IF NOT EXISTS keeps
     * the second call from failing on a table that was not dropped.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Create each table independently
        val CREATE_TABLE_FAVORITES = String.format("CREATE TABLE IF NOT EXISTS %s" +
            "(id integer primary key autoincrement, articleId VARCHAR," +
            "title VARCHAR,kicker VARCHAR,articledate varchar,description VARCHAR," +
            "imageUrl varchar, url varchar,teaser varchar,sortDate varchar, mediaType varchar, " +
            "typeId varchar, showName varchar, youtubeId varchar, reporter varchar," +
            "tags varchar,link varchar, isRead integer, isFromNotif integer, byline TEXT, cover_photo_video_id TEXT, " +
            "cover_photo_video_content TEXT, cover_photo_video_caption TEXT);", TABLE_FAVORITES)

        // articleId has no unique constraint, so the same article can be stored in several rows;
        // isRead and isFromNotif hold 0 or 1 flags.
        db.execSQL(CREATE_TABLE_FAVORITES)

        val CREATE_TABLE_SEARCH_RESULT = String.format("CREATE TABLE IF NOT EXISTS %s" +
                "(id integer primary key autoincrement, Name VARCHAR,Location VARCHAR,Url varchar);", TABLE_SEARCH_RESULT)
        db.execSQL(CREATE_TABLE_SEARCH_RESULT)

        val CREATE_TABLE_ALREADY_READ = String.format("CREATE TABLE IF NOT EXISTS %s" +
                "(id integer primary key autoincrement, articleId VARCHAR);", TABLE_ALREADY_READ)
        db.execSQL(CREATE_TABLE_ALREADY_READ)
    }

    /**
     * Saved favorites and read history are lost on upgrade; tbl_search_result is not dropped, so
     * it keeps its rows and its old schema.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val DROP_TABLE_ALREADY_READ = String.format("DROP TABLE IF EXISTS %s", TABLE_ALREADY_READ)
        db.execSQL(DROP_TABLE_ALREADY_READ)

        val DROP_TABLE_FAVORITES = String.format("DROP TABLE IF EXISTS %s", TABLE_FAVORITES)
        db.execSQL(DROP_TABLE_FAVORITES)

        onCreate(db)
    }

        companion object {
            /**
             * Public read-only view of the private TAG.
             */
            val tag: String
                get() = TAG
            private val TAG = ArticleDbHelper::class.java.simpleName
            const val TABLE_FAVORITES: String = "tbl_favorites"
            const val TABLE_SEARCH_RESULT: String = "tbl_search_result"
            const val TABLE_ALREADY_READ: String = "tbl_already_read"
            /**
             * Raising this above the installed value makes SQLiteOpenHelper call onUpgrade on the
             * next open.
             */
            const val DATABASE_VERSION: Int = 1
            const val DATABASE_NAME: String = "db_gno_v5"
        }
    }
