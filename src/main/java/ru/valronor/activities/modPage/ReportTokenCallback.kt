/*
 * Does the same as ReportFieldTokenCallback, but takes the report text from a Ref.ObjectRef.
 */
package ru.valronor.activities.modPage

import com.google.android.gms.safetynet.SafetyNetApi
import kotlin.jvm.internal.Ref

class ReportTokenCallback(private val page: ModPage, private val commentRef: Ref.ObjectRef<String>) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
  override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
    // Sends nothing for an empty token.
    val len = response.tokenResult!!.length
    if (len > 0) {
      page.modPageViewModel.reportPost("post", page.url.toString(), commentRef.element, page.titleMod!!)
    }
  }
}
