package app.e25

import app.content.ContentDeclaration

/*
 * The Java-style calls E25Story.toArticle() makes on Kotlin properties: the item's setters and
 * the photo's getters.
 */
internal fun ContentDeclaration.setId(value: String?) { id = value }

internal fun ContentDeclaration.setTitle(value: String?) { title = value }

internal fun ContentDeclaration.setDate(value: String) { date = value }

internal fun ContentDeclaration.setMediaType(value: String?) { mediaType = value }

internal fun ContentDeclaration.setTags(value: String) { tags = value }

internal fun ContentDeclaration.setLink(value: String?) { link = value }

internal fun ContentDeclaration.setShowOnMobile(value: Boolean) { showOnMobile = value }

internal fun ContentDeclaration.setStatus(value: Boolean) { status = value }

internal fun ContentDeclaration.setBaseUrl(value: String) { baseUrl = value }

internal fun ContentDeclaration.setBaseFilename(value: String) { baseFilename = value }

internal fun ContentDeclaration.setReporter(value: String) { reporter = value }

internal fun ContentDeclaration.setSecName(value: String?) { secName = value }

internal fun ContentDeclaration.setColorCode(value: String) { colorCode = value }

internal fun ContentDeclaration.setSubsecName(value: String?) { subsecName = value }

internal fun Photo.getBaseUrl(): String? = baseUrl

internal fun Photo.getImageFilename(): String? = imageFilename
