/*
 * Renders one entry of the tablet list from its index: it looks the entry up in items and draws a
 * headline card, a row of grid cells, or an ad, depending on the entry's kind. Headlines and cells
 * are located in newsItemsInput by equality, so the shared show functions receive a position along
 * with the same click callback. A grid row builds a layout node for itself, one nested node per
 * cell, and a filler when there is a single cell. The body runs only when the composer check on
 * the dirty flags passes.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a1_2
import androidx.compose.foundation.layout.b1_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.eldera.eleksyon.R
import com.eldera.eleksyon.structs.ContentDeclarationStruct

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

import viewmodel.NewsListViewModel

// Item content of the tablet list: a headline card, a row of grid cells, or an ad.
class LazyGridTabletItemContent(
    private val items: List<TabletGridItem>,
    private val context: Context?,
    private val newsItemsInput: ArrayList<ContentDeclarationStruct>,
    private val click: (Any?, Any?) -> Any?,
    private val newsViewModel: NewsListViewModel
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Entry point through the four-argument function type: it casts each argument and delegates to
     * the typed overload, so arguments of other types raise ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }

    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits are added to dirty only where changed leaves them clear. itemScope adds 4 or 2 when
        // the 6 mask is clear, chosen by composer.U. index adds 32 or 16 when the 48 mask is
        // clear, chosen by composer.c.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.U(itemScope)) 4 else 2
        }

        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.c(index)) 32 else 16
        }

        // The mask 147 covers bits 128, 16, 2 and 1, and 146 is the same set without bit 1.
        // Example: changed 0 with U and c both false gives dirty 18; 18 and 147 is 18, not 146, so
        // the first argument is true.
        if (composer.o((dirty and 147) != 146, dirty and 1)) {

            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // index must lie within items, or IndexOutOfBoundsException is thrown.
            val item = items[index]
            composer.V(342143270)
            if (item is TabletGridHeadline) {
                composer.V(342158242)

                val sb = item.newsItem
                // indexOf compares by equality and returns the first match, so duplicate items
                // share one position. When the item is absent it returns -1, and 0 is passed
                // instead, while sb still carries the item itself.
                val itemIndex = newsItemsInput.indexOf(item.newsItem)

                showHeadlineCardPublic(
                    context,
                    newsItemsInput,
                    sb,
                    if (itemIndex != -1) itemIndex else 0,
                    click,
                    true,
                    composer,
                    196608,
                    0
                )
                composer.P()
            } else if (item is TabletGridRow) {
                composer.V(342600953)

                val temp = SizeKt.h(Modifier, 0.0f, 1, null)
                val temp2 =
                    a1_2.b(
                        Arrangement.e(),
                        Alignment.l(),
                        composer,
                        0
                    )
                val temp3 = androidx.compose.runtime.f_2.a(composer, 0)
                val temp4 = composer.r()
                val temp5 = ComposedModifierKt.e(composer, temp)
                val temp6 = ComposeUiNode.Constructor
                if (composer.k() == null) {
                    androidx.compose.runtime.f_2.c()
                }
                composer.H()
                if (composer.g()) {
                    composer.f(temp6)
                } else {
                    composer.s()
                }

                val temp7 = Updater.a(composer)
                Updater.c(temp7, temp2, ComposeUiNode.SetMeasurePolicy)
                Updater.c(temp7, temp4, ComposeUiNode.SetResolvedCompositionLocals)
                val temp8 = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when temp7.g() is true or temp7.C() differs from
                // temp3; an equal value skips both writes.
                if (temp7.g() || (temp7.C() != temp3)) {
                    temp7.t(temp3)
                    temp7.N(temp3, temp8)
                }

                Updater.c(temp7, temp5, ComposeUiNode.SetModifier)
                val scopeTemp = c1_2.a
                composer.V(517827944)

                // Each cell repeats the row's node setup with its own modifier, policy, locals and
                // key hash. An empty newsItems list emits no cells and, with size 0, no filler.
                for (s in item.newsItems) {

                    val cellModifier =
                        b1_2.b(
                            scopeTemp,
                            Modifier,
                            1.0f,
                            false,
                            2,
                            null
                        )
                    val cellPolicy =
                        a1_2.b(
                            Arrangement.e(),
                            Alignment.l(),
                            composer,
                            0
                        )
                    val cellKeyHash = androidx.compose.runtime.f_2.a(composer, 0)
                    val cellLocals = composer.r()
                    val cellMaterialized = ComposedModifierKt.e(composer, cellModifier)
                    val cellFactory = ComposeUiNode.Constructor
                    if (composer.k() == null) {
                        androidx.compose.runtime.f_2.c()
                    }
                    composer.H()
                    if (composer.g()) {
                        composer.f(cellFactory)
                    } else {
                        composer.s()
                    }

                    val cellUpdater = Updater.a(composer)
                    Updater.c(cellUpdater, cellPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.c(cellUpdater, cellLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val cellSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (cellUpdater.g() || (cellUpdater.C() != cellKeyHash)) {
                        cellUpdater.t(cellKeyHash)
                        cellUpdater.N(cellKeyHash, cellSetKeyHash)
                    }

                    Updater.c(cellUpdater, cellMaterialized, ComposeUiNode.SetModifier)
                    // Unlike the headline branch, showGridItemTabletPublic receives only a
                    // position and the full list, not s itself, so a cell whose item is missing
                    // from newsItemsInput is drawn with position 0.
                    val position = newsItemsInput.indexOf(s).let { v ->
                        if (v == -1) null else v
                    }

                    // shouldShowDate is read from the view model once per cell, each time this
                    // branch runs.
                    showGridItemTabletPublic(
                        context,
                        newsItemsInput,
                        position ?: 0,
                        newsViewModel.shouldShowDate(),
                        click,
                        null,
                        composer,
                        0,
                        32
                    )

                    composer.v()
                }

                composer.P()

                // A lone cell gets an equally weighted spacer so it keeps half the row.
                if (item.newsItems.size == 1) {
                    composer.V(-1126562861)

                    e1_2.a(
                        b1_2.b(
                            scopeTemp,
                            Modifier,
                            1.0f,
                            false,
                            2,
                            null
                        ), composer, 0
                    )
                } else {
                    // Rows with zero cells, or with two or more, take this branch and add no
                    // filler after the cells.
                    composer.V(-1146297957)
                }

                composer.P()
                composer.v()
                composer.P()

            } else if (item is TabletGridAd) {
                composer.V(343544934)

                // With a null context no ad is requested, while the headline and grid branches
                // still pass the null context on to their show functions.
                if (context == null) {
                    composer.V(343574166)
                } else {
                    composer.V(343574167)
                    // The ad unit string is resolved from resources each time this branch runs.
                    AdViews.showAd(
                        context.resources.getString(
                            R.string.gno_ad_medium_rectangle
                        ), composer, 0
                    )
                }

                composer.P()
                composer.P()

            } else {
                // Any TabletGridItem that is not a headline, row or ad ends this item's
                // composition with NoWhenBranchMatchedException.
                composer.V(1535057533)
                composer.P()
                throw NoWhenBranchMatchedException()
            }

            composer.P()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only when composer.o returns false, in which case no item content is composed.
        composer.K()
    }
}
