/*
 * Loads one mod's page data from ModsApi and fills a ModPage screen with it. It is written as a
 * suspend block, so it can be passed straight to launch. invoke fetches the page, then on the main
 * thread re-serializes the body as pretty-printed JSON and reads each field by plain string
 * search, with no typed mapping. Mode 0 does the full first fill and also launches ModRequest; any
 * other mode only recomputes the comment page count and the pager buttons. It writes state on page
 * (modName, shareLink, commentPage, commentKey, pendingUrl) that the page's own code reads
 * afterwards.
 */
package ru.valronor

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ImageAdapter
import app.ModRequest
import app.ModsApi
import app.SubmitClickListener

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

/**
 * Takes every view it changes as a constructor argument. The only views it finds on page itself
 * are the toolbar title, CommentsCard, imageRecycler and no_internet.
 */
class PageLoader(
    private val api: ModsApi,
    private val page: ModPage,
    private val modId: String,
    private val mode: Int,
    // View references передаются явно
    private val developerCard: CardView,
    private val fbauthorCard: CardView,
    private val otherAuthorCard: CardView,
    private val authorNameView: TextView,
    private val avatarView: ImageView,
    private val commentsCountView: TextView,
    private val ratingView: TextView,
    private val viewsCountView: TextView,
    private val excerptView: TextView,
    private val firstButton: Button,
    private val secondButton: Button,
    private val rateDoneView: TextView,
    private val rateLayout: LinearLayout,
    private val adultCard: CardView,
    private val progressBar: ProgressBar,
    private val extraButton: Button,
    private val cardA: CardView,
    private val cardB: CardView,
    private val cardC: CardView,
    private val cardD: CardView,
    private val layoutE: LinearLayout,
    private val cardF: CardView,
    private val layoutG: ConstraintLayout,
    private val layoutH: LinearLayout,
    private val submitButton: Button,
    private val ratingInput : TextInputEditText
) : suspend (CoroutineScope) -> Unit {

    /**
     * The request runs on the caller's dispatcher. Parsing and every view change happen inside
     * withContext(Dispatchers.Main), because views may only be touched on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The page URL comes from a string resource and is sent together with modId.
            val url = page.resources.getString(R.string.pageURL)
            val response = api.getPage(url, modId)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val json = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                        .toJson(JsonParser.parseString(response.body()?.string()))

                    // Mode 0 is the full first load; every other mode value takes the
                    // comment-recount branch at the end.
                    if (mode == 0) {
                        // Инициализация Retrofit
                        val retrofit = Retrofit.Builder().apply {
                            // Builds a second client with its own base URL and hands it to
                            // ModRequest. ModRequest runs on a new IO scope that is separate from
                            // the scope passed to invoke.
                            baseUrl("https://modportal.example")
                        }.build().create(ModsApi::class.java)

                        // Запуск корутин
                        CoroutineScope(Dispatchers.IO).launch(
                            block = ModRequest(retrofit, modId, page)
                        )

                        // Обработка название мода
                        if (page.modName == null) {
                            // Every field below is read the same way: cut the JSON at the first
                            // occurrence of the key, strip the key prefix, and keep the text up to
                            // the next quote. If the key is missing, indexOf returns -1 and
                            // substring throws StringIndexOutOfBoundsException, which is not an
                            // IOException. A value containing an escaped quote ends at that quote.
                            // The title is parsed only while modName is null, so a name set
                            // earlier is kept.
                            val substringAfter = json.substring(json.indexOf("\"fixedTitle\": \""))
                                .replace("\"fixedTitle\": \"", "")
                            page.modName = substringAfter.substring(0, substringAfter.indexOf("\""))
                            page.findViewById<TextView>(R.id.toolbar_title).text = page.modName
                        }

                        // Проверка на нсфв
                        if (page.modName!!.contains("[18+]")) {
                            // A title containing [18+] shows a dialog that cannot be cancelled.
                            // Accept only dismisses it; Close finishes the page.
                            val builder = MaterialAlertDialogBuilder(page, R.style.Theme_AttentionDialog)
                                .apply {
                                    setTitle(page.resources.getString(R.string.Warning))
                                    setMessage(page.resources.getString(R.string.AdultsWar))
                                    setCancelable(false)
                                    setPositiveButton(page.resources.getString(R.string.accept)) { _, _ -> }
                                    setNegativeButton(page.resources.getString(R.string.close)) { _, _ ->
                                        page.finish()
                                    }
                                }
                            builder.show()
                        }

                        // Логика модификации шаринг линка
                        page.apply {
                            // Takes the first "link" key in document order, so any earlier nested
                            // "link" would be read instead.
                            shareLink = json.substring(json.indexOf("\"link\": \""))
                            shareLink = shareLink?.replace("\"link\": \"", "")
                            shareLink = shareLink?.let { it.substring(0, it.indexOf("\"")) }
                        }

                        // Логика номера роли
                        val authorRoleIndex = json.indexOf("\"author_role\": \"")
                        val authorRoleTail = json.substring(authorRoleIndex)
                            .replace("\"author_role\": \"", "")
                        val authorRole = authorRoleTail.substring(0, authorRoleTail.indexOf("\""))

                        // developer is checked before fbauthor, and both checks use contains.
                        // Exactly one of the three author cards becomes visible.
                        when {
                            authorRole.contains("developer") -> developerCard.visibility = View.VISIBLE
                            authorRole.contains("fbauthor") -> fbauthorCard.visibility = View.VISIBLE
                            else -> otherAuthorCard.visibility = View.VISIBLE

                        }

                        // Обработка имени автора
                        val authorNameIndex = json.indexOf("\"AuthorName\": \"")
                        val authorNameTail = json.substring(authorNameIndex)
                            .replace("\"AuthorName\": \"", "")
                        val authorName = authorNameTail.substring(0, authorNameTail.indexOf("\""))
                        // The marquee only scrolls when the view is single-line, scrolls
                        // horizontally and is selected.
                        authorNameView.apply {
                            text = authorName
                            setHorizontallyScrolling(true)
                            ellipsize = TextUtils.TruncateAt.MARQUEE
                            setSingleLine()
                            isSelected = true
                        }

                        // Обработка аватара автора
                        val avatarUrlIndex = json.indexOf("\"Avatar\": \"")
                        val avatarUrlTail = json.substring(avatarUrlIndex)
                            .replace("\"Avatar\": \"", "")
                        val avatarUrl = avatarUrlTail.substring(0, avatarUrlTail.indexOf("\""))
                        // An avatar hosted on secure.gravatar.com is replaced by one fixed URL;
                        // any other avatar URL is loaded as given.
                        val glideRequest = if (avatarUrl.contains("secure.gravatar.com")) {
                            "https://secure.gravatar.com/avatar/00000000000000000000000000000000?s=96&d=mm&r=g"
                        } else {
                            avatarUrl
                        }
                        Glide.with(page)
                            .load(glideRequest)
                            .into(avatarView)

                        // Логика остальных счетчиков
                        fun extractValue(key: String): String {
                            // Local copy of the same extraction pattern. The counters and the
                            // excerpt are shown as raw strings, with no number parsing.
                            val tail = json.substring(json.indexOf("\"$key\": \""))
                                .replace("\"$key\": \"", "")
                            return tail.substring(0, tail.indexOf("\""))
                        }

                        commentsCountView.text = extractValue("CommentsCount")
                        ratingView.text = extractValue("PostRating")
                        viewsCountView.text = extractValue("ViewsCount")
                        excerptView.text = extractValue("FullExcerpt")

                        // Обработка комментариев
                        val commentsCountTail = json.substring(json.indexOf("\"NoParentCommentsCount\": \""))
                            .replace("\"NoParentCommentsCount\": \"", "")
                        val commentsCount = commentsCountTail.substring(0, commentsCountTail.indexOf("\""))
                        page.apply {
                            // Pages hold 10 top-level comments. For example, 30 gives 30/10 = 3,
                            // while 31 gives 31/10 + 1 = 4, and 0 gives 0. toInt throws
                            // NumberFormatException on a non-numeric value.
                            commentPage = commentsCount.toInt().takeIf { it % 10 == 0 }?.div(10)
                                ?: (commentsCount.toInt() / 10 + 1)

                            // In this branch the pager buttons are only ever hidden, never shown,
                            // so their initial visibility comes from the layout.
                            if (commentPageIndex == commentPage) {
                                firstButton.visibility = View.GONE
                                secondButton.visibility = View.GONE
                            }
                            // With no top-level comments, the comments card and both buttons are
                            // hidden, whatever the check above did.
                            if (commentPage == 0) {
                                page.findViewById<MaterialCardView>(R.id.CommentsCard)?.visibility = View.GONE
                                firstButton.visibility = View.GONE
                                secondButton.visibility = View.GONE
                            }
                        }

                        // Обработка оценки
                        val isVotedIndex = json.indexOf("\"isVoted?\": ")
                        // isVoted is an unquoted boolean, so its value runs up to the next comma
                        // instead of the next quote. This relies on the pretty printer putting the
                        // comma right after the value.
                        val isVotedTail = json.substring(isVotedIndex).replace("\"isVoted?\": ", "")
                        val isVoted = isVotedTail.substring(0, isVotedTail.indexOf(","))
                        // An already-voted page shows the done text and hides the rating controls.
                        if (isVoted == "true") {
                            rateDoneView.text = page.resources.getString(R.string.rateDone)
                            rateLayout.visibility = View.GONE
                        }

                        // Вложения
                        val zipsIndex = json.indexOf("\"stringAttachedZips\": \"")
                        val zipsTail = json.substring(zipsIndex).replace("\"stringAttachedZips\": \"", "")
                        // The raw attachment string is stored unsplit on page for later use.
                        page.pendingUrl = zipsTail.substring(0, zipsTail.indexOf("\""))

                        val imagesIndex = json.indexOf("\"stringAttachedImages\": \"")
                        val imagesTail = json.substring(imagesIndex).replace("\"stringAttachedImages\": \"", "")
                        // The images string is read here but only split and shown further down.
                        val imagesString = imagesTail.substring(0, imagesTail.indexOf("\""))

                        // Обработка тегов
                        val tagsIdsIndex = json.indexOf("\"TagsIdsString\": \"")
                        val tagsIdsTail = json.substring(tagsIdsIndex).replace("\"TagsIdsString\": \"", "")
                        // Example: "12, 213" matches the regex below, but "2130" and "1213" do
                        // not.
                        val tagsIds = tagsIdsTail.substring(0, tagsIdsTail.indexOf("\""))
                        // The adult card appears when the ID string contains "213" as a whole ID,
                        // not as part of a longer one.
                        if (Regex("(?<!\\d)213(?!\\d)").containsMatchIn(tagsIds)) adultCard.visibility = View.VISIBLE

                        // Отображение интерфейса
                        progressBar.visibility = View.GONE
                        // Content is revealed only after every field above has been parsed. Any
                        // exception earlier leaves the progress bar showing.
                        extraButton.visibility = View.VISIBLE
                        listOf(cardA, cardB, cardC, cardD).forEach { it.visibility = View.VISIBLE }
                        layoutE.visibility = View.VISIBLE
                        cardF.visibility = View.VISIBLE

                        // Комментарии
                        page.apply {
                            // The token decides which comment area is visible. A non-empty key
                            // shows layoutG and hides layoutH; otherwise layoutG becomes
                            // INVISIBLE, still taking space, and layoutH is shown.
                            commentKey = page.getToken()
                            if (commentKey != "") {
                                layoutG.visibility = View.VISIBLE
                                layoutH.visibility = View.GONE
                            } else {
                                layoutG.visibility = View.INVISIBLE
                                layoutH.visibility = View.VISIBLE
                            }
                            // Comments are requested in both cases, using the key just stored.
                            loadComments(1, commentKey!!, modId, 0)
                        }

                        // Значения атрибутов темы (не используются)
                        val secondaryContainer = TypedValue()
                        page.theme.resolveAttribute(R.attr.colorSecondaryContainer, secondaryContainer, true)
                        val secondaryVariant = TypedValue()
                        page.theme.resolveAttribute(R.attr.colorSecondaryVariant, secondaryVariant, true)

                        // Отображение картинок
                        val imagesList = imagesString.split(" , ")
                        // imagesList was split on the exact separator " , ". An empty images
                        // string still gives a one-element list holding "".
                        page.findViewById<RecyclerView>(R.id.imageRecycler).setHasFixedSize(false)
                        page.findViewById<RecyclerView>(R.id.imageRecycler).layoutManager =
                            LinearLayoutManager(
                                page,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )

                        try {
                            // The no-internet layout is hidden before the adapter is attached, so
                            // a successful load clears any earlier offline state.
                            page.findViewById<ConstraintLayout>(R.id.no_internet).visibility = View.GONE

                            page.findViewById<RecyclerView>(R.id.imageRecycler)
                                .adapter = ImageAdapter(
                                imagesList
                            )
                        } catch (e: IOException) {
                            // Only IOException falls back to the offline screen here.
                            page.showNoInternet()
                        }

                        // Обработчик сабмита комментария
                        submitButton.setOnClickListener(
                            SubmitClickListener(page, submitButton, modId, ratingInput, extraButton)
                        )
                    } else {
                        // Пересчет страниц комментариев
                        val commentsCountTail = json.substring(json.indexOf("\"NoParentCommentsCount\": \""))
                            .replace("\"NoParentCommentsCount\": \"", "")
                        val commentsCount = commentsCountTail.substring(0, commentsCountTail.indexOf("\""))

                        page.apply {
                            // Same page arithmetic as the first load. Unlike the first load, the
                            // buttons are made visible again whenever the current index is not the
                            // last page.
                            commentPage = commentsCount.toInt().takeIf { it % 10 == 0 }?.div(10)
                                ?: (commentsCount.toInt() / 10 + 1)

                            val buttonsVisibility =
                                if (commentPageIndex == commentPage) View.GONE else View.VISIBLE
                            firstButton.visibility = buttonsVisibility
                            secondButton.visibility = buttonsVisibility
                            // Zero comments still hides the card and both buttons, overriding the
                            // visibility set just above.
                            if (commentPage == 0) {
                                page.findViewById<MaterialCardView>(R.id.CommentsCard)?.visibility = View.GONE
                                firstButton.visibility = View.GONE
                                secondButton.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Network failures from getPage land here and switch the page to its offline view.
            // Non-IO exceptions propagate to the launching scope.
            page.showNoInternet()
        }
    }
}
