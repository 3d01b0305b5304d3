/*
 * Holds the profile data of a logged-in user; premiumStatus is nullable, so a missing value stays
 * distinct from false.
 */
package ru.valronor.feature.profile_page.domain

data class LoginProfileDataModel(
    val avatar : String,
    val userRoles : List<String>,
    val backgroundImage : String,
    val displayName : String,
    val firstName : String,
    val website : String,
    val secondName: String,
    val aboutUser: String,
    val premiumStatus: Boolean?,
)
