/*
 * Yields each grid item's content type by applying the wrapped function to items[index].
 */
package com.eldera.eleksyon.jetpack_compose

import kotlin.jvm.internal.Lambda

class LazyGridTabletItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // A non-Number index throws ClassCastException, and an out-of-range one throws
        // IndexOutOfBoundsException.
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
