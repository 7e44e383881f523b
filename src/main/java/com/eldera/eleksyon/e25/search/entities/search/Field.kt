/*
 * Serializable search field with hand-written value equality, hash and display text over five
 * nullable strings.
 */
package com.eldera.eleksyon.e25.search.entities.search

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class Field(
    @field:SerializedName("contestcode") private val contestcode: String? = "",
    @field:SerializedName("location") val location: String? = "",
    @field:SerializedName("name") val name: String? = "",
    @field:SerializedName("p") private val p: String? = "",
    @field:SerializedName("url") val url: String? = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Classes must match exactly, so a subclass instance never equals a Field.
        if (Field::class.java != other?.javaClass) {
            return false
        }

        // The class check has already ruled out null, so the that!! below cannot throw. Each field
        // is compared null-safely, and two nulls count as equal.
        val that = other as Field?

        if (if (contestcode != null) contestcode != that!!.contestcode else that!!.contestcode != null) {
            return false
        }
        if (if (location != null) location != that.location else that.location != null) {
            return false
        }
        if (if (name != null) name != that.name else that.name != null) {
            return false
        }
        if (if (p != null) p != that.p else that.p != null) {
            return false
        }
        if (if (url != null) url != that.url else that.url != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines all five fields with multiplier 31, with null counting as 0, so it agrees with
        // equals.
        return ((((contestcode?.hashCode() ?: 0) * 31 + (location?.hashCode() ?: 0)) * 31 + (name?.hashCode() ?: 0)) * 31 + (p?.hashCode() ?: 0)) * 31 + (url?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        // An empty name falls back to location, so name "" with location "X" shows X. A null name
        // shows empty text.
        return if (name != null && name.isEmpty()) {
            location ?: ""
        } else {
            name ?: ""
        }
    }
}
