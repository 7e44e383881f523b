package analytics2

/** Whether screens and events are sent to analytics. On unless switched off. */
object AnalyticsSettings {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
