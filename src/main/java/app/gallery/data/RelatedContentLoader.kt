package app.gallery.data

import app.model.Tracker2

/**
 * Fetches listing pages or related content for a [RelatedContentAdapter]. Each loader implements
 * the calls of its kind; the other names lead to them.
 */
interface RelatedContentLoader {

    /** Related content of one item. */
    fun load(tracker: Tracker2, presenterType: PresenterType) = fetch(tracker, presenterType)

    fun loadRelatedContent(tracker: Tracker2, presenterType: PresenterType) = load(tracker, presenterType)

    fun loadForPresenterType(presenterType: PresenterType) {}

    /** One page of a section listing. */
    fun fetch(tracker: Tracker2, presenterTypes: Category) = fetchListingPage(tracker, presenterTypes)

    fun fetchListingPage(tracker: Tracker2, presenterTypes: Category) {}

    fun fetchLatestListing(presenterTypes: Category) = fetch(Tracker2(), presenterTypes)

    /** The number of pages, answered through the adapter's tracker call. */
    fun fetchTrackerCount(presenterTypes: Category) = reset(presenterTypes)

    fun reset(presenterTypes: Category) {}
}
