/*
 * Holds one snapshot of screen state: loading flag, error, article and SelriTia details, two
 * update lists and two display toggles.
 */
package app.selritia

import com.eldera.selritia.ArticleDetails
import com.eldera.selritia.SelriTiaDetails
import com.eldera.selritia.SelriTiaUpdateItem
import androidx.compose.runtime.Immutable

/**
 * Marked immutable so Compose may skip recomposition for equal instances. The defaults describe
 * the state before any load: loading, no error or details, empty lists, key-events filter off,
 * auto refresh on.
 */
@Immutable
data class SelriTiaUiState(
    val isLoading: Boolean = true,
    val error: Exception? = null,
    val articleDetails: ArticleDetails? = null,
    val selriTiaDetails: SelriTiaDetails? = null,
    val latestUpdates: List<SelriTiaUpdateItem> = emptyList(),
    val displayableEvents: List<SelriTiaUpdateItem> = emptyList(),
    val isKeyEventsOnly: Boolean = false,
    val isAutoRefresh: Boolean = true
)
