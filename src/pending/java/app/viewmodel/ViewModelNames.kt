package app.viewmodel

/** The names [ViewModelFactory] builds the home tab's view models by. */
typealias ArticleViewModel = HeadlineViewModel
typealias CategoryViewModel = JustInViewModel
typealias PhotoViewModel = LatestPhotoViewModel
typealias VideoViewModel = LatestVideoViewModel

/** The name the trending grid reads the result by. */
fun TrendingViewModel.getTrending() = trending

/** The name the home tab's refresh calls [LatestVideoViewModel.fetchLatestVideos] by. */
fun LatestVideoViewModel.fetch() = fetchLatestVideos()
