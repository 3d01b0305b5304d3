/*
 * Maps color resource names to the integer identifiers used to look those colors up at runtime.
 * The class holds only static int fields, one per color, with no methods or shared logic. Every
 * value shares the prefix 0x7f06, so all entries sit in one resource type block. Within that block
 * the identifiers rise in the alphabetical order of the field names. Callers read a field and pass
 * its number to a resource lookup; nothing here resolves the color itself.
 */
package com.yandex.mobile.ads.mediation.chartboost;

/**
 * The class is final, so it cannot be subclassed, but its fields are not final. javac inlines only
 * compile-time constants declared final, so code reading these fields fetches the current value at
 * runtime rather than a copy baked in when that code was compiled. Assigning a field at runtime
 * would therefore change what every later reader sees.
 */
public final class R$color {
  /**
   * Identifiers follow field name order: this first name gets 0x7f060000, and each following name
   * gets one more, up to abc_tint_switch_track at 0x7f060018.
   */
  public static int abc_background_cache_hint_selector_material_dark=0x7f060000;
  public static int abc_background_cache_hint_selector_material_light=0x7f060001;
  public static int abc_btn_colored_borderless_text_material=0x7f060002;
  public static int abc_btn_colored_text_material=0x7f060003;
  public static int abc_color_highlight_material=0x7f060004;
  public static int abc_decor_view_status_guard=0x7f060005;
  public static int abc_decor_view_status_guard_light=0x7f060006;
  public static int abc_hint_foreground_material_dark=0x7f060007;
  public static int abc_hint_foreground_material_light=0x7f060008;
  public static int abc_primary_text_disable_only_material_dark=0x7f060009;
  public static int abc_primary_text_disable_only_material_light=0x7f06000a;
  public static int abc_primary_text_material_dark=0x7f06000b;
  public static int abc_primary_text_material_light=0x7f06000c;
  public static int abc_search_url_text=0x7f06000d;
  public static int abc_search_url_text_normal=0x7f06000e;
  public static int abc_search_url_text_pressed=0x7f06000f;
  public static int abc_search_url_text_selected=0x7f060010;
  public static int abc_secondary_text_material_dark=0x7f060011;
  public static int abc_secondary_text_material_light=0x7f060012;
  public static int abc_tint_btn_checkable=0x7f060013;
  public static int abc_tint_default=0x7f060014;
  public static int abc_tint_edittext=0x7f060015;
  public static int abc_tint_seek_thumb=0x7f060016;
  public static int abc_tint_spinner=0x7f060017;
  public static int abc_tint_switch_track=0x7f060018;
  /**
   * The numbering is not contiguous: after 0x7f060018 the next value is 0x7f06001f, so the six
   * values 0x7f060019 through 0x7f06001e belong to no field of this class. Code must not compute a
   * field's value from its neighbour.
   */
  public static int accent_material_dark=0x7f06001f;
  /**
   * Dark and light variants sit in adjacent pairs with the light one exactly one higher, because
   * "dark" sorts before "light"; here 0x7f06001f is followed by 0x7f060020.
   */
  public static int accent_material_light=0x7f060020;
  public static int androidx_core_ripple_material_light=0x7f060027;
  public static int androidx_core_secondary_text_default_material_light=0x7f060028;
  public static int background_floating_material_dark=0x7f06003f;
  public static int background_floating_material_light=0x7f060040;
  public static int background_material_dark=0x7f060042;
  public static int background_material_light=0x7f060043;
  public static int bright_foreground_disabled_material_dark=0x7f060054;
  public static int bright_foreground_disabled_material_light=0x7f060055;
  public static int bright_foreground_inverse_material_dark=0x7f060056;
  public static int bright_foreground_inverse_material_light=0x7f060057;
  public static int bright_foreground_material_dark=0x7f060058;
  public static int bright_foreground_material_light=0x7f060059;
  public static int button_material_dark=0x7f06005e;
  public static int button_material_light=0x7f06005f;
  public static int call_notification_answer_color=0x7f060060;
  public static int call_notification_decline_color=0x7f060061;
  /**
   * The common_google_signin entries run without gaps from 0x7f060066 to 0x7f060070, eleven
   * identifiers for eleven fields. The bare names such as common_google_signin_btn_text_dark sort
   * before their suffixed forms, so each takes the lowest number of its group.
   */
  public static int common_google_signin_btn_text_dark=0x7f060066;
  public static int common_google_signin_btn_text_dark_default=0x7f060067;
  public static int common_google_signin_btn_text_dark_disabled=0x7f060068;
  public static int common_google_signin_btn_text_dark_focused=0x7f060069;
  public static int common_google_signin_btn_text_dark_pressed=0x7f06006a;
  public static int common_google_signin_btn_text_light=0x7f06006b;
  public static int common_google_signin_btn_text_light_default=0x7f06006c;
  public static int common_google_signin_btn_text_light_disabled=0x7f06006d;
  public static int common_google_signin_btn_text_light_focused=0x7f06006e;
  public static int common_google_signin_btn_text_light_pressed=0x7f06006f;
  public static int common_google_signin_btn_tint=0x7f060070;
  /**
   * The eight debug_panel fields take 0x7f060074 through 0x7f06007b, one each, ordered by the
   * color word after the prefix.
   */
  public static int debug_panel_black=0x7f060074;
  public static int debug_panel_dark_gray=0x7f060075;
  public static int debug_panel_gray=0x7f060076;
  public static int debug_panel_green=0x7f060077;
  public static int debug_panel_light_gray=0x7f060078;
  public static int debug_panel_orange=0x7f060079;
  public static int debug_panel_red=0x7f06007a;
  public static int debug_panel_white=0x7f06007b;
  public static int dim_foreground_disabled_material_dark=0x7f0600a3;
  public static int dim_foreground_disabled_material_light=0x7f0600a4;
  public static int dim_foreground_material_dark=0x7f0600a5;
  public static int dim_foreground_material_light=0x7f0600a6;
  public static int error_color_material_dark=0x7f0600ab;
  public static int error_color_material_light=0x7f0600ac;
  public static int foreground_material_dark=0x7f0600b5;
  public static int foreground_material_light=0x7f0600b6;
  public static int highlighted_text_material_dark=0x7f0600b8;
  public static int highlighted_text_material_light=0x7f0600b9;
  /**
   * The material_ entries jump to 0x7f060341, far above the preceding 0x7f0600b9, so identifier
   * ranges say nothing about how many fields lie between two names.
   */
  public static int material_blue_grey_800=0x7f060341;
  public static int material_blue_grey_900=0x7f060342;
  public static int material_blue_grey_950=0x7f060343;
  public static int material_deep_teal_200=0x7f060345;
  public static int material_deep_teal_500=0x7f060346;
  public static int material_grey_100=0x7f060391;
  public static int material_grey_300=0x7f060392;
  /**
   * Sorting is by string, not by number: material_grey_50 gets 0x7f060393, after material_grey_300
   * at 0x7f060392, because the character '5' sorts after '3'. Someone scanning by shade number
   * should not expect numeric order.
   */
  public static int material_grey_50=0x7f060393;
  public static int material_grey_600=0x7f060394;
  public static int material_grey_800=0x7f060395;
  public static int material_grey_850=0x7f060396;
  public static int material_grey_900=0x7f060397;
  /**
   * The monetization_ads fields form one unbroken run from 0x7f060460 to 0x7f06048c. That is 0x2c
   * + 1 = 45 identifiers for the 45 fields below, with the divkit names placed before the internal
   * ones.
   */
  public static int monetization_ads_divkit_div_accent_color=0x7f060460;
  public static int monetization_ads_divkit_div_button_color=0x7f060461;
  public static int monetization_ads_divkit_div_indicator_default_color=0x7f060462;
  public static int monetization_ads_divkit_div_indicator_selected_color=0x7f060463;
  public static int monetization_ads_divkit_div_separator_color=0x7f060464;
  public static int monetization_ads_divkit_div_tab_indicator=0x7f060465;
  public static int monetization_ads_divkit_div_text_dark_disabled_40=0x7f060466;
  public static int monetization_ads_divkit_div_text_dark_disabled_50=0x7f060467;
  public static int monetization_ads_divkit_div_text_dark_disabled_80=0x7f060468;
  public static int monetization_ads_divkit_div_title_menu_color=0x7f060469;
  public static int monetization_ads_divkit_div_traffic_item_stroke_color=0x7f06046a;
  /**
   * The internal names continue directly where the divkit names stop: the last divkit field holds
   * 0x7f06046a, so this one takes 0x7f06046b.
   */
  public static int monetization_ads_internal_age_text_color=0x7f06046b;
  public static int monetization_ads_internal_app_install_call_to_action_green=0x7f06046c;
  public static int monetization_ads_internal_app_install_media_view_foreground=0x7f06046d;
  public static int monetization_ads_internal_app_install_timer_text_color_dark=0x7f06046e;
  public static int monetization_ads_internal_app_install_timer_text_color_light=0x7f06046f;
  public static int monetization_ads_internal_call_to_action_background_color=0x7f060470;
  public static int monetization_ads_internal_call_to_action_background_color_blue=0x7f060471;
  public static int monetization_ads_internal_call_to_action_background_color_yellow=0x7f060472;
  public static int monetization_ads_internal_call_to_action_blue=0x7f060473;
  public static int monetization_ads_internal_call_to_action_ripple_highlight_dark_color=0x7f060474;
  public static int monetization_ads_internal_call_to_action_ripple_highlight_light_color=0x7f060475;
  public static int monetization_ads_internal_call_to_action_text_color=0x7f060476;
  public static int monetization_ads_internal_call_to_action_text_color_black=0x7f060477;
  public static int monetization_ads_internal_domain_grey_text_color=0x7f060478;
  public static int monetization_ads_internal_grey_text_color=0x7f060479;
  public static int monetization_ads_internal_header_background_end=0x7f06047a;
  public static int monetization_ads_internal_header_background_start=0x7f06047b;
  public static int monetization_ads_internal_instream_advertiser_block_color_focused=0x7f06047c;
  public static int monetization_ads_internal_instream_advertiser_block_color_unfocused=0x7f06047d;
  public static int monetization_ads_internal_instream_background=0x7f06047e;
  public static int monetization_ads_internal_instream_background_color=0x7f06047f;
  public static int monetization_ads_internal_instream_call_to_action_block_color=0x7f060480;
  public static int monetization_ads_internal_instream_progress_bar_color=0x7f060481;
  public static int monetization_ads_internal_instream_skip_background_color=0x7f060482;
  public static int monetization_ads_internal_instream_skip_text_color=0x7f060483;
  public static int monetization_ads_internal_instream_sponsored_text_color=0x7f060484;
  public static int monetization_ads_internal_instream_video_background=0x7f060485;
  public static int monetization_ads_internal_price_text_color=0x7f060486;
  public static int monetization_ads_internal_review_count_text_color=0x7f060487;
  public static int monetization_ads_internal_reward_controls_background_gray=0x7f060488;
  public static int monetization_ads_internal_rewarded_close_verification_text_color=0x7f060489;
  public static int monetization_ads_internal_sponsored_text_color=0x7f06048a;
  public static int monetization_ads_internal_text_color_white=0x7f06048b;
  public static int monetization_ads_internal_warning_text_color=0x7f06048c;
  /**
   * After 0x7f06048c the next value is 0x7f0604c7, another gap. The two notification fields then
   * take consecutive numbers.
   */
  public static int notification_action_color_filter=0x7f0604c7;
  public static int notification_icon_bg_color=0x7f0604c8;
  /**
   * The primary entries occupy 0x7f06060f through 0x7f060616, and the ripple pair continues at
   * 0x7f060617 and 0x7f060618 with no gap between the two groups.
   */
  public static int primary_dark_material_dark=0x7f06060f;
  public static int primary_dark_material_light=0x7f060610;
  public static int primary_material_dark=0x7f060611;
  public static int primary_material_light=0x7f060612;
  public static int primary_text_default_material_dark=0x7f060613;
  public static int primary_text_default_material_light=0x7f060614;
  public static int primary_text_disabled_material_dark=0x7f060615;
  public static int primary_text_disabled_material_light=0x7f060616;
  public static int ripple_material_dark=0x7f060617;
  public static int ripple_material_light=0x7f060618;
  /**
   * After ripple_material_light at 0x7f060618 the next value is 0x7f06061b, leaving 0x7f060619 and
   * 0x7f06061a unassigned here.
   */
  public static int secondary_text_default_material_dark=0x7f06061b;
  public static int secondary_text_default_material_light=0x7f06061c;
  public static int secondary_text_disabled_material_dark=0x7f06061d;
  public static int secondary_text_disabled_material_light=0x7f06061e;
  /**
   * The six switch_thumb identifiers, 0x7f060622 to 0x7f060627, pair dark and light within each of
   * the three name groups: disabled, plain and normal.
   */
  public static int switch_thumb_disabled_material_dark=0x7f060622;
  public static int switch_thumb_disabled_material_light=0x7f060623;
  public static int switch_thumb_material_dark=0x7f060624;
  public static int switch_thumb_material_light=0x7f060625;
  public static int switch_thumb_normal_material_dark=0x7f060626;
  public static int switch_thumb_normal_material_light=0x7f060627;
  /**
   * The tooltip pair, 0x7f060628 and 0x7f060629, holds the highest identifiers in the class, and
   * the light variant again sits one above the dark.
   */
  public static int tooltip_background_dark=0x7f060628;
  public static int tooltip_background_light=0x7f060629;
}
