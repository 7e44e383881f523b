/*
 * Lets Gson read List-typed fields that the JSON may send either as an array or as a single
 * object. For each List type, the factory looks up the element adapter once. It then returns an
 * adapter that reads arrays element by element, wraps a lone object in a one-item list, keeps null
 * as null, and skips any other value, which yields an empty list. Writing emits either an array or
 * null.
 */
package app.gallery.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

class AlwaysListTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Returning null for non-List types hands them back to Gson's other adapters.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // We only care about List<*> types
        if (!List::class.java.isAssignableFrom(type.rawType) &&
            !MutableList::class.java.isAssignableFrom(type.rawType)
        ) return null

        // Get the element type (e.g. List<ImageData> → ImageData)
        val elementType = (type.type as ParameterizedType).actualTypeArguments[0]

        // Get the adapter for the element type
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>

        return object : TypeAdapter<List<Any?>>() {

            override fun read(reader: JsonReader): List<Any?>? {
                val result = mutableListOf<Any?>()

                // Example: {"a":1} becomes a one-item list, [{...},{...}] becomes two items, and
                // "x" or 5 becomes an empty list.
                when (reader.peek()) {
                    JsonToken.BEGIN_ARRAY -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            result.add(elementAdapter.read(reader))
                        }
                        reader.endArray()
                    }

                    JsonToken.BEGIN_OBJECT -> {
                        // Single object — wrap in list
                        result.add(elementAdapter.read(reader))
                    }

                    JsonToken.NULL -> {
                        // JSON null stays null
                        reader.nextNull()
                        // Returns before result is used, so a JSON null gives a null list rather
                        // than an empty one.
                        return null
                    }

                    else -> {
                        // Primitive or unknown — skip
                        reader.skipValue()
                    }
                }

                return result
            }

            override fun write(out: JsonWriter, value: List<Any?>?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    out.beginArray()
                    for (item in value) {
                        elementAdapter.write(out, item)
                    }
                    out.endArray()
                }
            }

        } as TypeAdapter<T>
    }
}
