package com.valvotro.widgets

import android.content.Context
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.valvotro.widgets.ndata.JustIn
import com.valvotro.widgets.ndata.TopPicks
import com.valvotro.widgets.ndata.Trending
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.content.ContentDeclaration
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the three widget story lists over HTTP and maps them to ContentDeclaration lists.
 * loadItems never throws: every failure ends in an empty list.
 */
class StoryListLoader(context: Context) {
        private val context: Context
        private val urls: Array<String>

        init {
            this.context = context
            // Order matters: loadJustIn reads urls[0], loadTopPicks urls[1] and loadTrending
            // urls[2].
            urls = arrayOf(
                Utility.dataBaseUrl + "/gno/widgets/story_lists/just_in",
                Utility.dataBaseUrl + "/gno/widgets/row_thumbnails/top_picks",
                Utility.dataBaseUrl + "/gno/widgets/most_shared/trending_most_shared"
            )
        }

        /**
         * params[0] is matched case-insensitively against categories 0 and 1, and anything else
         * loads trending. Calling with no arguments throws inside the try, so it returns an empty
         * list, as does malformed JSON or a mapping failure.
         */
        fun loadItems(vararg params: String): List<ContentDeclaration> {
            try {
                if (params[0]
                        .equals(NewsWidgetProvider.categories.get(0), ignoreCase = true)
                ) {
                    return loadJustIn()
                } else if (params[0]
                        .equals(NewsWidgetProvider.categories.get(1), ignoreCase = true)
                ) {
                    return loadTopPicks()
                } else {
                    return loadTrending()
                }
            } catch (e: Exception) {
                AppLog.error(StoryListLoader::class.java.getName(), e.message)
            }

            return emptyList()
        }

        fun readStream(`in`: InputStream?): String {
            var sResponse = ""

            if (`in` == null) {
                return ""
            }

            try {
                val reader = BufferedReader(InputStreamReader(`in`, "UTF-8"))

                val sb = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }

                sResponse = sb.toString()

                try {
                    reader.close()
                } catch (e: Exception) {
                    AppLog.error("InputStream", "Error : " + e)
                }
            } catch (e: Exception) {
                AppLog.error("InputStream", "Error : " + e)
                // A read failure yields "" rather than null, so callers treat it as a received
                // response.
                return ""
            }

            return sResponse
        }

        fun loadJustIn(): ArrayList<ContentDeclaration> {
            val just_in = ArrayList<ContentDeclaration>()

            val response = fetchUrl(urls[0])

            val success = (response != null)

            if (success) {
                val filteredList = JustIn.fromJson2(response!!)
                just_in.addAll(filteredList.toListOfContentDeclarationStruct())
            }

            // For example, 8 matches return items 0..4 and 3 matches return all 3. The copy
            // detaches the result from the subList view.
            if (!just_in.isEmpty()) {
                // return range of 5 items only
                return ArrayList(just_in.subList(0, just_in.size.coerceAtMost(5)))
            }


            return ArrayList<ContentDeclaration>()
        }

        fun loadTopPicks(): ArrayList<ContentDeclaration> {
            val top_picks = ArrayList<ContentDeclaration>()

            val response = fetchUrl(urls[1])

            val success = (response != null)

            if (success) {
                val filteredList = TopPicks.fromJson3(response!!)
                top_picks.addAll(filteredList.toListOfContentDeclarationStruct())
            }

            if (!top_picks.isEmpty()) {
                // return range of 5 items only
                return ArrayList(top_picks.subList(0, top_picks.size.coerceAtMost(5)))
            }


            return ArrayList<ContentDeclaration>()
        }

        fun loadTrending(): ArrayList<ContentDeclaration> {
            val most_shared = ArrayList<ContentDeclaration>()

            val response = fetchUrl(urls[2])

            val success = (response != null)

            if (success) {
                val filteredList = Trending.fromJson(response!!)
                // Trending is capped by the mapper argument 4, not by the 5-item slice the other
                // lists use.
                most_shared.addAll(filteredList.toListOfContentDeclarationStruct(4).filterNotNull())
            }

            return most_shared
        }

        /**
         * Returns the body, or null when the URL is invalid, the connection fails or the server
         * answers with an error status, since getInputStream throws for those.
         */
        fun fetchUrl(target: String?): String? {
            var urlConnection: HttpURLConnection? = null
            var result: String? = null
            try {
                val url = URL(target)


                urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

                // Both limits are in milliseconds: 15 s to connect and 15 s for each blocking
                // read.
                val timeoutConnection = 15000
                val timeoutSocket = 15000

                urlConnection.setConnectTimeout(timeoutConnection)
                urlConnection.setReadTimeout(timeoutSocket)

                urlConnection.setAllowUserInteraction(false)
                urlConnection.setInstanceFollowRedirects(true)
                urlConnection.setRequestMethod("GET")
                urlConnection.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                urlConnection.setRequestProperty("User-Agent", "GNO_MOBILE_APP")
                urlConnection.setRequestProperty("charset", "utf-8")
                urlConnection.setRequestProperty("Accept", "application/json")
                urlConnection.connect()

                val `is` = BufferedInputStream(urlConnection.getInputStream())

                result = readStream(`is`)

                AppLog.error("ServerResponse", result)
            } catch (e: Exception) {
                AppLog.error("MakeServiceCall", "Error : " + e)
            } finally {
                // Runs on success and on failure; by then readStream has already drained the
                // stream.
                urlConnection?.disconnect()
            }

            return result
        }

        companion object {
            const val DEFAULT_PAGE = 1
            const val TRENDING_COUNT = 4
        }
    }
