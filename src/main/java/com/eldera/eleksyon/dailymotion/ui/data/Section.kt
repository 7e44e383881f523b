/*
 * Gson model for a section, mapping its JSON id, name and stub.
 */
package com.eldera.eleksyon.dailymotion.ui.data

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("sec_id")
    val secId: String,
    @SerializedName("sec_name")
    val secName: String,
    @SerializedName("sec_stub")
    val secStub: String
)
