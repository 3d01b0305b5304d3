package ru.valronor.activities

import qd.a0_2 as Response

import x6.j_2 as JsonBuilder
import x6.s_2 as JsonParser

import zc.d0_2 as ResponseBody

suspend fun reportPostInnerCoroutine(
    response: Response<ResponseBody>
) {
    // Unsuccessful responses are ignored; the body is parsed only on success.
    if (response.b()) {
        val builder = JsonBuilder()
        builder.j = true
        val converter = builder.a()
        // A null body passes null into the parser.
        converter.k(JsonParser.b(response.b?.string()))
    }
}
