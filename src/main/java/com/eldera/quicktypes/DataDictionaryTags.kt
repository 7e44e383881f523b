package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName as c_2

data class DataDictionaryTags(
    @c_2("all")
    val all: String? = "",
    @c_2("editorial")
    val editorial: String? = "",
    @c_2("marketing")
    val marketing: String? = "",
    @c_2("merged")
    val merged: String? = "",
    @c_2("stub")
    val stub: String? = ""
)
