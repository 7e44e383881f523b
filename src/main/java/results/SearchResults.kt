package results

// The search widget's names for the smart-search result model in search.result.
typealias SearchResultReqData = search.result.SmartSearchResult
typealias SearchResultResData = search.result.Hits
typealias Hit2 = search.result.Hit
typealias LocalSearchEntry = search.result.TimedField
