/*
 * Room type converters that store a list of strings as one JSON text column with Gson and turn
 * that text back into an ArrayList when a row is read.
 */
package com.valmeto.chat.roomdb

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConverterModel {

    @TypeConverter
    fun fromString(value: String): ArrayList<String>? {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds a list of strings rather than untyped objects.
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String?>?): String? {
        val gson = Gson()
        return gson.toJson(list)
    }
}
