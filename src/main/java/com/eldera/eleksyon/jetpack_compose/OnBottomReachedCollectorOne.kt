/*
 * Flow collector that calls onBottom once for each true value emitted and ignores false values.
 */
package com.eldera.eleksyon.jetpack_compose

import kotlinx.coroutines.flow.FlowCollector

internal class OnBottomReachedCollectorOne(
    private val onBottom: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            onBottom.invoke()
        }
    }
}
