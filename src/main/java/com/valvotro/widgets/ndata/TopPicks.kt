package com.valvotro.widgets.ndata

import androidx.annotation.Keep
import com.google.gson.Gson
import app.content.ContentDeclaration
import mapper.TopPicksItemMapper

@Keep
class TopPicks : ArrayList<TopPicksItem>() {
        /**
         * Drops every item whose selritia field is present and non-null. Unlike JustIn, there is
         * no mobile flag check.
         */
        fun toListOfContentDeclarationStruct(): MutableList<ContentDeclaration> {
            val result: MutableList<ContentDeclaration> = ArrayList()

            val thiz: TopPicks = this

            for (item in thiz) {
                if (item.selritia == null) {
                    result.add(TopPicksItemMapper.toContentDeclaration(item))
                }
            }

            return result
        }

        companion object {
            fun fromJson3(string: String): TopPicks {
                return Gson().fromJson(string, TopPicks::class.java)
            }
        }
    }
