/*
 * Handles a reCAPTCHA token response by reporting the item's comment through ModPage with type
 * "comment".
 */
package ru.valronor.activities.modPage

import com.google.android.gms.safetynet.SafetyNetApi
import kotlin.jvm.internal.Ref

class RecaptchaReportLambda(
    private val page: ModPage,
    private val comment: String?,
    private val recaptchaToken: Ref.ObjectRef<String>,
    private val vanilla: String?,
    private val itemId: String?
) : Function1<SafetyNetApi.RecaptchaTokenResponse, Unit> {

    override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
        val token = response.tokenResult!!
        // Throws if the response has no token, and reports only when the token is non-empty.
        if (token.isNotEmpty()) {
            // Throws if comment, vanilla or itemId is null.
            page.report("comment", comment!!, recaptchaToken.element, vanilla!!, itemId!!)
        }
    }
}
