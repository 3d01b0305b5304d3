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
        // A null body passes null into the parser.
        builder.create().toJson(JsonParser.parseString(response.body()?.string()))
    }
}
