/*
 * Describes one selritia update item as Gson reads it: order numbers, title and body text, Int
 * flags for pinned and key-event status, a deleted Boolean and raw timestamps. equals, hashCode
 * and toString are written by hand over the same nine properties. Two items that differ only in
 * pinned order therefore compare equal and share a hash.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelriTiaUpdateItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("update_item_order")
    val updateItemOrder: Int,
    @SerializedName("update_item_title")
    val updateItemTitle: String?,
    @SerializedName("update_item_body")
    val updateItemBody: String?,
    @SerializedName("is_pinned_update")
    val isPinnedUpdate: Int,
    @SerializedName("pinned_update_order")
    val pinnedItemOrder: Int? = 0,
    @SerializedName("is_key_event")
    val isKeyEvent: Int,
    @SerializedName("is_deleted")
    val isDeleted: Boolean,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
) {
    // pinnedItemOrder is left out of equality, hashing and the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so null or any other type returns false before the cast
        // below.
        if (SelriTiaUpdateItem::class.java != other?.javaClass) return false
        other as SelriTiaUpdateItem
        // Primitive fields are compared first, then the nullable strings, where == counts two
        // nulls as equal.
        if (id != other.id) return false
        if (updateItemOrder != other.updateItemOrder) return false
        if (isPinnedUpdate != other.isPinnedUpdate) return false
        if (isKeyEvent != other.isKeyEvent) return false
        if (isDeleted != other.isDeleted) return false
        if (updateItemTitle != other.updateItemTitle) return false
        if (updateItemBody != other.updateItemBody) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields equals checks, with null strings adding 0. For example, id 1 and
        // updateItemOrder 2 give 31*1+2 = 33 after the second step. Int overflow just wraps.
        var result = id
        result = 31 * result + updateItemOrder
        result = 31 * result + isPinnedUpdate
        result = 31 * result + isKeyEvent
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + (updateItemTitle?.hashCode() ?: 0)
        result = 31 * result + (updateItemBody?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Title and body are printed in full, and a null property prints as null.
     */
    override fun toString(): String {
        return "SelriTiaUpdateItem(id=$id, updateItemOrder=$updateItemOrder, updateItemTitle=$updateItemTitle, " +
            "updateItemBody=$updateItemBody, isPinnedUpdate=$isPinnedUpdate, isKeyEvent=$isKeyEvent, " +
            "isDeleted=$isDeleted, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
