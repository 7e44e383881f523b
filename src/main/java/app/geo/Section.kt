package app.geo

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are required, non-null strings.
 */
data class Section(
	@c_2("sec_id")
	val secId: String,
	@c_2("sec_name")
	val secName: String,
	@c_2("sec_stub")
	val secStub: String
)
