package app.viewmodel

/*
 * The factory's names for the Headlines tab's view models (the fragment asks the factory for
 * these classes): the headline article, the Just In list, the latest photos and latest videos.
 */
typealias ArticleViewModel = HeadlineViewModel

typealias CategoryViewModel = JustInViewModel

typealias PhotoViewModel = LatestPhotoViewModel

typealias VideoViewModel = LatestVideoViewModel
