/*
 * Holds one currency-rate record (id, date, status and several currency fields), all kept as
 * strings. The companion's fromJson builds it from a JSONObject; a record made with the plain
 * constructor keeps every field null until set.
 */
package app.gallery

import org.json.JSONException
import org.json.JSONObject

class ExchangeRate {
    var id: String? = null
    var usd: String? = null
    var cad: String? = null
    var eur: String? = null
    var sar: String? = null
    var aed: String? = null
    var sgd: String? = null
    var date: String? = null
    var gbp: String? = null
    var status: String? = null

    companion object {
        /**
         * fromJson reads every key with getString, so one missing key throws JSONException and the
         * caller gets no partly filled object. Values are stored as returned, with no numeric
         * parsing.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): ExchangeRate {
            val exchangeRate: ExchangeRate = ExchangeRate()
            exchangeRate.id = jsonObject.getString("id")
            exchangeRate.usd = jsonObject.getString("usd")
            exchangeRate.cad = jsonObject.getString("cad")
            exchangeRate.eur = jsonObject.getString("eur")
            exchangeRate.sar = jsonObject.getString("sar")
            exchangeRate.aed = jsonObject.getString("aed")
            exchangeRate.sgd = jsonObject.getString("sgd")
            exchangeRate.date = jsonObject.getString("date")
            exchangeRate.gbp = jsonObject.getString("gbp")
            exchangeRate.status = jsonObject.getString("status")
            return exchangeRate
        }
    }
}
