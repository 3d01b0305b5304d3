package ru.valronor.activities

import retrofit2.Response

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import okhttp3.ResponseBody

suspend fun reportPostInnerCoroutine(
    response: Response<ResponseBody>
) {
    // Unsuccessful responses are ignored; the body is parsed only on success.
    if (response.isSuccessful) {
        val builder = GsonBuilder()
        builder.setPrettyPrinting()
        val converter = builder.create()
        // A null body passes null into the parser.
        converter.toJson(JsonParser.parseString(response.body()?.string()))
    }
}
