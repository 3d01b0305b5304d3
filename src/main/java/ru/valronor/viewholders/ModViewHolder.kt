/*
 * Binds a list of mod entries into detail cards and connects each control on the card to
 * broadcasts, activities or network calls. On every bind, the "prem" preference and the newPrem
 * flag decide between a banner ad with a delayed download and a download broadcast sent at once.
 * Each bind also broadcasts the mod's link, name, tags and comment count. It fills in the author,
 * size, counters, description and an image carousel, and sets up the rating stars. Choosing a star
 * waits for a confirm button, which starts a server call on an IO coroutine. Detaching a card
 * destroys its ad view and cancels its pending download timer.
 */
package ru.valronor.viewholders

import api.PageCountSource
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.activities.User
import ru.valronor.jsonData.ModParamsList
import java.io.IOException

/**
 * Adapter over itemList. PostNumber, token and newPrem are shared by all rows. Every rating and
 * view call sends the same PostNumber. A non-empty token turns on commenting and the rating
 * prompt. newPrem skips the ads and the timer. width and height are passed unchanged to each image
 * carousel.
 */
class ModViewHolder(val itemList: List<ModParamsList>,private val PostNumber: Int,
    private  val  update:Boolean,
                    private  val  token:String,
                    private val newPrem:Boolean,
                    val  width:Int,
                    val height:Int):
    RecyclerView.Adapter<ModViewHolder.MyViewHolder>(){

    /**
     * Looks up every view of one inflated mods_scroll_holder card once, so binding only sets
     * values and listeners on these references.
     */
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

            /**
             * Timer started by the download button for users without premium. It is kept here so
             * onViewDetachedFromWindow can cancel it, and it stays null until the first such
             * click.
             */
            var DownloadCountDownTimer: CountDownTimer? = null
        val downloadButton: Button = itemView.findViewById(R.id.buttonDownload)
        val AdminCard: CardView = itemView.findViewById(R.id.role)
        val AuthorRole: CardView = itemView.findViewById(R.id.role1)
        val UserCard: CardView = itemView.findViewById(R.id.role2)
        val authorName: TextView = itemView.findViewById(R.id.tetx_author)
        val authorImage: ImageView =itemView.findViewById(R.id.image_author)
        val commentsText:TextView = itemView.findViewById(R.id.comments_text)
        val ratingText:TextView = itemView.findViewById(R.id.rating_text)
        val viewText:TextView = itemView.findViewById(R.id.views_text)
        val modText:TextView = itemView.findViewById(R.id.modText)
        val blitzAlert:CardView = itemView.findViewById(R.id.blitzAlert)
        val comment_input:ConstraintLayout = itemView.findViewById(R.id.comment_input)
        val noAuth:LinearLayout = itemView.findViewById(R.id.noAuth)
        val rating_alert:TextView = itemView.findViewById(R.id.rating_alert)
        /**
         * Cached from the card's context for string lookups during binding and in click listeners.
         */
        val resources: Resources = itemView.context.resources
        val  rating_stars:LinearLayout = itemView.findViewById(R.id.rating_stars)
        var mBannerAdView: BannerAdView = itemView.findViewById(R.id.ads_mods)
        val imageRecycler: RecyclerView = itemView.findViewById(R.id.imageRecycler)
        val textInput1:TextInputEditText = itemView.findViewById(R.id.textInput1)
        val replybutton:Button = itemView.findViewById(R.id.replybutton)
        val progessSendComment:ProgressBar = itemView.findViewById(R.id.progessSendComment)
        var auth:Button = itemView.findViewById(R.id.auth) as Button
        val  rate5:ImageButton = itemView.findViewById(R.id.rate5)
        val  rate4:ImageButton = itemView.findViewById(R.id.rate4)
        val  rate3:ImageButton = itemView.findViewById(R.id.rate3)
        val  rate2:ImageButton = itemView.findViewById(R.id.rate2)
        val  rate1:ImageButton = itemView.findViewById(R.id.rate1)
        val  setRating1:Button = itemView.findViewById(R.id.setRating)
        val TextCard: CardView = itemView.findViewById(R.id.TextCard)
        val size_text: TextView = itemView.findViewById(R.id.size_text)
        val buttonNoAccess:Button = itemView.findViewById(R.id.buttonNoAccess)

        /**
         * Built once per holder and reused each time the banner of this card is loaded.
         */
        val adRequest: AdRequest = AdRequest.Builder()
            .build()
    }

    /**
     * Gives the carousel a horizontal layout and a new ImgCarouselViewHolder adapter on each bind,
     * sized by this adapter's width and height.
     */
    private fun getImages(list:List<String>, view:RecyclerView){
        view.setHasFixedSize(false)
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL,false)
        try {
            view.adapter = ImgCarouselViewHolder (list,width,height)
        }catch (e: IOException){
        }
    }

    /**
     * Returns the stored "prem" string, or the empty default when the key is absent. Callers count
     * only the exact value "true" as premium.
     */
    private fun getPremStatus(holder: MyViewHolder):String?{
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(holder.downloadButton.context)
        return prefs.getString("prem", "")
    }

    /**
     * Shows the alert card and sends the tag id string as an implicit broadcast with action
     * "blitzFolder".
     */
    private fun setGameFolder (holder: MyViewHolder,folderString:String ){
        holder.blitzAlert.visibility = View.VISIBLE
        val buildIntent = Intent("blitzFolder")
        buildIntent.putExtra("blitzFolder",folderString)
        holder.downloadButton.context.sendBroadcast(buildIntent)
    }

    /**
     * Builds a PageCountSource client on every call and runs SetRatingCoroutine with it on
     * Dispatchers.IO, passing the holder along. The scope is made per call, and nothing in this
     * class keeps or cancels it.
     */
    private fun setRating(rating:String,postNumber:String,holder: MyViewHolder){
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://mods.example")
            .build()
            .create(PageCountSource::class.java)
        CoroutineScope(Dispatchers.IO).launch(
            block =
            SetRatingCoroutine(
                retrofitBuilder, postNumber, rating,holder
            )
        )
    }

    /**
     * Same client setup as setRating, but runs SetViewCoroutine with only the post number and no
     * holder.
     */
    private fun  set_view(postNumber: String){
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://mods.example")
            .build()
            .create(PageCountSource::class.java)
        CoroutineScope(Dispatchers.IO).launch(
            block =
            SetViewCoroutine(
                retrofitBuilder, postNumber)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Runs on every bind, including rebinds of the same position, so each broadcast and listener
     * below is set again each time.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        //Banner ads
        if (getPremStatus(holder) != "true" && !newPrem){
            // Ads are set up only when the preference is not exactly "true" and newPrem is false.
            // For example, a missing preference with newPrem false takes this branch.
            holder.mBannerAdView.setAdUnitId("R-M-XXXXXXX-X")
            // Requests a 300 by 250 inline banner sized against the card's context.
            holder.mBannerAdView.setAdSize(
                BannerAdSize.inlineSize(
                    holder.mBannerAdView.context,
                    300,
                    250
                )
            )
            // The view of PostNumber is reported only in this branch, so binding for a premium
            // user makes no view call.
            set_view(PostNumber.toString())
            val adRequest: AdRequest = holder.adRequest
            holder.mBannerAdView.loadAd(adRequest)
            holder.mBannerAdView.setBannerAdEventListener(BannerAdListener(holder))
        } else {
            // Premium users get no banner, and the view takes no space in the layout.
            holder.mBannerAdView.visibility = View.GONE
        }

        //Rating for authorized users

        if (token != ""){
            // A non-empty token swaps in the rating prompt text and shows the stars. The
            // already-voted check further down can hide them again.
            holder.rating_alert.text = holder.resources.getString(R.string.rating_text1)
            holder.rating_stars.visibility = View.VISIBLE
        }

        //Download
        holder.downloadButton.setOnClickListener {
            try {
                // The premium check is read again at click time, so a change to the preference
                // after binding takes effect on the next tap.
                if (getPremStatus(holder) != "true" && !newPrem ) {
                    // Clicks are blocked before the timer starts, so a second tap cannot start
                    // another timer.
                    holder.downloadButton.isClickable = false
                   var downloadCountDownTimer =  DownloadCountdownTimer(holder,this).start()
                    // Stored on the holder so a detach can cancel it.
                    holder.DownloadCountDownTimer = downloadCountDownTimer

                } else {
                    // Premium downloads go out at once as one "downloadMod" broadcast carrying the
                    // item's three attachment strings.
                    val intent = Intent("downloadMod")
                    // adapterPosition is read when the click happens rather than the bound
                    // position, so the links belong to the item this card shows at that moment.
                    intent.putExtra("downloadLink", itemList[holder.adapterPosition].stringAttachedZips)
                    intent.putExtra("downloadLinkLesta", itemList[holder.adapterPosition].stringAttachedZipsLesta)
                    intent.putExtra("downloadLinkWG", itemList[holder.adapterPosition].stringAttachedZipsWG)
                    holder.downloadButton.context.sendBroadcast(intent)
                }
            } catch (e: IOException) {
                // The message shown on IOException comes from the clipboard_error string.
                val message = holder.resources.getString(R.string.clipboard_error)
                Snackbar.i(holder.downloadButton, message).j()
            }
        }

        //No access
        holder.buttonNoAccess.setOnClickListener {
            // Opens the help page in whichever app handles ACTION_VIEW for a web address.
            val i = Intent(Intent.ACTION_VIEW)
            i.data =
                Uri.parse("https://telegra.ph/Ne-poluchaetsya-dat-dostup-k-papke--No-access-to-Data-folder-11-05")
            holder.buttonNoAccess.context.startActivity(i)
        }

        //Auth
        holder.auth.setOnClickListener {
            // Sign-in lives in the User activity, started from the card's context.
            val intent = Intent(
                holder.auth.context,
                User::class.java
            )
            holder.auth.context.startActivity(intent)
        }

        //Set link

        val buildIntent = Intent("modLink")
        // These four implicit broadcasts are sent on every bind, rebinds included, in the order
        // modLink, modInfo, ModName, Tags.
        buildIntent.putExtra("text", itemList.get(position).link)
        holder.downloadButton.context.sendBroadcast(buildIntent)
        val buildIntent2 = Intent("ModName")
        // Every "[*]" is removed from the title; for example, "[*]Tank skin" becomes "Tank skin".
        // A null fixedTitle puts a null extra.
        buildIntent2.putExtra("text", itemList.get(position).fixedTitle?.replace("[*]",""))
        val  buildIntent3 = Intent("Tags")
        buildIntent3.putExtra("text", itemList[position].tagsIdsString)
        val buildIntent4 = Intent("modInfo")
        buildIntent4.putExtra("commentCount", itemList.get(position).noParentCommentsCount)
        holder.downloadButton.context.sendBroadcast(buildIntent4)
        holder.downloadButton.context.sendBroadcast(buildIntent2)
        holder.downloadButton.context.sendBroadcast(buildIntent3)


        //Author Roles
        val role = itemList.get(position).author_role
        // author_role must be non-null, because !! throws otherwise. "developer" wins over
        // "fbauthor": a role string containing both shows only the admin card. Any other value
        // shows the user card.
        if ((role)!!.contains("developer")){
            holder.AdminCard.visibility = View.VISIBLE
        } else {
            if ((itemList.get(position).author_role)!!.contains("fbauthor")){
                holder.AuthorRole.visibility = View.VISIBLE
            } else {
                holder.UserCard.visibility = View.VISIBLE
            }
        }

        //Author name
        holder.authorName.text = itemList.get(position).authorName
        // These four calls make a long author name scroll as a one-line marquee. isSelected must
        // be true or the marquee does not run.
        holder.authorName.setHorizontallyScrolling(true)
        holder.authorName.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.authorName.setSingleLine()
        holder.authorName.isSelected = true


        //Author Avatar
        if ((itemList[position].avatar)!!.contains("secure.gravatar.com")){
            // Any avatar address on secure.gravatar.com is replaced by one fixed gravatar address,
            // so all such authors show the same image. Other addresses load as given. avatar must
            // be non-null.
            Glide.with(holder.authorImage.context).load("https://secure.gravatar.com/avatar/00000000000000000000000000000000?s=96&d=mm&r=g")
                .f().b().into(holder.authorImage)
        } else {
            Glide.with(holder.authorImage.context).load(itemList[position].avatar)
                .f().b().into(holder.authorImage)
        }
// Set size
        if (itemList[position].modWeightAndroid == 0){
            // A weight of 0 is shown as "<1" followed by the megabyte label. A weight of 12
            // becomes "12 " followed by the same label.
            holder.size_text.text = "<1 " + holder.resources.getString(R.string.mb_text)
        } else {
            holder.size_text.text = itemList[position].modWeightAndroid.toString() + " " + holder.resources.getString(R.string.mb_text)
        }
        //Comments
        holder.commentsText.text = itemList[position].commentsCount

        //Rating
        holder.ratingText.text = itemList[position].postRating

        //View
        holder.viewText.text = itemList[position].viewsCount

        //Description
        holder.modText.text = itemList[position].fullExcerpt

        // Only an excerpt that is exactly "" hides the description card. A null excerpt leaves the
        // card shown.
        if (itemList[position].fullExcerpt == ""){
            holder.TextCard.visibility = View.GONE
        }
        //Set game folder
        val tagsIdsString = itemList.get(position).tagsIdsString
        // Any non-null tag string is broadcast as the game folder, which also makes the alert card
        // visible.
        if (tagsIdsString != null) {
            setGameFolder(holder, tagsIdsString)
        }

        //Blitz alert
        val tagsId =itemList[position].tagsIdsString
        // tagsIdsString must be non-null here. The test is a plain substring search for "213"
        // within the whole string.
        if (tagsId!!.contains("213")){
            holder.blitzAlert.visibility = View.VISIBLE
        }

        //Comment input
        if (token != ""){
            // Signed-in users get the comment field and others get the sign-in prompt. INVISIBLE
            // keeps the field's space in the layout.
            holder.comment_input.visibility = View.VISIBLE
            holder.noAuth.visibility = View.GONE
        } else {
            holder.comment_input.visibility = View.INVISIBLE
            holder.noAuth.visibility = View.VISIBLE
        }

        //Already voted

        if (itemList.get(position).isVoted == "true"){
            // An isVoted of exactly "true" overrides the prompt set above and hides the stars, so
            // this card offers no new rating.
            holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
            holder.rating_stars.visibility = View.GONE
        }

        //Send comment
        holder.replybutton.setOnClickListener {
            // Text that is empty after trimming is refused with a message. Otherwise the untrimmed
            // text is copied into the "Comment" intent before the field is cleared, and only then
            // is the intent broadcast.
            if (holder.textInput1.text.toString().trim() != ""){
                holder.progessSendComment.visibility = View.GONE
                holder.replybutton.visibility = View.VISIBLE
                val commentIntent = Intent("Comment")
                commentIntent.putExtra("text",holder.textInput1.text.toString())
                holder.textInput1.text?.clear()
                holder.downloadButton.context.sendBroadcast(commentIntent)
            } else {
                val answer: String = holder.resources.getString(R.string.text_empty)
                Snackbar.i(holder.replybutton,answer).j()
            }

        }

        //Image adapter
        val images = itemList[position].stringAttachedImages!!.split(" , ")

        // The image string is split on " , " exactly. "a.jpg , b.jpg" gives two entries, a string
        // without that separator gives one, and an empty string gives one empty entry.
        // stringAttachedImages must be non-null.
        getImages(images, holder.imageRecycler)

        //Rating
        holder.rate1.setOnClickListener {
            // Each star lights itself and every lower star, greys the higher ones, then shows the
            // confirm button. For example, tapping rate3 lights stars 1 to 3.
            holder.rate1.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate2.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate3.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate4.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate5.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.setRating1.visibility = View.VISIBLE
            // The confirm listener is replaced on each star tap, so only the last chosen value is
            // sent. Confirming hides the stars and shows the voted text without waiting for the
            // server reply.
            holder.setRating1.setOnClickListener {
                setRating("1",PostNumber.toString(),holder)
                holder.setRating1.visibility = View.GONE
                holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
                holder.rating_stars.visibility = View.GONE
            }

        }
        holder.rate2.setOnClickListener {
            holder.rate1.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate2.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate3.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate4.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate5.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.setRating1.visibility = View.VISIBLE
            holder.setRating1.setOnClickListener {
                setRating("2",PostNumber.toString(),holder)
                holder.setRating1.visibility = View.GONE
                holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
                holder.rating_stars.visibility = View.GONE
            }

        }
        holder.rate3.setOnClickListener {
            holder.rate1.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate2.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate3.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate4.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.rate5.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.setRating1.visibility = View.VISIBLE
            holder.setRating1.setOnClickListener {
                setRating("3",PostNumber.toString(),holder)
                holder.setRating1.visibility = View.GONE
                holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
                holder.rating_stars.visibility = View.GONE
            }

        }
        holder.rate4.setOnClickListener {
            holder.rate1.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate2.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate3.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate4.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate5.setImageResource(R.drawable.ic_fb_rating_disabled)
            holder.setRating1.visibility = View.VISIBLE
            holder.setRating1.setOnClickListener {
                setRating("4",PostNumber.toString(),holder)
                holder.setRating1.visibility = View.GONE
                holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
                holder.rating_stars.visibility = View.GONE
            }

        }
        holder.rate5.setOnClickListener {
            holder.rate1.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate2.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate3.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate4.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.rate5.setImageResource(R.drawable.ic_fb_rating_enabled)
            holder.setRating1.visibility = View.VISIBLE
            holder.setRating1.setOnClickListener {
                setRating("5",PostNumber.toString(),holder)
                holder.setRating1.visibility = View.GONE
                holder.rating_alert.text = holder.resources.getString(R.string.rating_text3)
                holder.rating_stars.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mods_scroll_holder, parent,false)
        return MyViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Destroys the banner when the card leaves the window and cancels any running download
        // timer, so the timer does not fire for a detached card.
        holder.mBannerAdView.destroy()
        holder.DownloadCountDownTimer?.cancel()
    }
}
