package app.content

/** The election stories' name for a list item, [ContentDeclaration]. */
typealias Content = ContentDeclaration
