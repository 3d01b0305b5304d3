/*
 * Builds the ordered list of rows for the more page: two section headers, each followed by menu
 * entries made from a string resource, a drawable and a numeric id. provide() reads every title
 * through the injected Resources and uses the injected Context once per call for the
 * install-source check. listOfNotNull then drops the premium entry whenever that check is true.
 * createMoreItem only maps its arguments onto MoreItemViewModel.
 */
package ru.valronor.feature.more_page.presentation.provider

import android.content.Context
import android.content.res.Resources
import javax.inject.Inject
import ru.valronor.R
import ru.valronor.common.core.utils.PackagesUtils
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.list_title.ListTileViewModel
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel

/**
 * Both dependencies are injected; appResources supplies every title, while context is used only
 * for the install-source check.
 */
class MoreItemProvider @Inject constructor(
  private val appResources: Resources,
  private val context: Context,
) {
  fun provide(): List<DelegateAdapterItem> {
    // Evaluated again on each provide() call, before any row is built; its result affects only the
    // premium entry.
    val isInstalledFromAppGallery = PackagesUtils.isInstalledFromAppGallery(context)
    // listOfNotNull keeps the declared order and removes only the null branch, so the list has 13
    // rows normally and 12 when the check is true.
    return listOfNotNull(
      ListTileViewModel(
        titleText = appResources.getString(R.string.basicsTitle),
        textSize = 20f,
        textFont = R.font.rubik_medium,
      ),
      createMoreItem(
        itemId = 4,
        icon = R.drawable.ic_settings,
        text = appResources.getString(R.string.settingsTitle),
      ),
      // The premium entry is hidden for installs from AppGallery
      if(!isInstalledFromAppGallery) {
        // Id 6 is the only entry that can be absent, so code handling item ids cannot rely on it
        // being in the list.
        createMoreItem(
          itemId = 6,
          icon = R.drawable.vip_crown_line,
          text = appResources.getString(R.string.premiumSubscribe),
        )
      } else null,
      createMoreItem(
        itemId = 5,
        icon = R.drawable.delete_bin_line,
        text = appResources.getString(R.string.removeMods),
      ),
      createMoreItem(
        itemId = 1,
        icon = R.drawable.ic_tools_line,
        text = appResources.getString(R.string.licenseTitle),
      ),
      createMoreItem(
        itemId = 3,
        icon = R.drawable.ic_shake_hands,
        text = appResources.getString(R.string.terms_of_use),
      ),
      createMoreItem(
        itemId = 9,
        icon = R.drawable.outline_contact_support_24,
        text = appResources.getString(R.string.contact_support),
      ),
      ListTileViewModel(
        titleText = appResources.getString(R.string.ourSocialNetworksTitle),
        textSize = 20f,
        textFont = R.font.rubik_medium,
      ),
      createMoreItem(
        itemId = 2,
        icon = R.drawable.ic_telegram,
        text = appResources.getString(R.string.telegram),
      ),
      createMoreItem(
        itemId = 7,
        icon = R.drawable.youtube_line,
        text = appResources.getString(R.string.youTube),
      ),
      createMoreItem(
        itemId = 10,
        icon = R.drawable.tiktok_icon,
        text = appResources.getString(R.string.tiktok),
      ),
      createMoreItem(
        itemId = 11,
        icon = R.drawable.discord_icon,
        text = appResources.getString(R.string.discord),
      ),
      createMoreItem(
        itemId = 8,
        icon = R.drawable.vk_icon,
        text = appResources.getString(R.string.vk),
      )
    )
  }

  /**
   * Stateless helper, kept private so the factory is not part of the class's API.
   */
  private companion object {
    /**
     * Passes itemId through unchanged, so ids do not follow list position; for example settings
     * has id 4 yet is the first entry.
     */
    fun createMoreItem(
      itemId: Int,
      icon: Int,
      text: String,
    ): MoreItemViewModel = MoreItemViewModel(
      itemId = itemId,
      icon = icon,
      title = text,
    )
  }
}
