/*
 * Gathers in one object the push registration address, a set of integer type constants and eight
 * feed URLs, one for each morning and evening time slot. The lowercase getters read the uppercase
 * properties on every access. Reassigning a var such as SEVEN_AM_URL therefore changes what
 * sevenAmUrl returns from then on. SIX_AM_URL is a val and cannot be reassigned.
 */
package app.gallery

object FeedUrls {
    private const val PUSH_REGISTER_URL: String = "http://push.messaging.example/android/reg.php?t="
    const val TYPE_ONE: Int = 1
    const val TYPE_TWO: Int = 2
    const val TYPE_THREE: Int = 3
    const val TYPE_FOUR: Int = 4
    const val TYPE_TWENTY_ONE: Int = 21
    const val TYPE_TWENTY_TWO: Int = 22

    val SIX_AM_URL = "https://data.feeds.example/contents/get_six_am.json"
    var SEVEN_AM_URL = "https://data.feeds.example/contents/get_seven_am.json"
    var EIGHT_AM_URL = "https://data.feeds.example/contents/get_eight_am.json"
    var NINE_AM_URL = "https://data.feeds.example/contents/get_nine_am.json"
    var SIX_PM_URL = "https://data.feeds.example/contents/get_six_pm.json"
    var SEVEN_PM_URL = "https://data.feeds.example/contents/get_seven_pm.json"
    var EIGHT_PM_URL = "https://data.feeds.example/contents/get_eight_pm.json"
    var NINE_PM_URL = "https://data.feeds.example/contents/get_nine_pm.json"

    // The names the recap screens read.
    val sixAmUrl get() = SIX_AM_URL
    val sevenAmUrl get() = SEVEN_AM_URL
    val eightAmUrl get() = EIGHT_AM_URL
    val nineAmUrl get() = NINE_AM_URL
    val sixPmUrl get() = SIX_PM_URL
    val sevenPmUrl get() = SEVEN_PM_URL
    val eightPmUrl get() = EIGHT_PM_URL
    val ninePmUrl get() = NINE_PM_URL
}
