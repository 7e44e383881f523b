/*
 * Refreshes one saved Favorite by fetching a local vote tally, finding the favorite's candidate in
 * it and copying the fresh figures back. execute resets found, builds the URL from the normalized
 * place names or falls back to the favorite's own endpoint, records the raw names in a BulletText
 * selection and submits a FavoriteRequest. On reply the companion onSuccess parses LocalVotes,
 * sets the URL and selection on it and applies them, then selectCandidate copies votes, marker
 * and, for pinned favorites, the rating. isFound then tells the caller whether the candidate was
 * matched.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import app.candidate.BulletText
import app.candidate.Favorite
import app.candidate.LocalVotes

@Suppress("DEBUG_PRINT")
class UpdateFavoriteData(
    private val context: Context,
    private val favoriteToBeUpdated: Favorite,
    private val region: String? = null,
    private val province: String? = null,
    private val city: String? = null,
    private val barangay: String? = null
) : FetchTask {

    /**
     * Reset at each execute and set only in selectCandidate, so it reflects the latest reply
     * alone.
     */
    var found: Boolean = false
    val isFound: Boolean get() = found

    private val regex = EndpointResolver.getHostPattern()

    /**
     * Assigned in execute before sendRequest reads it; toString reads it too, and reading a
     * lateinit property before assignment throws.
     */
    private lateinit var apiUrl: String
    
    private var request: BulletText? = null

    override fun execute(callback: LoadCallback) {
        found = false
        callback.onStart()

        val normalizedRegion = region?.let { regex.replace(it, "_") }
        val normalizedProvince = province?.let { regex.replace(it, "_") }
        val normalizedCity = city?.let { regex.replace(it, "_") }
        val normalizedBarangay = barangay?.let { regex.replace(it, "_") }

        // The name chain starts only from a region: with region null the builder stays null, the
        // other names are ignored and getEndPointAlt() supplies the URL. Example: region "R",
        // province null, city "C", barangay "B" give "R_C_B".
        val filenameBuilder = normalizedRegion?.let { StringBuilder(it) }
        normalizedProvince?.let { filenameBuilder?.append("_$it") }
        normalizedCity?.let { filenameBuilder?.append("_$it") }
        normalizedBarangay?.let { filenameBuilder?.append("_$it") }

        apiUrl = filenameBuilder?.let { builder ->
            EndpointResolver.getJsonUrl().replace("{FILENAME}", builder.toString())
        } ?: favoriteToBeUpdated.getEndPointAlt()

        // The raw, unnormalized names go into this selection, which onSuccess assigns to the
        // parsed data before applySelection.
        request = BulletText(
            displayName = "",
            subtitle = null,
            summary = null,
            detail = region,
            note = province,
            label = city,
            footer = barangay
        )
        sendRequest(callback)
    }

    private fun sendRequest(callback: LoadCallback) {
        val imageManager = ImageManager.getInstance(context)
        imageManager.submit(FavoriteRequest(apiUrl, callback))
    }

    private fun parseJson(response: String): LocalVotes? {
        val gson = Gson()
        return try {
            gson.fromJson<LocalVotes>(response, LocalVotes::class.java)
        } catch (e: Exception) {
            AppLog.error(javaClass.name, e.message ?: "")
            null
        }
    }

    private fun selectCandidate(favData: LocalVotes?) {
        val candidateToBeSearched = favoriteToBeUpdated.getCandidateAlt()
        // The search runs on data already filtered by applySelection; refreshAll runs only once a
        // match exists, and before getShareOf reads the share.
        val candidateFound = favData?.findCandidate(candidateToBeSearched)
        if (favData != null && candidateFound != null) {
            favData.refreshAll()
            found = true
            AppLog.error("sortAndFindCandidate", "found $candidateFound")
            // Fresh figures are copied onto the object returned by getCandidateAlt(); the rating
            // is stored on the favorite itself.
            candidateToBeSearched.votes = candidateFound.votes
            candidateToBeSearched.marker = candidateFound.marker
            // Update precomputed rating only for pinned
            if (favoriteToBeUpdated.isPinned) {
                favoriteToBeUpdated.rating = favData.getShareOf(candidateFound)
            }
        } else {
            AppLog.error("sortAndFindCandidate", "$candidateFound not found")
            AppLog.error("sortAndFindCandidate", favData.toString())
        }
    }

    inner class FavoriteRequest(
        apiUrl: String,
        callback: LoadCallback
    ) : StringRequest(
        apiUrl,
        { onSuccess(this@UpdateFavoriteData, apiUrl, callback, it) },
        { onError(callback, it) }
    ) {
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val utf8String: String
            val charset = HttpHeaderParser.parseCharset(response.headers)
            val charsetCharset = Charset.forName(charset)
            // As in SearchDataLoader, the body is decoded and re-encoded with the header charset
            // and those bytes are then read as UTF-8.
            utf8String = try {
                val s = String(response.data, charsetCharset)
                String(s.toByteArray(charsetCharset), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return Response.error(ParseError(e))
            }
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response))
        }
    }

    override fun toString(): String {
        return "UpdateFavoriteData(context=$context, favoriteToBeUpdated=$favoriteToBeUpdated, region=$region, province=$province, city=$city, barangay=$barangay, found=$found, regex=$regex, apiUrl='$apiUrl')"
    }

    companion object {
        private fun onSuccess(loader: UpdateFavoriteData, apiUrl: String, callback: LoadCallback, response: String?) {
            try {
                // A parse error gives null rather than an exception, so the null-safe calls are
                // skipped, selectCandidate only logs, and the callback still gets onSuccess with
                // isFound false.
                val favData = loader.parseJson(response!!)
                favData?.filter = apiUrl
                favData?.selection = loader.request
                favData?.applySelection()
                AppLog.error(loader.javaClass.name, "${favData ?: "null"}")
                loader.selectCandidate(favData)
                callback.onSuccess()
            } catch (e: Exception) {
                AppLog.error(loader.javaClass.name, e.message ?: "")
                callback.onError(e)
            }
        }

        private fun onError(callback: LoadCallback, error: VolleyError?) {
            callback.onError(error!!)
        }
    }
}
