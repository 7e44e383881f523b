/*
 * Downloads a vote-results body from one URL, parses it with Gson into LocalVotes and merges the
 * fresh counts into the caller's favorites. execute calls onStart and queues a FavoritesRequest.
 * Its listener hands the decoded body to handleResponseBody, which parses it, tags the result with
 * the request URL, rebuilds candidates and only then calls onSuccess. A parse failure or any
 * exception ends in onError instead, so candidates should be read only after onSuccess.
 */
package app.election.fetch

import android.content.Context
import app.candidate.Favorite
import app.candidate.LocalVotes
import app.imageloader.ImageManager
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class FavoriteCandidateFetcher(
    private val context: Context,
    private val favorites: List<Favorite>,
    private val apiUrl: String) : FetchTask {

    /**
     * Favorites matched in the last response, in the order their candidates appear; a favorite
     * found in several results is added once per match.
     */
    var candidates: ArrayList<Favorite> = ArrayList()

    override fun execute(callback: LoadCallback) {
        callback.onStart()
        fetchFromApi(callback)
    }

    private fun fetchFromApi(callback: LoadCallback) {
        ImageManager.getInstance(context).submit(FavoritesRequest(apiUrl, callback))
    }


    /**
     * Returns null instead of throwing when Gson rejects the text, so the caller turns a bad body
     * into onError.
     */
    private fun parseFavorites(json: String?): LocalVotes? {
        val gson = Gson()
        return try {
            gson.fromJson(json, LocalVotes::class.java)
        } catch (e: Exception){
            AppLog.error(FavoriteCandidateFetcher::class.java.name, e.message ?: "")
            null
        }
    }

    /**
     * Clears and refills candidates by checking every result's rankCandidates against every
     * favorite's candidateAlt. A match copies voteCount and marker onto that favorite's candidate
     * object in place, and pinned favorites also get their share from getShareOf as rating. The
     * order follows rankCandidates, not the favorites list.
     */
    private fun sortAndFindCandidates(localVotes: LocalVotes) {
        candidates.clear()
        for (result in localVotes.resultAlt) {
            val rankCandidates = result.rankCandidates()

            for (candidate in rankCandidates) {
                for (element in favorites) {
                    if (candidate == element.candidateAlt) {
                        AppLog.error("sortAndFindCandidate", "found $candidate")
                        element.candidateAlt.votes = candidate.voteCount
                        element.candidateAlt.marker = candidate.marker
                        if (element.isPinned) {
                            val rating = localVotes.getShareOf(candidate)
                            element.rating = rating
                        }
                        candidates.add(element)
                    }
                }
            }
        }
        AppLog.error("sortAndFindCandidateResult", "$apiUrl $candidates")
    }

    inner class FavoritesRequest(apiUrl: String, callback: LoadCallback) : com.android.volley.toolbox.StringRequest(
        apiUrl, Response.Listener { s ->
            handleResponseBody(this@FavoriteCandidateFetcher, apiUrl, callback, s)
        },
        Response.ErrorListener { handleError(callback, it) }

    ) {
        // With no charset in Content-Type, Volley's parseCharset returns ISO-8859-1, so the round
        // trip below restores the raw bytes and decodes them as UTF-8. For example, bytes C3 B1
        // end up as "ñ" rather than "Ã±".
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            var parsed = ""
            val parse = com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers)
            val charset = Charset.forName(parse)
            try {
                // Re-read the body in the response charset and decode it as UTF-8
                parsed = String(response.data, charset)
                parsed = String(parsed.toByteArray(charset), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return Response.error(ParseError(e))
            }
            return Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response))
        }
    }

    companion object {
        private fun handleResponseBody(
            fetcher: FavoriteCandidateFetcher,
            apiUrl: String,
            callback: LoadCallback,
            s: String?
        ) {
            try {
                // A null body makes the assertion throw, which the catch turns into onError. Gson
                // also yields null for an empty body, which takes the IllegalStateException
                // branch.
                val result = fetcher.parseFavorites(s!!)
                result?.filter = apiUrl
                if (result != null) {
                    fetcher.sortAndFindCandidates(result)
                    callback.onSuccess()
                } else {
                    callback.onError(IllegalStateException())
                }
            } catch (e: Exception){
                AppLog.error(fetcher.javaClass.name, e.message ?: "")
                callback.onError(e)
            }
        }

        private fun handleError(
            callback: LoadCallback,
            error: VolleyError?
        ) {
            callback.onError(error!!)
        }
    }
}
