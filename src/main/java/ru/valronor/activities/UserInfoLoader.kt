/*
 * Fetches account info for accountId from source, then, on the main dispatcher and only when
 * result.b() is true, turns the response body into pretty-printed text and reads fields from it by
 * plain string search instead of parsing. When the text holds "status": "ok", it fills the profile
 * views, loads avatar and cover images, and sets profileImgString, profileBagString,
 * nicknameString and aboutString on the receiver. It then reveals ProfileLay and stores the user
 * with saveUserInfo. Any other status shows the login views and calls deleteUserInfo.
 */
package ru.valronor.activities

import android.view.View
import api.PageCountSource
import com.bumptech.glide.b_2
import g7.k
import g7.t
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.R

internal suspend fun User.loadUserInfo(source: PageCountSource,
                                         accountId: String,
                                         user_token: String) {
    // The fetch runs in the caller's context; only the view updates below switch to the main
    // dispatcher.
    val result = source.fetchUserInfo(accountId)
    val dispatcherMain = Dispatchers.Main
    withContext(dispatcherMain) {
        if (result.b()) {
            // pretty printing gives the "key": "value" form searched for below
            val gsonBuilder = k()
            gsonBuilder.j = true
            val gson = gsonBuilder.a()
            val responseText = gson.i(t.b(result.b?.string()))
            // drops the key and cuts the value at its closing quote
            fun String.clearQuotes(key: String) = replace(key, "").let { it.substring(0, it.indexOf("\"")) }
            // The status is matched as exact text, including the single space after the colon, so
            // any other spacing falls into the else branch.
            if (responseText.contains("\"status\": \"ok\"")) {
                var isAdmin = false
                responseText.run {
                    // Each field is read by cutting the text at its key's first occurrence and
                    // passing it to clearQuotes. For example, "avatar_url": "a.png", ... becomes
                    // a.png", ... and then a.png. Every key must be present, because substring is
                    // handed indexOf's result directly.
                    profileImgString = substring(indexOf("\"avatar_url\": \"")).clearQuotes("\"avatar_url\": \"")
                    substring(indexOf("\"user_roles\": \"")).clearQuotes("\"user_roles\": \"").run {
                        // Branches are tried in order and only the first match applies, so a roles
                        // value holding both developer and tester shows role and leaves isAdmin
                        // false. Only tester and prem set isAdmin true, and a value matching none
                        // shows role2.
                        when {
                            contains("developer") -> {
                                binding.role.visibility = View.VISIBLE
                                isAdmin = false
                            }

                            contains("tester") -> {
                                binding.role3.visibility = View.VISIBLE
                                isAdmin = true
                            }

                            contains("fbauthor") -> {
                                binding.role1.visibility = View.VISIBLE
                                isAdmin = false
                            }

                            contains("prem") -> {
                                binding.role4.visibility = View.VISIBLE
                                isAdmin = true
                            }

                            else -> {
                                binding.role2.visibility = View.VISIBLE
                                isAdmin = false
                            }

                        }
                    }
                    // An empty avatar value leaves ProfileImage untouched.
                    if (profileImgString != "") {
                        if (profileImgString!!.contains("secure.gravatar.com")) {
                            try {
                                // An IllegalArgumentException from this load chain is swallowed,
                                // leaving the view as it was; the same holds for the other image
                                // loads below.
                                b_2.d(this@loadUserInfo).c(this@loadUserInfo).k("https://secure.gravatar.com/avatar/00000000000000000000000000000000?s=96&d=mm&r=g").f().b().A(binding.ProfileImage!!)
                            } catch (e: IllegalArgumentException) {
                            }
                            // The fixed gravatar address replaces the server value, so
                            // saveUserInfo stores this address rather than the returned one.
                            profileImgString = "https://secure.gravatar.com/avatar/00000000000000000000000000000000?s=96&d=mm&r=g"
                        } else {
                            try {
                                b_2.d(this@loadUserInfo).c(this@loadUserInfo).k(profileImgString).f().b().A(binding.ProfileImage)
                            } catch (e: IllegalArgumentException) {
                            }
                        }

                    }
                    profileBagString = substring(indexOf("\"cover_image\": \"")).clearQuotes("\"cover_image\": \"")
                    // An empty cover_image falls back to the bundled backgroundbase drawable.
                    if (profileBagString == "") {
                        try {
                            b_2.d(this@loadUserInfo).c(this@loadUserInfo).c(R.drawable.backgroundbase).f().b().A(binding.ProfileBag)
                        } catch (e: IllegalArgumentException) {
                        }
                    } else {
                        try {
                            b_2.d(this@loadUserInfo).c(this@loadUserInfo).k(profileBagString).f().b().A(binding.ProfileBag)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // The key is searched without its opening quote, so the first key ending in
                    // display_name, even a longer one, is the one read.
                    nicknameString = substring(indexOf("display_name\": \"")).clearQuotes("display_name\": \"")
                    when (nicknameString) {
                        "" -> binding.Nick.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.Nick.text = nicknameString
                    }
                    // The value is extracted twice, once for the empty test and once for the
                    // assignment. An empty value shows default_text_real_nickname, as it does for
                    // each text field here.
                    when (substring(indexOf("firstname\": \"")).clearQuotes("firstname\": \"")) {
                        "" -> binding.NameText.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.NameText.text = substring(indexOf("firstname\": \"")).clearQuotes("firstname\": \"")
                    }
                    when (substring(indexOf("secondname\": \"")).clearQuotes("secondname\": \"")) {
                        "" -> binding.LastName.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.LastName.text = substring(indexOf("secondname\": \"")).clearQuotes("secondname\": \"")
                    }
                    // With no leading quote in the key, any earlier key that ends in nickname
                    // would be matched before this one.
                    when (substring(indexOf("nickname\": \"")).clearQuotes("nickname\": \"")) {
                        "" -> binding.NickText.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.NickText.text = substring(indexOf("nickname\": \"")).clearQuotes("nickname\": \"")
                    }
                    when (substring(indexOf("website\": \"")).clearQuotes("website\": \"")) {
                        "" -> binding.websiteText.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.websiteText.text = substring(indexOf("website\": \"")).clearQuotes("website\": \"")
                    }
                    // The text still holds JSON escapes, so only a doubled escaped CR LF pair
                    // becomes one real newline, and single escaped line breaks stay as written.
                    aboutString = substring(indexOf("\"description\": \"")).clearQuotes("\"description\": \"").replace("\\r\\n\\r\\n", "\n")
                    when (aboutString) {
                        "" -> binding.About.text = resources.getString(R.string.default_text_real_nickname)
                        else -> binding.About.text = aboutString
                    }
                }
                binding.progressBar.visibility = View.GONE
                binding.ProfileLay.visibility = View.VISIBLE
                // The !! assertions rely on both strings having been assigned in the block above.
                saveUserInfo(accountId, nicknameString!!, profileImgString!!, user_token, isAdmin)
            } else {
                binding.LoginLay.visibility = View.VISIBLE
                binding.tablayout2?.visibility = View.VISIBLE
                binding.ProfileLay.visibility = View.GONE
                deleteUserInfo()
            }
        }
    }
}
