package com.valvotro.widgets.ndata

import androidx.annotation.Keep

import app.content.ContentDeclaration

import com.eldera.eleksyon.utilities.AppLog

import com.google.gson.Gson

import mapper.ContentMapper

@Keep // Keep this class from obfuscation
class Trending : ArrayList<TrendingItem>(){
    companion object {
        /**
         * Subclassing ArrayList<TrendingItem> lets Gson parse a JSON array straight into
         * TrendingItem elements.
         */
        fun fromJson(string: String): Trending {
            val iGson = Gson()
            val x = iGson.fromJson(string, Trending::class.java)

            return x
        }
    }


    /**
     * Maps items flagged for mobile to content declarations; stops once the counter drops below zero.
     */
    fun toListOfContentDeclarationStruct(limit: Int): MutableList<ContentDeclaration?> {
        val result: MutableList<ContentDeclaration?> = ArrayList()
        var loopCounter = limit
        for (ld in this) {
            AppLog.error(Trending::class.java.getName(), ld.toString() + "")
            // The check runs before each item, so limit 2 can add three declarations; only added
            // items lower the counter.
            if (loopCounter < 0) break
            if ("1" == ld.mobile) {
                val declarationStruct = ContentMapper.toContentDeclaration(ld)
                if (declarationStruct.showOnMobile) {
                    result.add(declarationStruct)
                    loopCounter--
                }
            }
        }
        return result
    }
}
