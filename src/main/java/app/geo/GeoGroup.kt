/*
 * Gson fills these four String fields from the JSON keys named in each annotation.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class GeoGroup(
	@SerializedName("countries")
	val countries: String,
	@SerializedName("group_name")
	val groupName: String,
	@SerializedName("id")
	val id: String,
	@SerializedName("status")
	val status: String
)
