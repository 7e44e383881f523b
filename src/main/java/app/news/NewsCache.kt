/*
 * Keeps one shared list of string-map news entries, created on the first getInstance call.
 * setItems replaces the whole list, and getItems trims it once before returning the internal list
 * itself.
 */
package app.news

class NewsCache private constructor() {
    private var items: ArrayList<HashMap<String,String>> = ArrayList<HashMap<String,String>>()

    fun getItems(): ArrayList<HashMap<String,String>> {
        // Removes at most one entry per read, so a list of ten entries still holds nine after one
        // getItems call.
        trimItems()
        return items
    }

    // Drops the oldest entry once more than seven are held
    fun trimItems() {
        if(items.size > 7) {
            items.removeAt(0)
        }
    }

    fun setItems(newsItems: ArrayList<HashMap<String,String>>) {
        // Keeps the caller's list object, so later changes the caller makes to it show up here.
        this.items = newsItems
    }

    companion object {
        private var instance: NewsCache? = null

        fun getInstance(): NewsCache? {
            if(instance == null) {
                instance = NewsCache()
            }
            return instance
        }
    }
}
