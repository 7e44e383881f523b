package app.viewmodel

/** The photo and video sections' list: the tracker-paged [BaseNewsViewModel] the factory builds for them. */
typealias MediaNewsViewModel = BaseNewsViewModel
