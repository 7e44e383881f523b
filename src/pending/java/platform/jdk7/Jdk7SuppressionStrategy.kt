/*
 * Uses the platform Throwable methods for suppressed exceptions when the Android SDK level is 19
 * or higher, or when no SDK level can be read. Otherwise it defers to the m_2 superclass.
 */
package platform.jdk7

import gy.m_2

open class Jdk7SuppressionStrategy : m_2()
{
    object ReflectSdkVersion
    {
        // SDK level read reflectively; null when not running on Android
        @JvmField
        val sdkVersion: Int? = runCatching {
            // A missing class, a missing field or a non-Int value makes this null, and takeIf also
            // turns a zero or negative level into null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    private fun isSdkAtLeast(api: Int): Boolean
    {
        val sdkVersion = ReflectSdkVersion.sdkVersion
        // A null level, as on a plain JVM, is treated as supporting the calls. A level of 18
        // returns false here.
        return sdkVersion == null || sdkVersion >= api
    }

    override fun a(cause: Throwable, exception: Throwable)
    {
        if (isSdkAtLeast(19))
            cause.addSuppressed(exception)
        else
            super.a(cause, exception)
    }

    override fun d(exception: Throwable): List<Throwable>
    {
        if (isSdkAtLeast(19))
            return exception.suppressed.asList()
        else
            return super.d(exception)
    }
}
