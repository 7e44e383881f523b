package app.geo

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are required, non-null strings.
 */
data class GeoGroup(
	@c_2("countries")
	val countries: String,
	@c_2("group_name")
	val groupName: String,
	@c_2("id")
	val id: String,
	@c_2("status")
	val status: String
)
