package analytics

import analytics2.AnalyticsActivity

/** Sends a category event through the activity's tracker. */
fun trackEvent(activity: AnalyticsActivity, category: String?, action: String?, label: String?) {
    activity.trackEvent(category, action, label)
}
