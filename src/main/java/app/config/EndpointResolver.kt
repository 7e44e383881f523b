/*
 * Loads election configuration in two chained steps and builds request URLs from it. startCommands
 * runs PollDataFetcher first, and only its success stores the result in config and then starts
 * SenatorialMappingLoader, whose success stores settings. Until config is set, every URL getter
 * returns "", and getHostPattern returns its default pattern. Most getters choose a result bucket
 * at random on each call, so two reads can give different hosts.
 */
package app.config

import android.content.Context
import app.election.fetch.FetchTask
import app.election.fetch.LoadCallback
import app.election.fetch.PollDataFetcher
import app.election.fetch.SenatorialMappingLoader
import app.imageloader.ElectionUiHelper
import app.vicepresident.NationalMapping
import app.vicepresident.SenatorMapping
import com.eldera.eleksyon.utilities.AppLog
import errors.ErrorReporter
import java.util.Random
import app.candidate.ElectionConfig

object EndpointResolver {
    /**
     * Null until the first fetch in startCommands succeeds; every URL getter reads it at call
     * time.
     */
    var config: ElectionConfig? = null
    var apiConfig: NationalMapping? = null
    var settings: SenatorMapping? = null

    @JvmName("configValue") fun getConfig(): ElectionConfig? = config
    @JvmName("apiConfigValue") fun getApiConfig(): NationalMapping? = apiConfig
    fun getUserSettings(): SenatorMapping? = settings
    /**
     * These properties have no backing field, so each read calls the getter again and may land on
     * a different random bucket.
     */
    val primaryUrl: String @JvmName("primaryUrlValue") get() = getPrimaryUrl()
    val secondaryUrl: String @JvmName("secondaryUrlValue") get() = getSecondaryUrl()
    val tertiaryUrl: String @JvmName("tertiaryUrlValue") get() = getTertiaryUrl()
    val quaternaryUrl: String @JvmName("quaternaryUrlValue") get() = getQuaternaryUrl()
    val jsonUrl: String @JvmName("jsonUrlValue") get() = getJsonUrl()
    val geolocationUrl: String @JvmName("geolocationUrlValue") get() = getGeolocationUrl()
    val hostPattern: Regex @JvmName("hostPatternValue") get() = getHostPattern()



    fun getPrimaryUrl(): String {
        // Gives "" when config or the path is null. If the chosen bucket is null, the path is
        // returned with no host in front.
        return config?.electionResultUrls?.partylistAlt?.let { pickBaseUrl() + it } ?: ""
    }

    fun getSecondaryUrl(): String {
        return config?.electionResultUrls?.presidentialAlt?.let { pickBaseUrl() + it } ?: ""
    }

    fun getTertiaryUrl(): String {
        return config?.electionResultUrls?.senatorialAlt?.let { pickBaseUrl() + it } ?: ""
    }

    fun getQuaternaryUrl(): String {
        return config?.electionResultUrls?.vicePresidentialAlt?.let { pickBaseUrl() + it } ?: ""
    }

    /**
     * Picks bucket 1 or 2 with even odds. "{FILENAME}" stays as a literal placeholder. Returns ""
     * when no config or no local path is loaded.
     */
    fun getJsonUrl(): String {
        // Returning early here stops the bucket prefix from being added to a missing path.
        val localPath = config?.electionResultUrls?.localAlt ?: return ""
        return when (Random().nextBoolean()) {
            true -> config?.electionResultBucket1.orEmpty() + localPath + "{FILENAME}.json"
            else -> config?.electionResultBucket2.orEmpty() + localPath + "{FILENAME}.json"
        }
    }

    fun getGeolocationUrl(): String {
        val baseUrl = config?.electionGeolocationUrl ?: return ""
        // Both placeholders stay literal, so callers must substitute them before the URL is
        // usable.
        return baseUrl + "{REVERSED_LAST_TWO_CHAR_OF_FILENAME}/geolocation_{FILENAME}.json"
    }

    fun getHostPattern(): Regex {
        val pattern = config?.specialChar ?: "[^a-zA-Z0-9\\-]"
        // A value that does not start with "[" is wrapped as a character class, so "#%" becomes
        // "[#%]". The default matches any character that is not a letter, digit or hyphen.
        val regex = when (pattern.startsWith("[")) {
            true -> pattern
            else -> "[$pattern]"
        }
        return Regex(regex)
    }

    fun getSanitizedUrl(): String {
        var url = when (Random().nextBoolean()) {
            true -> config?.electionSearchUrl1.orEmpty()
            else -> config?.electionSearchUrl2.orEmpty()
        }
        AppLog.error(EndpointResolver::class.java.name, url)
        // keep everything up to and including the "?q=" marker
        val pos = url.indexOf("?q=")
        // A pos of 0 or -1 leaves the URL unchanged. For "host/s?q=abc", pos is 6, and the result
        // is "host/s?q=", ready for a query to be appended. Trimming happens only when the URL is
        // cut.
        if (pos > 0) url = url.substring(0, pos + 3).trim()
        AppLog.error(EndpointResolver::class.java.name, url)
        return url
    }

    // picks one of the four result buckets at random
    fun pickBaseUrl(): String {
        // nextInt(4) yields 0 to 3, so each bucket has even odds. A missing bucket gives "".
        return when (Random().nextInt(4)) {
            0 -> config?.electionResultBucket1             ?: ""
            1 -> config?.electionResultBucket2             ?: ""
            2 -> config?.electionResultBucket3             ?: ""
            3 -> config?.electionResultBucket4 ?: ""
            else -> ""
        }
    }

    fun startCommands(context: Context) {
        val command = PollDataFetcher(context)
        val callback = ContextCommandCallback(context, command)
        val command2 = SenatorialMappingLoader(context)
        val callback2 = SettingsCommandCallback(context, command2)
        // Linking before execute is needed: the second loader runs only from callback.onSuccess,
        // and callback2 has no nextCallback, so the chain ends after it.
        callback.parentCommand = command2
        callback.nextCallback = callback2
        command.execute(callback)
    }

    class SettingsCommandCallback(private val context: Context, private val command: SenatorialMappingLoader) : LoadCallback {

        var nextCallback: LoadCallback? = null

        var parentCommand: FetchTask? = null

        override fun onStart() {

        }

        override fun onSuccess() {
            // Stored before any next step runs, so that step can already read settings.
            settings = command.mapping
            nextCallback?.let {
                parentCommand?.execute(it)
            }
        }

        override fun onError(e: Exception) {
            AppLog.error(SettingsCommandCallback::class.java.name, e.message ?: "")
            // After an error the next callback is never executed, so later steps in the chain do
            // not run.
            ErrorReporter.report(context, e, "An error has occurred while processing your request.", command.url)
        }

    }

    class ContextCommandCallback(private val context: Context, private val command: PollDataFetcher) : LoadCallback {

        var nextCallback: LoadCallback? = null

        var parentCommand: FetchTask? = null

        override fun onStart() {

        }

        override fun onSuccess() {
            // Runs before the senatorial loader starts, so config is set before settings.
            config = command.pollData
            nextCallback?.let {
                parentCommand?.execute(it)
            }
        }

        override fun onError(e: Exception) {
            AppLog.error(ContextCommandCallback::class.java.name, e.message ?: "")
            ErrorReporter.report(context, e, "An error has occurred while processing your request.", ElectionUiHelper.getConfigUrl(false))
        }

    }
}
