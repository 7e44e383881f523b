package app.gallery.data

/** The loaders' name for [Category]. */
typealias PresenterType = Category
