package com.eldera.quicktypes

import app.content.ContentDeclaration

/*
 * The setter calls toContentDeclarationStruct() makes on ContentDeclaration, whose fields are
 * Kotlin properties.
 */
internal fun ContentDeclaration.setHeadline(value: Boolean) { isHeadline = value }

internal fun ContentDeclaration.setId(value: String?) { id = value }

internal fun ContentDeclaration.setTitle(value: String?) { title = value }

internal fun ContentDeclaration.setDate(value: String) { date = value }

internal fun ContentDeclaration.setTags(value: String) { tags = value }

internal fun ContentDeclaration.setLink(value: String?) { link = value }

internal fun ContentDeclaration.setMediaType(value: String?) { mediaType = value }

internal fun ContentDeclaration.setShowOnMobile(value: Boolean) { showOnMobile = value }

internal fun ContentDeclaration.setStatus(value: Boolean) { status = value }

internal fun ContentDeclaration.setBaseUrl(value: String) { baseUrl = value }

internal fun ContentDeclaration.setBaseFilename(value: String) { baseFilename = value }

internal fun ContentDeclaration.setReporter(value: String) { reporter = value }

internal fun ContentDeclaration.setSecName(value: String?) { secName = value }

internal fun ContentDeclaration.setGeoException(value: String) { geoException = value }

internal fun ContentDeclaration.setDefaultPlayer(value: String) { defaultPlayer = value }
