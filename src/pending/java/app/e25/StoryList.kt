package app.e25

/** The list view model's name for the election stories listing, [E25Stories]. */
typealias StoryList = E25Stories
