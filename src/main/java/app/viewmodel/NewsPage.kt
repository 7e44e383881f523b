/*
 * Holds an article list. merge returns a new page with this page's items followed by the other's,
 * changing neither page and keeping duplicates.
 */
package app.viewmodel

import app.content.ContentDeclaration
import java.io.Serializable

class NewsPage: Serializable {
    val items = ArrayList<ContentDeclaration>()

    fun merge(news: NewsPage): NewsPage {
        val currentNews = NewsPage()
        currentNews.items.addAll(this.items)
        currentNews.items.addAll(news.items)
        return currentNews
    }
}
