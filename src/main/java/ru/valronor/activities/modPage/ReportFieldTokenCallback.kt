/*
 * Handles a reCAPTCHA token response by reporting the post with the page URL, the field's current
 * text and titleMod.
 */
package ru.valronor.activities.modPage

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.material.textfield.TextInputEditText

class ReportFieldTokenCallback(private val page: ModPage, private val text: TextInputEditText) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
  override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
    // A null token throws here, and an empty token sends nothing.
    val len = response.tokenResult!!.length
    if (len > 0) {
      page.modPageViewModel.reportPost("post", page.url.toString(), text.text.toString(), page.titleMod!!)
    }
  }
}
