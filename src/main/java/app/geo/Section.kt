/*
 * Gson fills these three String fields from the sec_id, sec_name and sec_stub keys.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class Section(
	@SerializedName("sec_id")
	val secId: String,
	@SerializedName("sec_name")
	val secName: String,
	@SerializedName("sec_stub")
	val secStub: String
)
