/*
 * Runs a profile screen that shows either a login and registration form or the signed-in user's
 * profile. onCreate opens the encrypted preferences and wires the buttons and tabs to listener
 * objects. If a stored token is non-empty, it hides the forms and calls showProfile; otherwise the
 * login form stays visible. getMethod sends the entered credentials through a Retrofit BackendApi
 * on the IO dispatcher, extracts a token and user id from the response text, stores them and then
 * calls showProfile, which fetches the profile and fills the text views. Both network paths switch
 * to the main dispatcher before touching views, and both show the no-internet view on any
 * exception.
 */
package ru.valronor

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.BackendApi
import app.BackendService
import app.EditTabListener
import app.LoginClickListener
import app.LogoutListener
import app.MetaTabListener
import app.PolicyLinkListener
import app.PostAdapter
import app.PostsTabListener
import app.RegisterClickListener
import app.ReloadListener
import app.WebButtonListener

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import common.ServiceProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Retrofit

/**
 * Activity that owns the login, registration and profile layouts. Its companion functions take the
 * activity as a parameter so they can be called as static helpers.
 */
class User : AppCompatActivity() {
    var login: String? = null
    var nickName: String? = null
    var password: String? = null
    var avatarUrl: String? = null
    /**
     * Assigned in onCreate. The startup check and getMethod's success path dereference it with !!,
     * so both must run only after onCreate has set it.
     */
    var encryptedPrefs: EncryptedSharedPreferences? = null
    /**
     * Null until a sign-in succeeds. getMethod then sets it to the text between the first "id":
     * and the next comma of the response.
     */
    var userId: String? = null
    var scope: BackendService? = null
    /**
     * Assigned in onCreate and attached to the post RecyclerView there.
     */
    lateinit var layoutManager: LinearLayoutManager
    var postAdapter: PostAdapter? = null

    /**
     * Maps a view id to the view found for it, filled lazily by findCachedView.
     */
    val viewCache = mutableMapOf<Int, View>()

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun getToken(user: User, prefs: SharedPreferences): String? {
            // A missing key yields the empty string rather than null, which is why callers compare
            // the result with "" to decide whether someone is signed in.
            return prefs.getString("token", "")
        }

        @JvmStatic
        fun saveAvatar(user: User, avatarUrl: String) {
            // Uses the app's default preferences file in private mode. clearAvatar and the saved
            // "id" use the same file, so an "Avatar" written here is the one clearAvatar removes.
            val prefs =
                user.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(user), Context.MODE_PRIVATE
                )
            prefs.edit().putString("Avatar", avatarUrl).apply()
        }

        // Fetches the profile for id and shows it. On a non-success HTTP status it returns to the
        // login form, and on any exception it shows the no-internet view. The network call runs on
        // the IO dispatcher, and every view change happens back on Main.
        @JvmStatic
        @SuppressLint("SetTextI18n", "CutPasteId")
        fun showProfile(user: User, id: String) {
            val profileIcon = user.findViewById<ImageView>(R.id.ProfileIcon)
            val nick = user.findViewById<TextView>(R.id.Nick)
            val about = user.findViewById<TextView>(R.id.about)
            val profileBackg = user.findViewById<ImageView>(R.id.ProfileBackg)
            val errorView = user.findViewById<ConstraintLayout>(R.id.no_internet)
            val name = user.findViewById<TextView>(R.id.Nametext)
            val lastname = user.findViewById<TextView>(R.id.LastNametext)
            val nickLay = user.findViewById<TextView>(R.id.nicklaytext)
            val website = user.findViewById<TextView>(R.id.website_text)
            val loginLay = user.findViewById<ConstraintLayout>(R.id.LoginLay)
            val profileLay = user.findViewById<ConstraintLayout>(R.id.ProfileLay)
            val progressBar = user.findViewById<ProgressBar>(R.id.progress_bar)
            val role = user.findViewById<CardView>(R.id.role)
            val role1 = user.findViewById<CardView>(R.id.role1)
            val role2 = user.findViewById<CardView>(R.id.role2)
            // The outer catch covers failures while building the client on the calling thread. The
            // inner catch covers the network call and JSON parsing inside the coroutine.
            try {
                errorView.visibility = View.GONE
                val circularProgressDrawable = CircularProgressDrawable(user)
                circularProgressDrawable.strokeWidth = 5.0f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.setColorSchemeColors(user.getColor(R.color.white))
                circularProgressDrawable.start()
                val retrofit = Retrofit.Builder()
                retrofit.baseUrl("https://community.example")
                val service = retrofit.build().create(BackendApi::class.java)
                // Views were looked up before launching, so the coroutine only captures references
                // and never calls findViewById off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                    val response = service.getProfile(id)
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful) {
                            // A null body becomes "{}". In that case every optString below returns
                            // "" and the fields are cleared instead of throwing.
                            val profile = JSONObject(response.body()?.string() ?: "{}")
                            nick.text = profile.optString("nickname")
                            nickLay.text = profile.optString("nickname")
                            name.text = profile.optString("name")
                            lastname.text = profile.optString("lastname")
                            website.text = profile.optString("website")
                            about.text = profile.optString("about")
                            // The avatar URL is only persisted, not loaded into profileIcon here.
                            saveAvatar(user, profile.optString("avatar"))
                            progressBar.visibility = View.GONE
                            loginLay.visibility = View.GONE
                            // The profile replaces the login form and progress bar only on a
                            // successful response; otherwise the login form and tabs return.
                            profileLay.visibility = View.VISIBLE
                        } else {
                            progressBar.visibility = View.GONE
                            profileLay.visibility = View.GONE
                            loginLay.visibility = View.VISIBLE
                            // tablayout2 goes through findCachedView because it is not among the
                            // views captured above.
                            user.findCachedView(R.id.tablayout2)?.visibility = View.VISIBLE
                        }
                    }
                    } catch (e: Exception) {
                        // Exceptions thrown on the IO thread must hop back to Main before the
                        // views are changed.
                        withContext(Dispatchers.Main) {
                            errorView.visibility = View.VISIBLE
                            loginLay.visibility = View.GONE
                            user.findCachedView(R.id.tablayout2)?.visibility = View.GONE
                            profileLay.visibility = View.GONE
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                errorView.visibility = View.VISIBLE
                loginLay.visibility = View.GONE
                user.findCachedView(R.id.tablayout2)?.visibility = View.GONE
                profileLay.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Signs in with the typed login and password. The two fields are read inside the IO coroutine,
     * after launch.
     */
    @SuppressLint("CutPasteId")
    fun getMethod(LoginText: TextInputEditText, PasswordText: TextInputEditText) {
        val errorView = findViewById<ConstraintLayout>(R.id.no_internet)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        val user_layout = findViewById<ConstraintLayout>(R.id.user_lay)
        val loginLay = findViewById<ConstraintLayout>(R.id.LoginLay)
        val profileLay = findViewById<ConstraintLayout>(R.id.ProfileLay)
        val role = findViewById<CardView>(R.id.role)
        val role1 = findViewById<CardView>(R.id.role1)
        val role2 = findViewById<CardView>(R.id.role2)
        try {
            errorView.visibility = View.GONE
            val retrofit = Retrofit.Builder()
            retrofit.baseUrl("https://community.example")
            val signin = retrofit.build().create(BackendApi::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                val response = signin.signIn(
                    LoginText.text.toString(),
                    PasswordText.text.toString()
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // The body is re-serialized with pretty printing so that every key has the
                        // exact form "key": value, with one space after the colon. The contains
                        // check and the substring searches below rely on that spacing.
                        val gson = GsonBuilder().setPrettyPrinting().create()
                        val prettyJson = gson.toJson(JsonParser.parseString(response.body()?.string()))
                        // An HTTP success alone is not enough. Only a body whose pretty-printed
                        // text contains "status": "ok" counts as signed in; anything else goes to
                        // the wrong-credentials branch.
                        if (prettyJson.contains("\"status\": \"ok\"")) {
                            Snackbar.make(
                                user_layout,
                                resources.getString(R.string.SignedIn),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            role.visibility = View.GONE
                            role2.visibility = View.GONE
                            role1.visibility = View.GONE
                            // The session token is the quoted value after "cookie": in the response
                            val cookie = prettyJson.substring(prettyJson.indexOf("cookie\": \""))
                                .replace("cookie\": \"", "")
                            // For example, after the prefix is removed the text starts abc123",...
                            // and cutting at the first quote leaves the token abc123.
                            val token = cookie.substring(0, cookie.indexOf("\""))
                            // The first occurrence of id": is used. A line "id": 42, becomes
                            // 42,... here, and the let below cuts it at the first comma to "42".
                            userId = prettyJson.substring(prettyJson.indexOf("id\": ")).replace("id\": ", "")
                            userId?.indexOf(",")?.let {
                                userId = userId?.substring(0, it)
                            }
                            loginLay.visibility = View.GONE
                            profileLay.visibility = View.VISIBLE
                            findCachedView(R.id.tablayout2)?.visibility = View.GONE
                            val prefs: SharedPreferences =
                                getSharedPreferences(
                                    PreferenceManager.getDefaultSharedPreferencesName(this@User),
                                    MODE_PRIVATE
                                )
                            // The id goes into the plain default preferences, where the posts tab
                            // listener's prefs can read it. The token goes only into the encrypted
                            // store.
                            prefs.edit().putString("id", userId).apply()
                            encryptedPrefs?.edit()?.putString("token", token)?.apply()
                            // apply() updates the in-memory preferences at once, so getToken reads
                            // back the token just written even before it reaches disk.
                            showProfile(
                                this@User,
                                getToken(this@User, encryptedPrefs!!).toString()
                            )
                        } else {
                            // The wrong-credentials feedback is a snackbar, a one-second animation
                            // of the login form with an accelerating interpolator, and a 400 ms
                            // vibration.
                            Snackbar.make(
                                user_layout,
                                resources.getString(R.string.wrongLP),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            val animatorSet = a7.e_2().b(loginLay)
                            animatorSet.duration = 1000
                            animatorSet.interpolator = AccelerateInterpolator()
                            animatorSet.start()
                            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(400)
                        }
                    }
                }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        errorView.visibility = View.VISIBLE
                        loginLay.visibility = View.GONE
                        findCachedView(R.id.tablayout2)?.visibility = View.GONE
                        profileLay.visibility = View.GONE
                        progressBar.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // This is the same error state as in showProfile: only the no-internet view stays
            // visible, and the login form, tabs, profile and progress bar are hidden.
            errorView.visibility = View.VISIBLE
            loginLay.visibility = View.GONE
            findCachedView(R.id.tablayout2)?.visibility = View.GONE
            profileLay.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    @SuppressLint("CutPasteId", "CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Layout inflation must happen first, because every findViewById and findCachedView below
        // depends on it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        this.scope = ServiceProvider.getService()
        (findCachedView(R.id.user_post_recycler) as RecyclerView).setHasFixedSize(false)
        layoutManager = LinearLayoutManager(this)
        (findCachedView(R.id.user_post_recycler) as RecyclerView).layoutManager = layoutManager
        val authButton = findViewById<Button>(R.id.LoginButton)
        val LoginText = findViewById<TextInputEditText>(R.id.LoginText)
        val PasswordText = findViewById<TextInputEditText>(R.id.PasswordText)
        val loginLay = findViewById<ConstraintLayout>(R.id.LoginLay)
        val profileLay = findViewById<ConstraintLayout>(R.id.ProfileLay)
        val regLay = findViewById<ConstraintLayout>(R.id.RegLay)
        // The profile starts hidden until the stored-token check below decides which layout to
        // show.
        profileLay.visibility = View.GONE
        val logout = findViewById<ImageButton>(R.id.LogoutButton)
        val tabLayout = findViewById<TabLayout>(R.id.tablayout2)
        val role2 = findViewById<CardView>(R.id.materialCardView3)
        val editable = findViewById<CardView>(R.id.postCard)
        val registerreal = findViewById<Button>(R.id.LoginButton2)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        toolbar.title = getString(R.string.profile)
        val userLay = findViewById<ConstraintLayout>(R.id.user_lay)
        val mipost = findViewById<CardView>(R.id.editCard)
        val button = findViewById<Button>(R.id.webbutton)
        val meta = findViewById<Button>(R.id.meta_tab)
        val posts = findViewById<Button>(R.id.posts)
        val edit = findViewById<Button>(R.id.Edit)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        val error = findViewById<TextView>(R.id.policyText)
        val policycheck = findViewById<CheckBox>(R.id.policyCheck)
        val button2 = findViewById<Button>(R.id.reload)
        val rules = findViewById<TextView>(R.id.rulesText)
        error.setOnClickListener(PolicyLinkListener(this, 3))
        rules.setOnClickListener(com.google.android.material.textfield.y(this, 3))
        authButton.setOnClickListener(LoginClickListener(this, LoginText, PasswordText, 1))
        button.setOnClickListener(WebButtonListener(this, 2))
        val prefs =
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            )
        // Keys are encrypted with AES-256-SIV and values with AES-256-GCM, under a master key
        // created on first use from the AES-256-GCM spec. This must run before the coroutine
        // below, which reads it with !!.
        encryptedPrefs = EncryptedSharedPreferences.create(
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
        logout.setOnClickListener(LogoutListener(this, loginLay, tabLayout, profileLay))
        button2.setOnClickListener(ReloadListener(this, 2))
        registerreal.setOnClickListener(RegisterClickListener(policycheck, this, userLay, 1))
        // The lifecycle scope runs on the main thread and is cancelled with the activity, so the
        // view changes here need no dispatcher switch.
        lifecycle.coroutineScope.launch {
            // A non-empty token means an earlier sign-in was stored. The forms are hidden and the
            // progress bar stays until showProfile's response hides it.
            if (getToken(this@User, encryptedPrefs!!) != "") {
                loginLay.visibility = View.GONE
                tabLayout.visibility = View.GONE
                regLay.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                // The stored token is what gets passed as showProfile's id argument, as in
                // getMethod.
                showProfile(this@User, getToken(this@User, encryptedPrefs!!).toString())
            } else {
                loginLay.visibility = View.VISIBLE
                profileLay.visibility = View.GONE
            }
        }
        // Switches between the login and registration forms
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is the login tab. Any other position, including a null tab, shows the
                // registration form.
                if (tab?.position == 0) {
                    loginLay.visibility = View.VISIBLE
                    regLay.visibility = View.GONE
                } else {
                    loginLay.visibility = View.GONE
                    regLay.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // All three tab listeners get the same buttons and cards so each can change the others'
        // state. Only the posts listener also receives the default preferences holding the saved
        // id.
        meta.setOnClickListener(MetaTabListener(this, meta, posts, edit, role2, editable, mipost))
        posts.setOnClickListener(PostsTabListener(this, meta, posts, edit, editable, mipost, role2, prefs))
        edit.setOnClickListener(EditTabListener(this, meta, posts, edit, mipost, editable, role2))
    }

    /**
     * Removes the avatar URL written by saveAvatar. apply() edits memory immediately and writes to
     * disk asynchronously.
     */
    fun clearAvatar() {
        val prefs =
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            )
        prefs.edit().remove("Avatar").apply()
    }

    /**
     * Removes the "NickName" key from the same default preferences file.
     */
    fun clearNickName() {
        val prefs =
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            )
        prefs.edit().remove("NickName").apply()
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById. Only non-null results are
     * cached, so an id with no view is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }
}
