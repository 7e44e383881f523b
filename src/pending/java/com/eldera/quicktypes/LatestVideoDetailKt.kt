/*
 * Builds a LatestVideoDetail from a JSONObject, copying strings into its own fields or through
 * base class setters.
 */
package com.eldera.quicktypes

import org.json.JSONObject

/**
 * The receiver is never read; a new instance is returned. getString throws JSONException if any
 * required key is missing.
 */
fun LatestVideoDetail.createFromJsonObject(jsonObject: JSONObject): LatestVideoDetail {
    val cd = LatestVideoDetail()

    cd.setContentTitle(jsonObject.getString("title"))
    cd.setDate(jsonObject.getString("date"))
    cd.setBase_url(jsonObject.getString("base_url"))
    cd.id = jsonObject.getString("id")
    cd.setID(cd.id)
    cd.image_file = jsonObject.getString("image_file")
    cd.permanent_url = jsonObject.getString("permanent_url")
    cd.show_id = jsonObject.getString("show_id")
    cd.setShow_name(jsonObject.getString("show_name"))
    cd.show_stub = jsonObject.getString("show_stub")
    cd.type = jsonObject.getString("type")
    cd.setYoutube_id(jsonObject.getString("youtube_id"))

    // image_file and type double as base filename and media type.
    cd.setBase_filename(cd.image_file)
    cd.setMedia_type(cd.type)

    if (jsonObject.has("mobile")) {
        val is_for_mobile = jsonObject.getString("mobile")
        // "mobile":"0" gives false; "1" or any other string gives true, as does a missing key.
        cd.setForMobile("0" != is_for_mobile)
    } else {
        cd.setForMobile(true)
    }

    return cd
}
