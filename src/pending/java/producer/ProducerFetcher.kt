/*
 * fetch calls the supplied function directly in the calling coroutine, without switching
 * dispatchers, and any exception it throws reaches the caller.
 */
package producer

import fetch.DataFetcher
import fetch.FetchRequest
import java.io.IOException

/** A [DataFetcher] whose result comes from [produceNewData]. */
class ProducerFetcher<T>(val produceNewData: (request: FetchRequest) -> T) : DataFetcher<T> {
    @Throws(IOException::class)
    override suspend fun fetch(request: FetchRequest): T {
        return produceNewData.invoke(request)
    }
}
