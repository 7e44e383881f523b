/*
 * Content-type function that returns null whatever argument it receives.
 */
package com.eldera.eleksyon.jetpack_compose

import kotlin.jvm.internal.Lambda

object LazyGridTabletDefaultContentType : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(index: Any?): Nothing? = null
}
