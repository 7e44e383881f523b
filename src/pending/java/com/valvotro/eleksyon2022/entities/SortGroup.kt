/*
 * Mutable holder pairing a numeric id with a candidate list.
 */
package com.valvotro.eleksyon2022.entities

import com.eldera.eleksyon.e25.search.entities.Candidate

class SortGroup {
    var id: Long = 0
    var candidates = emptyList<Candidate>()
}
