/*
 * Shows one category of items as a paged list, with a row of category chips that exclude one
 * another and Next/Before page buttons. The category settings live in the arguments bundle, and
 * the paging state lives in scrollPosition and pageCount. onViewCreated resets that state, sets up
 * the RecyclerView and wires the page buttons, then asks getPageCountWB for the count of the
 * starting category. The chip listeners set up in catsSelector reset to page 1 and call
 * getPageCountWB with the chip's own key. The page buttons move scrollPosition and pass page,
 * BlitzCats and Tags to getMainPage2, which loads the page through a builder-driven loader.
 * onDestroyView drops the binding and the helpers built for the view.
 */
package ru.valronor.activities.mainPage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import api.PageCountSource
import api.WebService
import com.bumptech.glide.Glide
import com.onesignal.x2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.activities.mainPage.fragments.LoadMainPageCoroutine
import ru.valronor.activities.mainPage.fragments.PageCountWbCoroutine
import ru.valronor.databinding.FragmentCategoryBinding
import ru.valronor.roomModels.AppDb

/**
 * The primary constructor takes no arguments, which the fragment framework needs in order to
 * recreate the fragment. Tags, BlitzCats and Cat are read through requireArguments. pageCount,
 * scrollPosition and the view helpers are plain fields that start over with each instance and are
 * reset in onViewCreated.
 */
class CategoryFragment() :
    Fragment() {
    // The values live in the arguments, so a fragment that the system recreates gets them back.
    constructor(Tags: Int, BlitzCats: String, Cat: Int) : this() {
        // The keys written here must match the ones the getters read below. A misspelt key would
        // make getInt return 0, or make getString return null so that the BlitzCats getter throws.
        arguments = bundleOf("Tags" to Tags, "BlitzCats" to BlitzCats, "Cat" to Cat)
    }
    /**
     * requireArguments throws IllegalStateException when no bundle was set, for example if the
     * fragment was built with the no-argument constructor and nothing else supplied arguments.
     */
    val Tags get() = requireArguments().getInt("Tags")
    /**
     * This is the only argument that can change after construction. The setter writes into the
     * same arguments bundle, so the chosen value stays with the fragment's arguments, and later
     * reads in navigation see the latest chip choice.
     */
    var BlitzCats: String
        get() = requireArguments().getString("BlitzCats")!!
        set(value) = requireArguments().putString("BlitzCats", value)
    /**
     * Cat is used once, as the key1 for the first getPageCountWB call in onViewCreated. It shares
     * the number space that the chip listeners pass to that method (1 for all through 17 for
     * other).
     */
    val Cat get() = requireArguments().getInt("Cat")
    /**
     * pageCount is the last page number of the current category. It is null before onViewCreated,
     * 0 right after it, and null again after onDestroyView. It is public, so code holding the
     * fragment, such as the loaders it is handed to, can set it. The page buttons compare against
     * it to hide Next.
     */
    var pageCount: Int? = null
    /**
     * scrollPosition is the current page number, counted from 1. A null value makes the page
     * buttons show "null" and skip loading, because both use safe calls on it.
     */
    private var scrollPosition: Int? = null
    private var _binding: FragmentCategoryBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var webService: WebService? = null
    var blocksData: LiveData<*>? = null

    // Each category chip unchecks all others and reloads the page count for its category
    private fun catsSelector() {
        // The chip that is checked cannot be clicked, so tapping it again cannot leave no chip
        // selected. all is treated as the selected chip from the start.
        binding.all.isClickable = false
        binding.all.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.all.isClickable = false
                BlitzCats = ""
                // Setting isChecked to false fires a chip's own listener only when its state
                // actually changes. The chip that was checked before therefore runs its else
                // branch and becomes clickable again, while chips that were already unchecked see
                // no callback.
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.scopes.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.pop.isChecked = false
                binding.all.isClickable = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                // All three page buttons are hidden while the count for the new category is
                // requested. buttonThis and buttonNext are passed to getPageCountWB along with the
                // key.
                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                // The key 1 belongs to all, and each later chip passes the next number, ending
                // with 17 for other. BlitzCats is emptied on the line above for this chip, while
                // the other chips assign their BlitzCats value right after the request is started.
                getPageCountWB(1, binding.buttonThis, binding.buttonNext)
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
                // pageCount holds whatever it held before this request was started. With
                // scrollPosition 1 and the 0 set in onViewCreated, the values are unequal, so Next
                // is shown. Only a stored pageCount of 1 hides it here.
                if (scrollPosition == pageCount) {
                    binding.buttonNext.visibility = View.GONE
                } else {
                    binding.buttonNext.visibility = View.VISIBLE
                }
                // scrollPosition was just set to 1, so this branch always hides Before for a
                // freshly chosen category.
                if (scrollPosition == 1) {
                    binding.buttonBefore.visibility = View.GONE
                } else {
                    binding.buttonBefore.visibility = View.VISIBLE
                }
            } else {
                binding.all.isClickable = true
            }
        }
        binding.pop.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.pop.isClickable = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.scopes.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                // The pop chip follows the same steps as all, with key 2. It also stores a
                // BlitzCats value, which later page loads pass on through getMainPage2.
                getPageCountWB(2, binding.buttonThis, binding.buttonNext)
                BlitzCats = "79"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
                if (scrollPosition == pageCount) {
                    binding.buttonNext.visibility = View.GONE
                } else {
                    binding.buttonNext.visibility = View.VISIBLE
                }
                if (scrollPosition == 1) {
                    binding.buttonBefore.visibility = View.GONE
                } else {
                    binding.buttonBefore.visibility = View.VISIBLE
                }
            } else {
                binding.pop.isClickable = true
            }
        }
        binding.skin.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.skin.isClickable = false
                binding.pop.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.scopes.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE
                getPageCountWB(3, binding.buttonThis, binding.buttonNext)
                BlitzCats = "4"
                scrollPosition = 1
                binding.buttonThis.text = scrollPosition.toString()
                if (scrollPosition == pageCount) {
                    binding.buttonNext.visibility = View.GONE
                } else {
                    binding.buttonNext.visibility = View.VISIBLE
                }
                if (scrollPosition == 1) {
                    binding.buttonBefore.visibility = View.GONE
                } else {
                    binding.buttonBefore.visibility = View.VISIBLE
                }
            } else {
                binding.skin.isClickable = true
            }
        }
        binding.remod.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.remod.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.com.isChecked = false
                binding.scopes.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(4, binding.buttonThis, binding.buttonNext)
                BlitzCats = "265"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
                if (scrollPosition == pageCount) {
                    binding.buttonNext.visibility = View.GONE
                } else {
                    binding.buttonNext.visibility = View.VISIBLE
                }
                if (scrollPosition == 1) {
                    binding.buttonBefore.visibility = View.GONE
                } else {
                    binding.buttonBefore.visibility = View.VISIBLE
                }
            } else {
                binding.remod.isClickable = true
            }
        }
        // From this chip onward the listeners set only the page label and leave the page buttons
        // hidden as set above, until something else updates them.
        binding.com.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.com.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.scopes.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(5, binding.buttonThis, binding.buttonNext)
                BlitzCats = "7"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.com.isClickable = true
            }
        }
        binding.scopes.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.scopes.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.Modpacks.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(6, binding.buttonThis, binding.buttonNext)
                BlitzCats = "3"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.scopes.isClickable = true
            }
        }
        // The Modpacks listener unchecks scopes, because each listener lists every chip except
        // itself.
        binding.Modpacks.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.Modpacks.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Sounds.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(7, binding.buttonThis, binding.buttonNext)
                BlitzCats = "13"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.Modpacks.isClickable = true
            }
        }
        binding.Sounds.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.Sounds.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(8, binding.buttonThis, binding.buttonNext)
                BlitzCats = "5"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.Sounds.isClickable = true
            }
        }
        binding.optim.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.optim.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(9, binding.buttonThis, binding.buttonNext)
                BlitzCats = "6"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.optim.isClickable = true
            }
        }
        binding.loadscr.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.loadscr.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(10, binding.buttonThis, binding.buttonNext)
                BlitzCats = "80"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.loadscr.isClickable = true
            }
        }
        binding.joy.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.joy.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(11, binding.buttonThis, binding.buttonNext)
                BlitzCats = "82"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.joy.isClickable = true
            }
        }
        binding.map.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.map.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.interf.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(12, binding.buttonThis, binding.buttonNext)
                BlitzCats = "85"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.map.isClickable = true
            }
        }
        binding.interf.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.interf.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.obves.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(13, binding.buttonThis, binding.buttonNext)
                BlitzCats = "263"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.interf.isClickable = true
            }
        }
        binding.obves.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.obves.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.sixSense.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(14, binding.buttonThis, binding.buttonNext)
                BlitzCats = "86"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.obves.isClickable = true
            }
        }
        binding.sixSense.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.sixSense.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.hangar.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.obves.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(15, binding.buttonThis, binding.buttonNext)
                BlitzCats = "81"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.sixSense.isClickable = true
            }
        }
        binding.hangar.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.hangar.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.sixSense.isChecked = false
                binding.other.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.obves.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(16, binding.buttonThis, binding.buttonNext)
                BlitzCats = "84"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.hangar.isClickable = true
            }
        }
        binding.other.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding.other.isClickable = false
                binding.pop.isChecked = false
                binding.skin.isChecked = false
                binding.remod.isChecked = false
                binding.com.isChecked = false
                binding.Sounds.isChecked = false
                binding.optim.isChecked = false
                binding.loadscr.isChecked = false
                binding.joy.isChecked = false
                binding.map.isChecked = false
                binding.interf.isChecked = false
                binding.sixSense.isChecked = false
                binding.hangar.isChecked = false
                binding.all.isChecked = false
                binding.scopes.isChecked = false
                binding.Modpacks.isChecked = false
                binding.obves.isChecked = false

                binding.buttonNext.visibility = View.GONE
                binding.buttonBefore.visibility = View.GONE
                binding.buttonThis.visibility = View.GONE

                getPageCountWB(17, binding.buttonThis, binding.buttonNext)
                BlitzCats = "12"
                scrollPosition = 1

                binding.buttonThis.text = scrollPosition.toString()
            } else {
                binding.other.isClickable = true

            }
        }
    }


    /**
     * key1 is the page number, key2 the BlitzCats filter and key3 the Tags value, as the
     * navigation handlers pass them. The coroutine runs in the fragment's lifecycleScope, which
     * lasts until onDestroy rather than onDestroyView.
     */
    private fun getMainPage2(key1: Int, key2: String, key3: Int) {
        try {
            lifecycleScope.launch {
                val resMp = FillMainPage.Builder()
                resMp.setBuildTags(key3)
                resMp.setBuildBlitzCats(key2)
                resMp.setBuildPageCount(key1)
                // setIsLoadMore(false) marks this as a full page load, as opposed to appending to
                // the list. The fragment itself is handed over so the loader has a reference back
                // to it.
                resMp.setIsLoadMore(false)
                resMp.setResMpFragment(this@CategoryFragment)
                LoadMainPageCoroutine(resMp).load()
            }
        } catch (e: Exception) {
        }
    }

    private fun initAdapters() {
        // If the fragment is not attached, activity is null, the let block is skipped and
        // webService stays null.
        webService = activity?.applicationContext?.let { x2_2(it).f() }
        layoutManager = LinearLayoutManager(activity?.applicationContext, RecyclerView.VERTICAL, false)
        // The vertical LinearLayoutManager must be set before any adapter delivers items, so
        // onViewCreated runs this before the first data request.
        binding.recyclerwotblitz.layoutManager = layoutManager
        // setHasFixedSize(false) lets the RecyclerView re-measure itself when its items change,
        // because the list length varies from page to page.
        binding.recyclerwotblitz.setHasFixedSize(false)
    }

    private fun navigation() {
        // Traced example: with pageCount 3 and scrollPosition 2, Next makes it 3, which equals
        // pageCount, so Next hides and Before shows. Page 3 is then requested with the current
        // BlitzCats and Tags.
        binding.buttonNext.setOnClickListener {
            scrollPosition = scrollPosition?.plus(1)
            binding.buttonThis.text = scrollPosition.toString()
            if (scrollPosition == pageCount) {
                binding.buttonNext.visibility = View.GONE
            } else {
                binding.buttonNext.visibility = View.VISIBLE
            }
            if (scrollPosition == 1) {
                binding.buttonBefore.visibility = View.GONE
            } else {
                binding.buttonBefore.visibility = View.VISIBLE
            }
            // The content area is looked up by id on the fragment view rather than through the
            // binding. It is hidden, together with the optional empty view, while the progress bar
            // covers the reload.
            view?.findViewById<ScrollView>(R.id.linearmain2)?.visibility = View.GONE
            binding.progressBarCat.visibility = View.VISIBLE
            // empty is nullable in the generated binding, which happens when a view exists in only
            // some layout variants. The safe call skips it where it is absent.
            binding.empty?.visibility = View.GONE
            scrollPosition?.let { getMainPage2(it, BlitzCats, Tags) }
        }
        // Traced example: from page 2, Before gives 1, which hides Before. Next stays visible
        // unless pageCount is 1.
        binding.buttonBefore.setOnClickListener {
            // minus on a null scrollPosition leaves it null. The label then reads "null" and no
            // page is requested.
            scrollPosition = scrollPosition?.minus(1)
            binding.buttonThis.text = scrollPosition.toString()
            if (scrollPosition == pageCount) {
                binding.buttonNext.visibility = View.GONE
            } else {
                binding.buttonNext.visibility = View.VISIBLE
            }
            if (scrollPosition == 1) {
                binding.buttonBefore.visibility = View.GONE
            } else {
                binding.buttonBefore.visibility = View.VISIBLE
            }
            view?.findViewById<ScrollView>(R.id.linearmain2)?.visibility = View.GONE
            binding.progressBarCat.visibility = View.VISIBLE
            binding.empty?.visibility = View.GONE
            scrollPosition?.let { getMainPage2(it, BlitzCats, Tags) }
        }
    }

    private fun plugImg() {
        // computeCurrentWindowMetrics gives the current window bounds in pixels. When the fragment
        // has no activity, metrics, bounds and both sizes stay null, and no image is loaded.
        val metrics = activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it) }
        val bounds = metrics?.bounds
        val width = bounds?.width()
        val height = bounds?.height()
        if (width != null && height != null) {
            activity?.applicationContext?.let {
                Glide.with(it).load(
                        ResourcesCompat.getDrawable(resources, R.drawable.new_boy, activity?.theme)
                    )
                    .f().b()
                    .override((width * .7).toInt(), (height * .7).toInt()).into(binding.imageView4)
            }
        }
    }

    /**
     * A null context makes the whole chain null, and the !! then throws NullPointerException
     * instead of returning false. Otherwise the result is true when count() reports at least one
     * stored row.
     */
    private fun userExists(): Boolean {
        val profileDatabase = context?.let { AppDb.getInstance(it) }
        return profileDatabase?.dao?.count()!! > 0
    }

    fun getPageCountWB(key1: Int, buttonThis: Button, buttonNext: Button) {
        // The chip scroller is found by id and may be null if the view is gone. The loader
        // receives it as it is.
        val scrollViewCats = view?.findViewById<HorizontalScrollView>(R.id.scrollview_cats)
        view?.findViewById<ScrollView>(R.id.linearmain2)?.visibility = View.GONE
        binding.progressBarCat.visibility = View.VISIBLE
        binding.empty?.visibility = View.GONE
        // A new Retrofit instance with only a base URL is built on every call, so each chip change
        // or initial load creates its own service proxy.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://mods.example")
            .build()
        val souPageCount = retrofit.create(PageCountSource::class.java)
        // This scope is bound to the view's lifecycle, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Because the block starts on Dispatchers.IO, any view work inside the loader must
            // switch to the main thread. The fragment, buttonThis, buttonNext and the chip
            // scroller are all handed to it for that purpose.
            PageCountWbCoroutine(souPageCount, key1, this@CategoryFragment, buttonThis, buttonNext, scrollViewCats).load()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created anew for each view, and onDestroyView clears it.
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        // The inflated view is not attached to container here (attachToParent is false), because
        // the fragment manager adds it itself.
        return binding.root
    }

    /**
     * Non-null view of _binding. It is valid only between onCreateView and the reset in onDestroyView,
     * and it throws if read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The binding is released in onDestroyView, so it does not outlive the view.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The helpers built for this view are cleared so they do not outlive it. scrollPosition
        // and pageCount return to null until onViewCreated sets them again.
        super.onDestroyView()
        webService = null
        layoutManager = null
        scrollPosition = null
        pageCount = null
        // clearMemory empties Glide's in-memory cache for the whole application, not only this
        // fragment's images, and it must run on the main thread, which onDestroyView does.
        activity?.let { Glide.get(it.applicationContext).clearMemory() }
        // After this, reading binding throws until the next onCreateView assigns a new one.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paging restarts at page 1 with a count of 0 each time a view is created. This is set
        // before navigation, so the first Next press moves to page 2.
        scrollPosition = 1
        pageCount = 0
        initAdapters()
        navigation()
        // The first count request runs here rather than in onCreateView, because it uses getView
        // and viewLifecycleOwner, and getView is still null until onCreateView has returned.
        getPageCountWB(Cat, binding.buttonThis, binding.buttonNext)
        // The placeholder image is loaded last. It needs the activity's window metrics, and the
        // result goes into imageView4 of the new binding.
        plugImg()
    }
}
