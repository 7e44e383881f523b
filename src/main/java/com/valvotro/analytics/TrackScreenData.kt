/*
 * Read-only holder of a screen name plus optional context, content declaration and gallery id.
 */
package com.valvotro.analytics

import android.content.Context
import app.content.ContentDeclaration as ContentDeclarationStruct

data class TrackScreenData(
    val context: Context?,
    val screenName: String,
    val contentData: ContentDeclarationStruct?,
    val galleryId: String? = null
)
