package analytics2

/**
 * App-wide analytics state: the enable switch (kept in AnalyticsSettings), the pending flag
 * MainActivity reads at start, and whether the reader switched to the dark theme.
 */
object AnalyticsTracker {
    @Volatile
    private var pending = false

    @Volatile
    private var darkTheme = false

    /** While pending, MainActivity opens the Discover More tab and skips the intent extras. */
    @JvmStatic
    fun isPending(): Boolean = pending

    @JvmStatic
    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        AnalyticsSettings.setEnabled(enabled)
    }

    @JvmStatic
    fun setDarkTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
    }
}
