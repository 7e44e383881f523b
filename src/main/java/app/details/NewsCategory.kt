/*
 * Pairs a category name with a checked flag; createCategories maps an array of names to unchecked
 * entries in array order, or to an empty list for an empty array.
 */
package app.details

class NewsCategory(var category : String, var checked : Boolean) {
    companion object {
        fun createCategories(categoryList: Array<String>): ArrayList<NewsCategory> {
            val catList = ArrayList<NewsCategory>()

            for (i in categoryList.indices) {
                val category = NewsCategory(categoryList[i], false)
                catList.add(category)
            }
            return catList
        }
    }
}
