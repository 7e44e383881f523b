/*
 * Loads a gallery in two chained steps and exposes progress as GalleryResult through LiveData. A
 * gallery id is first resolved to a stub, then the stub's tagStubName is used to load the items.
 * Each step runs in its own viewModelScope coroutine.
 */
package app.gallery.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.selritia.SelriTiaHtml
import kotlinx.coroutines.launch

class GalleryViewModel(private val repository: GalleryRepository) : ViewModel() {
    private val _uiState = MutableLiveData<GalleryResult>()
    val uiState: LiveData<GalleryResult> = _uiState

    /**
     * If no gallery id can be extracted, the state becomes Error at once and no request is made.
     */
    fun loadGalleryFromHtml(htmlContent: String) {
        val galleryId = SelriTiaHtml.extractGalleryId(htmlContent)
        galleryId?.let { loadGalleryById(it) }
            ?: run { _uiState.value = GalleryResult.Error("No gallery ID found in content") }
    }

    fun loadGalleryById(id: String) {
        // Set with value rather than postValue, so this method must be called on the main thread.
        // The repository callbacks use postValue, which works from any thread.
        _uiState.value = GalleryResult.Loading

        viewModelScope.launch {
            repository.loadGalleryStub(
                id = id,
                onSuccess = { stub -> loadGalleryData(stub.tagStubName) },
                onError = { error -> _uiState.postValue(GalleryResult.Error(error)) }
            )
        }
    }

    /**
     * Called directly, this emits no Loading first, so observers keep the previous state until
     * items or an error arrive.
     */
    fun loadGalleryData(id: String) {
        viewModelScope.launch {
            repository.loadGalleryItems(
                id = id,
                onSuccess = { items -> _uiState.postValue(GalleryResult.Success(items)) },
                onError = { error -> _uiState.postValue(GalleryResult.Error(error)) }
            )
        }
    }

    class GalleryViewModelFactory(
        private val repository: GalleryRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a GalleryViewModel, so use it only to obtain that
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }
}
