package app.election.fetch

/**
 * One network load reported through a LoadCallback. Fetchers override execute or load, and callers
 * use either name: each runs the other.
 */
interface FetchTask {
    fun execute(callback: LoadCallback) {
        load(callback)
    }

    fun load(callback: LoadCallback) {
        execute(callback)
    }
}
