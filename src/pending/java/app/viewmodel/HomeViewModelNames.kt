package app.viewmodel

/** The name the trending grid reads the result by. */
fun TrendingViewModel.getTrending() = trending

/** The name the home tab's refresh calls [LatestVideoViewModel.fetchLatestVideos] by. */
fun LatestVideoViewModel.fetch() = fetchLatestVideos()
