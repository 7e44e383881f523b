/*
 * Builds the app's view models for a ViewModelProvider, letting the category choose a news view
 * model before the requested class is considered.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.data.Category

class ViewModelFactory(
    private val context: Context,
    private val category: Category? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // PHOTOS, VIDEOS, _24Oras and DIGIPLAY get their own view models whatever modelClass was
        // asked for.
        when (category) {
            Category.PHOTOS, Category.VIDEOS -> {
                return BaseNewsViewModel(context, category) as T
            }
            Category._24Oras, Category.DIGIPLAY -> {
                return OldNewsViewModel(context, category) as T
            }
            else -> {
                // The checks run in order and the first match wins; isAssignableFrom is also true
                // when modelClass is a supertype, so asking for plain ViewModel yields a
                // NewsViewModel.
                if (modelClass.isAssignableFrom(NewsViewModel::class.java)) {
                    return NewsViewModel(context, category) as T
                }

                if (modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
                    return CategoryViewModel(context) as T
                }

                if (modelClass.isAssignableFrom(TrendingViewModel::class.java)) {
                    return TrendingViewModel(context) as T
                }

                if (modelClass.isAssignableFrom(PhotoViewModel::class.java)) {
                    return PhotoViewModel(context) as T
                }

                if (modelClass.isAssignableFrom(VideoViewModel::class.java)) {
                    return VideoViewModel(context) as T
                }

                if (modelClass.isAssignableFrom(LatestVideoViewModel::class.java)) {
                    return LatestVideoViewModel(context) as T
                }

                if (modelClass.isAssignableFrom(ArticleViewModel::class.java)) {
                    return ArticleViewModel() as T
                }

                // A class that matches none of the checks is rejected with this exception.
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
