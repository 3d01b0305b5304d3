package ru.valronor.feature.profile_page.domain

/** What the screens read of the logged-in person's account: the premium flag of the profile (null if not sent). */
data class ProfileAccount(
    val premiumAccount: Boolean?,
)
