package com.eldera.eleksyon.utilities

/**
 * Build flags of the analytics base classes: a preview build is the debug one, so it shows ad
 * errors and reports to the non-release analytics id.
 */
class AppConfig private constructor() {

    fun isErrorDisplayEnabled(): Boolean = Utility.isPreviewMode()

    companion object {
        @JvmField
        val instance: AppConfig = AppConfig()

        fun isReleaseBuild(): Boolean = !Utility.isPreviewMode()
    }
}
