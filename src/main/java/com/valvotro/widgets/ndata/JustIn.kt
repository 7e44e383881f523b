package com.valvotro.widgets.ndata

import androidx.annotation.Keep
import com.google.gson.Gson
import app.content.ContentDeclaration
import mapper.JustInItemMapper

@Keep
class JustIn : ArrayList<JustInItem>() {
        /**
         * Keeps only items marked mobile "1" that have no selritia value. An item whose JSON lacks
         * "mobile" keeps its default "1" and passes.
         */
        fun toListOfContentDeclarationStruct(): MutableList<ContentDeclaration> {
            val result: MutableList<ContentDeclaration> = ArrayList()

            val thiz: JustIn = this

            for (item in thiz) {
                if ("1" == item.mobile && item.selritia == null) {
                    result.add(JustInItemMapper.toContentDeclaration(item))
                }
            }

            return result
        }

        companion object {
            fun fromJson2(string: String): JustIn {
                return Gson().fromJson(string, JustIn::class.java)
            }
        }
    }
