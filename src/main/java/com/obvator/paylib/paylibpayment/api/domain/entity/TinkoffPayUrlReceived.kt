/*
 * A payment action that carries a form URL as its only value.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

data class TinkoffPayUrlReceived(
    val formUrl: String,
) : PaymentAction()
