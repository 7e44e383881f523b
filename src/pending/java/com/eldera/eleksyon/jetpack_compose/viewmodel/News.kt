/*
 * Mutable, serializable list of content items that can be merged.
 */
package com.eldera.eleksyon.jetpack_compose.viewmodel

import com.eldera.eleksyon.structs.ContentDeclarationStruct
import java.io.Serializable
import java.util.ArrayList

class News : Serializable {
    val newsItems = ArrayList<ContentDeclarationStruct>()

    /**
     * Builds a new News with this list's items followed by the argument's, leaving both unchanged;
     * 2 plus 3 items give 5.
     */
    fun clone(news: News): News {
        val newsTemp = News()
        newsTemp.newsItems.addAll(this.newsItems)
        newsTemp.newsItems.addAll(news.newsItems)
        return newsTemp
    }
}
