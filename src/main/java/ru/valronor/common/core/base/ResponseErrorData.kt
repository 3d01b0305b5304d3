/*
 * Holds a response code with the type of request it belongs to.
 */
package ru.valronor.common.core.base

data class ResponseErrorData(val code: Int, val type: String)
