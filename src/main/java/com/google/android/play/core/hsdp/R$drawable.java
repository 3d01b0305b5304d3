package com.google.android.play.core.hsdp;

/**
 * Holds the drawable resource IDs, with type byte 0x08. For example, abc_vector_test = 0x7f080094
 * is entry 0x0094 of that type. Each field is a lookup key for the resources, not an image, and it
 * must be resolved against a context before use. The fields are static but not final, so they are
 * not compile-time constants and cannot appear in switch labels or annotations that need constant
 * values. The entry numbers jump in places, such as 0x0094 to 0x00cf and 0x02aa to 0x03d6. Do not
 * treat the IDs as a dense range, iterate over them numerically, or rely on their order. Names
 * that differ only by a suffix, such as _low or _light, are distinct resources with their own IDs.
 */
public final class R$drawable {
    // aapt resource value: 0x7f080046
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080046; // of type: drawable
    // aapt resource value: 0x7f080047
    public static int abc_action_bar_item_background_material = 0x7f080047; // of type: drawable
    // aapt resource value: 0x7f080048
    public static int abc_btn_borderless_material = 0x7f080048; // of type: drawable
    // aapt resource value: 0x7f080049
    public static int abc_btn_check_material = 0x7f080049; // of type: drawable
    // aapt resource value: 0x7f08004a
    public static int abc_btn_check_material_anim = 0x7f08004a; // of type: drawable
    // aapt resource value: 0x7f08004b
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08004b; // of type: drawable
    // aapt resource value: 0x7f08004c
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08004c; // of type: drawable
    // aapt resource value: 0x7f08004d
    public static int abc_btn_colored_material = 0x7f08004d; // of type: drawable
    // aapt resource value: 0x7f08004e
    public static int abc_btn_default_mtrl_shape = 0x7f08004e; // of type: drawable
    // aapt resource value: 0x7f08004f
    public static int abc_btn_radio_material = 0x7f08004f; // of type: drawable
    // aapt resource value: 0x7f080050
    public static int abc_btn_radio_material_anim = 0x7f080050; // of type: drawable
    // aapt resource value: 0x7f080051
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080051; // of type: drawable
    // aapt resource value: 0x7f080052
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080052; // of type: drawable
    // aapt resource value: 0x7f080053
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080053; // of type: drawable
    // aapt resource value: 0x7f080054
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080054; // of type: drawable
    // aapt resource value: 0x7f080055
    public static int abc_cab_background_internal_bg = 0x7f080055; // of type: drawable
    // aapt resource value: 0x7f080056
    public static int abc_cab_background_top_material = 0x7f080056; // of type: drawable
    // aapt resource value: 0x7f080057
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080057; // of type: drawable
    // aapt resource value: 0x7f080058
    public static int abc_control_background_material = 0x7f080058; // of type: drawable
    // aapt resource value: 0x7f080059
    public static int abc_dialog_material_background = 0x7f080059; // of type: drawable
    // aapt resource value: 0x7f08005a
    public static int abc_edit_text_material = 0x7f08005a; // of type: drawable
    // aapt resource value: 0x7f08005b
    public static int abc_ic_ab_back_material = 0x7f08005b; // of type: drawable
    // aapt resource value: 0x7f08005c
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08005c; // of type: drawable
    // aapt resource value: 0x7f08005d
    public static int abc_ic_clear_material = 0x7f08005d; // of type: drawable
    // aapt resource value: 0x7f08005e
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005e; // of type: drawable
    // aapt resource value: 0x7f08005f
    public static int abc_ic_go_search_api_material = 0x7f08005f; // of type: drawable
    // aapt resource value: 0x7f080060
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080060; // of type: drawable
    // aapt resource value: 0x7f080061
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080061; // of type: drawable
    // aapt resource value: 0x7f080062
    public static int abc_ic_menu_overflow_material = 0x7f080062; // of type: drawable
    // aapt resource value: 0x7f080063
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080063; // of type: drawable
    // aapt resource value: 0x7f080064
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080064; // of type: drawable
    // aapt resource value: 0x7f080065
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080065; // of type: drawable
    // aapt resource value: 0x7f080066
    public static int abc_ic_search_api_material = 0x7f080066; // of type: drawable
    // aapt resource value: 0x7f080067
    public static int abc_ic_voice_search_api_material = 0x7f080067; // of type: drawable
    // aapt resource value: 0x7f080068
    public static int abc_item_background_holo_dark = 0x7f080068; // of type: drawable
    // aapt resource value: 0x7f080069
    public static int abc_item_background_holo_light = 0x7f080069; // of type: drawable
    // aapt resource value: 0x7f08006a
    public static int abc_list_divider_material = 0x7f08006a; // of type: drawable
    // aapt resource value: 0x7f08006b
    public static int abc_list_divider_mtrl_alpha = 0x7f08006b; // of type: drawable
    // aapt resource value: 0x7f08006c
    public static int abc_list_focused_holo = 0x7f08006c; // of type: drawable
    // aapt resource value: 0x7f08006d
    public static int abc_list_longpressed_holo = 0x7f08006d; // of type: drawable
    // aapt resource value: 0x7f08006e
    public static int abc_list_pressed_holo_dark = 0x7f08006e; // of type: drawable
    // aapt resource value: 0x7f08006f
    public static int abc_list_pressed_holo_light = 0x7f08006f; // of type: drawable
    // aapt resource value: 0x7f080070
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080070; // of type: drawable
    // aapt resource value: 0x7f080071
    public static int abc_list_selector_background_transition_holo_light = 0x7f080071; // of type: drawable
    // aapt resource value: 0x7f080072
    public static int abc_list_selector_disabled_holo_dark = 0x7f080072; // of type: drawable
    // aapt resource value: 0x7f080073
    public static int abc_list_selector_disabled_holo_light = 0x7f080073; // of type: drawable
    // aapt resource value: 0x7f080074
    public static int abc_list_selector_holo_dark = 0x7f080074; // of type: drawable
    // aapt resource value: 0x7f080075
    public static int abc_list_selector_holo_light = 0x7f080075; // of type: drawable
    // aapt resource value: 0x7f080076
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080076; // of type: drawable
    // aapt resource value: 0x7f080077
    public static int abc_popup_background_mtrl_mult = 0x7f080077; // of type: drawable
    // aapt resource value: 0x7f080078
    public static int abc_ratingbar_indicator_material = 0x7f080078; // of type: drawable
    // aapt resource value: 0x7f080079
    public static int abc_ratingbar_material = 0x7f080079; // of type: drawable
    // aapt resource value: 0x7f08007a
    public static int abc_ratingbar_small_material = 0x7f08007a; // of type: drawable
    // aapt resource value: 0x7f08007b
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08007b; // of type: drawable
    // aapt resource value: 0x7f08007c
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007c; // of type: drawable
    // aapt resource value: 0x7f08007d
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007d; // of type: drawable
    // aapt resource value: 0x7f08007e
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f08007e; // of type: drawable
    // aapt resource value: 0x7f08007f
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08007f; // of type: drawable
    // aapt resource value: 0x7f080080
    public static int abc_seekbar_thumb_material = 0x7f080080; // of type: drawable
    // aapt resource value: 0x7f080081
    public static int abc_seekbar_tick_mark_material = 0x7f080081; // of type: drawable
    // aapt resource value: 0x7f080082
    public static int abc_seekbar_track_material = 0x7f080082; // of type: drawable
    // aapt resource value: 0x7f080083
    public static int abc_spinner_mtrl_am_alpha = 0x7f080083; // of type: drawable
    // aapt resource value: 0x7f080084
    public static int abc_spinner_textfield_background_material = 0x7f080084; // of type: drawable
    // aapt resource value: 0x7f080085
    public static int abc_star_black_48dp = 0x7f080085; // of type: drawable
    // aapt resource value: 0x7f080086
    public static int abc_star_half_black_48dp = 0x7f080086; // of type: drawable
    // aapt resource value: 0x7f080087
    public static int abc_switch_thumb_material = 0x7f080087; // of type: drawable
    // aapt resource value: 0x7f080088
    public static int abc_switch_track_mtrl_alpha = 0x7f080088; // of type: drawable
    // aapt resource value: 0x7f080089
    public static int abc_tab_indicator_material = 0x7f080089; // of type: drawable
    // aapt resource value: 0x7f08008a
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08008a; // of type: drawable
    // aapt resource value: 0x7f08008b
    public static int abc_text_cursor_material = 0x7f08008b; // of type: drawable
    // aapt resource value: 0x7f08008c
    public static int abc_text_select_handle_left_mtrl = 0x7f08008c; // of type: drawable
    // aapt resource value: 0x7f08008d
    public static int abc_text_select_handle_middle_mtrl = 0x7f08008d; // of type: drawable
    // aapt resource value: 0x7f08008e
    public static int abc_text_select_handle_right_mtrl = 0x7f08008e; // of type: drawable
    // aapt resource value: 0x7f08008f
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08008f; // of type: drawable
    // aapt resource value: 0x7f080090
    public static int abc_textfield_default_mtrl_alpha = 0x7f080090; // of type: drawable
    // aapt resource value: 0x7f080091
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080091; // of type: drawable
    // aapt resource value: 0x7f080092
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080092; // of type: drawable
    // aapt resource value: 0x7f080093
    public static int abc_textfield_search_material = 0x7f080093; // of type: drawable
    // aapt resource value: 0x7f080094
    public static int abc_vector_test = 0x7f080094; // of type: drawable
    // aapt resource value: 0x7f0800cf
    public static int avd_hide_password = 0x7f0800cf; // of type: drawable
    // aapt resource value: 0x7f0800d0
    public static int avd_show_password = 0x7f0800d0; // of type: drawable
    // aapt resource value: 0x7f08016d
    public static int btn_checkbox_checked_mtrl = 0x7f08016d; // of type: drawable
    // aapt resource value: 0x7f08016e
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016e; // of type: drawable
    // aapt resource value: 0x7f08016f
    public static int btn_checkbox_unchecked_mtrl = 0x7f08016f; // of type: drawable
    // aapt resource value: 0x7f080170
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080170; // of type: drawable
    // aapt resource value: 0x7f080172
    public static int btn_radio_off_mtrl = 0x7f080172; // of type: drawable
    // aapt resource value: 0x7f080173
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080173; // of type: drawable
    // aapt resource value: 0x7f080174
    public static int btn_radio_on_mtrl = 0x7f080174; // of type: drawable
    // aapt resource value: 0x7f080175
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080175; // of type: drawable
    // aapt resource value: 0x7f0801a8
    public static int design_fab_background = 0x7f0801a8; // of type: drawable
    // aapt resource value: 0x7f0801a9
    public static int design_ic_visibility = 0x7f0801a9; // of type: drawable
    // aapt resource value: 0x7f0801aa
    public static int design_ic_visibility_off = 0x7f0801aa; // of type: drawable
    // aapt resource value: 0x7f0801ab
    public static int design_password_eye = 0x7f0801ab; // of type: drawable
    // aapt resource value: 0x7f0801ac
    public static int design_snackbar_background = 0x7f0801ac; // of type: drawable
    // aapt resource value: 0x7f08022a
    public static int ic_arrow_back_black_24 = 0x7f08022a; // of type: drawable
    // aapt resource value: 0x7f08022d
    public static int ic_call_answer = 0x7f08022d; // of type: drawable
    // aapt resource value: 0x7f08022e
    public static int ic_call_answer_low = 0x7f08022e; // of type: drawable
    // aapt resource value: 0x7f08022f
    public static int ic_call_answer_video = 0x7f08022f; // of type: drawable
    // aapt resource value: 0x7f080230
    public static int ic_call_answer_video_low = 0x7f080230; // of type: drawable
    // aapt resource value: 0x7f080231
    public static int ic_call_decline = 0x7f080231; // of type: drawable
    // aapt resource value: 0x7f080232
    public static int ic_call_decline_low = 0x7f080232; // of type: drawable
    // aapt resource value: 0x7f080234
    public static int ic_clear_black_24 = 0x7f080234; // of type: drawable
    // aapt resource value: 0x7f080235
    public static int ic_clock_black_24dp = 0x7f080235; // of type: drawable
    // aapt resource value: 0x7f080236
    public static int ic_expand_less_22px = 0x7f080236; // of type: drawable
    // aapt resource value: 0x7f080237
    public static int ic_expand_more_22px = 0x7f080237; // of type: drawable
    // aapt resource value: 0x7f080240
    public static int ic_keyboard_black_24dp = 0x7f080240; // of type: drawable
    // aapt resource value: 0x7f080246
    public static int ic_m3_chip_check = 0x7f080246; // of type: drawable
    // aapt resource value: 0x7f080247
    public static int ic_m3_chip_checked_circle = 0x7f080247; // of type: drawable
    // aapt resource value: 0x7f080248
    public static int ic_m3_chip_close = 0x7f080248; // of type: drawable
    // aapt resource value: 0x7f08024b
    public static int ic_mtrl_arrow_circle = 0x7f08024b; // of type: drawable
    // aapt resource value: 0x7f08024c
    public static int ic_mtrl_checked_circle = 0x7f08024c; // of type: drawable
    // aapt resource value: 0x7f08024d
    public static int ic_mtrl_chip_checked_black = 0x7f08024d; // of type: drawable
    // aapt resource value: 0x7f08024e
    public static int ic_mtrl_chip_checked_circle = 0x7f08024e; // of type: drawable
    // aapt resource value: 0x7f08024f
    public static int ic_mtrl_chip_close_circle = 0x7f08024f; // of type: drawable
    // aapt resource value: 0x7f080250
    public static int ic_search_black_24 = 0x7f080250; // of type: drawable
    // aapt resource value: 0x7f08027b
    public static int logo_play_prism_24dp = 0x7f08027b; // of type: drawable
    // aapt resource value: 0x7f08027d
    public static int m3_action_bar_item_background = 0x7f08027d; // of type: drawable
    // aapt resource value: 0x7f08027e
    public static int m3_avd_hide_password = 0x7f08027e; // of type: drawable
    // aapt resource value: 0x7f08027f
    public static int m3_avd_show_password = 0x7f08027f; // of type: drawable
    // aapt resource value: 0x7f080280
    public static int m3_bottom_sheet_drag_handle = 0x7f080280; // of type: drawable
    // aapt resource value: 0x7f080281
    public static int m3_default_action_bar_item_background = 0x7f080281; // of type: drawable
    // aapt resource value: 0x7f080282
    public static int m3_default_control_background = 0x7f080282; // of type: drawable
    // aapt resource value: 0x7f080283
    public static int m3_default_item_background = 0x7f080283; // of type: drawable
    // aapt resource value: 0x7f080284
    public static int m3_default_item_background_borderless = 0x7f080284; // of type: drawable
    // aapt resource value: 0x7f080285
    public static int m3_default_list_selector_background = 0x7f080285; // of type: drawable
    // aapt resource value: 0x7f080286
    public static int m3_focus_ring_action_bar_item_background = 0x7f080286; // of type: drawable
    // aapt resource value: 0x7f080287
    public static int m3_focus_ring_control_background = 0x7f080287; // of type: drawable
    // aapt resource value: 0x7f080288
    public static int m3_focus_ring_framework_button_background = 0x7f080288; // of type: drawable
    // aapt resource value: 0x7f080289
    public static int m3_focus_ring_framework_button_background_borderless = 0x7f080289; // of type: drawable
    // aapt resource value: 0x7f08028a
    public static int m3_focus_ring_framework_button_background_shape = 0x7f08028a; // of type: drawable
    // aapt resource value: 0x7f08028b
    public static int m3_focus_ring_framework_checkbox_background = 0x7f08028b; // of type: drawable
    // aapt resource value: 0x7f08028c
    public static int m3_focus_ring_item_background = 0x7f08028c; // of type: drawable
    // aapt resource value: 0x7f08028d
    public static int m3_focus_ring_item_background_borderless = 0x7f08028d; // of type: drawable
    // aapt resource value: 0x7f08028e
    public static int m3_focus_ring_list_selector_background = 0x7f08028e; // of type: drawable
    // aapt resource value: 0x7f08028f
    public static int m3_focus_ring_toolbar_action_bar_item_background = 0x7f08028f; // of type: drawable
    // aapt resource value: 0x7f080290
    public static int m3_focus_ring_toolbar_selectable_item_background = 0x7f080290; // of type: drawable
    // aapt resource value: 0x7f080291
    public static int m3_focus_ring_toolbar_selectable_item_background_borderless = 0x7f080291; // of type: drawable
    // aapt resource value: 0x7f080292
    public static int m3_ic_check_24px = 0x7f080292; // of type: drawable
    // aapt resource value: 0x7f080293
    public static int m3_overflow_item_checkbox = 0x7f080293; // of type: drawable
    // aapt resource value: 0x7f080294
    public static int m3_password_eye = 0x7f080294; // of type: drawable
    // aapt resource value: 0x7f080295
    public static int m3_popupmenu_background_overlay = 0x7f080295; // of type: drawable
    // aapt resource value: 0x7f080296
    public static int m3_radiobutton_ripple = 0x7f080296; // of type: drawable
    // aapt resource value: 0x7f080297
    public static int m3_selectable_item_background = 0x7f080297; // of type: drawable
    // aapt resource value: 0x7f080298
    public static int m3_selectable_item_background_borderless = 0x7f080298; // of type: drawable
    // aapt resource value: 0x7f080299
    public static int m3_selection_control_ripple = 0x7f080299; // of type: drawable
    // aapt resource value: 0x7f08029a
    public static int m3_split_button_chevron_avd = 0x7f08029a; // of type: drawable
    // aapt resource value: 0x7f08029b
    public static int m3_tabs_background = 0x7f08029b; // of type: drawable
    // aapt resource value: 0x7f08029c
    public static int m3_tabs_line_indicator = 0x7f08029c; // of type: drawable
    // aapt resource value: 0x7f08029d
    public static int m3_tabs_rounded_line_indicator = 0x7f08029d; // of type: drawable
    // aapt resource value: 0x7f08029e
    public static int m3_tabs_transparent_background = 0x7f08029e; // of type: drawable
    // aapt resource value: 0x7f08029f
    public static int m3_toolbar_navigation_circle_background = 0x7f08029f; // of type: drawable
    // aapt resource value: 0x7f0802a1
    public static int material_cursor_drawable = 0x7f0802a1; // of type: drawable
    // aapt resource value: 0x7f0802a2
    public static int material_ic_calendar_black_24dp = 0x7f0802a2; // of type: drawable
    // aapt resource value: 0x7f0802a3
    public static int material_ic_clear_black_24dp = 0x7f0802a3; // of type: drawable
    // aapt resource value: 0x7f0802a4
    public static int material_ic_edit_black_24dp = 0x7f0802a4; // of type: drawable
    // aapt resource value: 0x7f0802a5
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a5; // of type: drawable
    // aapt resource value: 0x7f0802a6
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802a6; // of type: drawable
    // aapt resource value: 0x7f0802a7
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802a7; // of type: drawable
    // aapt resource value: 0x7f0802a8
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a8; // of type: drawable
    // aapt resource value: 0x7f0802a9
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802a9; // of type: drawable
    // aapt resource value: 0x7f0802aa
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802aa; // of type: drawable
    // aapt resource value: 0x7f0803d6
    public static int mtrl_bottomsheet_drag_handle = 0x7f0803d6; // of type: drawable
    // aapt resource value: 0x7f0803d7
    public static int mtrl_checkbox_button = 0x7f0803d7; // of type: drawable
    // aapt resource value: 0x7f0803d8
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0803d8; // of type: drawable
    // aapt resource value: 0x7f0803d9
    public static int mtrl_checkbox_button_icon = 0x7f0803d9; // of type: drawable
    // aapt resource value: 0x7f0803da
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803da; // of type: drawable
    // aapt resource value: 0x7f0803db
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803db; // of type: drawable
    // aapt resource value: 0x7f0803dc
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803dc; // of type: drawable
    // aapt resource value: 0x7f0803dd
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803dd; // of type: drawable
    // aapt resource value: 0x7f0803de
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803de; // of type: drawable
    // aapt resource value: 0x7f0803df
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803df; // of type: drawable
    // aapt resource value: 0x7f0803e0
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803e0; // of type: drawable
    // aapt resource value: 0x7f0803e1
    public static int mtrl_close_24px = 0x7f0803e1; // of type: drawable
    // aapt resource value: 0x7f0803e2
    public static int mtrl_dialog_background = 0x7f0803e2; // of type: drawable
    // aapt resource value: 0x7f0803e3
    public static int mtrl_dropdown_arrow = 0x7f0803e3; // of type: drawable
    // aapt resource value: 0x7f0803e4
    public static int mtrl_ic_arrow_drop_down = 0x7f0803e4; // of type: drawable
    // aapt resource value: 0x7f0803e5
    public static int mtrl_ic_arrow_drop_up = 0x7f0803e5; // of type: drawable
    // aapt resource value: 0x7f0803e6
    public static int mtrl_ic_cancel = 0x7f0803e6; // of type: drawable
    // aapt resource value: 0x7f0803e7
    public static int mtrl_ic_check_mark = 0x7f0803e7; // of type: drawable
    // aapt resource value: 0x7f0803e8
    public static int mtrl_ic_checkbox_checked = 0x7f0803e8; // of type: drawable
    // aapt resource value: 0x7f0803e9
    public static int mtrl_ic_checkbox_unchecked = 0x7f0803e9; // of type: drawable
    // aapt resource value: 0x7f0803ea
    public static int mtrl_ic_error = 0x7f0803ea; // of type: drawable
    // aapt resource value: 0x7f0803eb
    public static int mtrl_ic_indeterminate = 0x7f0803eb; // of type: drawable
    // aapt resource value: 0x7f0803ec
    public static int mtrl_navigation_bar_item_background = 0x7f0803ec; // of type: drawable
    // aapt resource value: 0x7f0803ed
    public static int mtrl_popupmenu_background = 0x7f0803ed; // of type: drawable
    // aapt resource value: 0x7f0803ee
    public static int mtrl_popupmenu_background_overlay = 0x7f0803ee; // of type: drawable
    // aapt resource value: 0x7f0803ef
    public static int mtrl_switch_thumb = 0x7f0803ef; // of type: drawable
    // aapt resource value: 0x7f0803f0
    public static int mtrl_switch_thumb_checked = 0x7f0803f0; // of type: drawable
    // aapt resource value: 0x7f0803f1
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0803f1; // of type: drawable
    // aapt resource value: 0x7f0803f2
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803f2; // of type: drawable
    // aapt resource value: 0x7f0803f3
    public static int mtrl_switch_thumb_pressed = 0x7f0803f3; // of type: drawable
    // aapt resource value: 0x7f0803f4
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0803f4; // of type: drawable
    // aapt resource value: 0x7f0803f5
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803f5; // of type: drawable
    // aapt resource value: 0x7f0803f6
    public static int mtrl_switch_thumb_unchecked = 0x7f0803f6; // of type: drawable
    // aapt resource value: 0x7f0803f7
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803f7; // of type: drawable
    // aapt resource value: 0x7f0803f8
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803f8; // of type: drawable
    // aapt resource value: 0x7f0803f9
    public static int mtrl_switch_track = 0x7f0803f9; // of type: drawable
    // aapt resource value: 0x7f0803fa
    public static int mtrl_switch_track_decoration = 0x7f0803fa; // of type: drawable
    // aapt resource value: 0x7f0803fb
    public static int mtrl_tabs_default_indicator = 0x7f0803fb; // of type: drawable
    // aapt resource value: 0x7f0803fc
    public static int navigation_empty_icon = 0x7f0803fc; // of type: drawable
    // aapt resource value: 0x7f0803fd
    public static int notification_action_background = 0x7f0803fd; // of type: drawable
    // aapt resource value: 0x7f0803fe
    public static int notification_bg = 0x7f0803fe; // of type: drawable
    // aapt resource value: 0x7f0803ff
    public static int notification_bg_low = 0x7f0803ff; // of type: drawable
    // aapt resource value: 0x7f080400
    public static int notification_bg_low_normal = 0x7f080400; // of type: drawable
    // aapt resource value: 0x7f080401
    public static int notification_bg_low_pressed = 0x7f080401; // of type: drawable
    // aapt resource value: 0x7f080402
    public static int notification_bg_normal = 0x7f080402; // of type: drawable
    // aapt resource value: 0x7f080403
    public static int notification_bg_normal_pressed = 0x7f080403; // of type: drawable
    // aapt resource value: 0x7f080404
    public static int notification_icon_background = 0x7f080404; // of type: drawable
    // aapt resource value: 0x7f080408
    public static int notification_oversize_large_icon_bg = 0x7f080408; // of type: drawable
    // aapt resource value: 0x7f080409
    public static int notification_template_icon_bg = 0x7f080409; // of type: drawable
    // aapt resource value: 0x7f08040a
    public static int notification_template_icon_low_bg = 0x7f08040a; // of type: drawable
    // aapt resource value: 0x7f08040b
    public static int notification_tile_bg = 0x7f08040b; // of type: drawable
    // aapt resource value: 0x7f08040c
    public static int notify_panel_notification_icon_bg = 0x7f08040c; // of type: drawable
    // aapt resource value: 0x7f080477
    public static int test_level_drawable = 0x7f080477; // of type: drawable
    // aapt resource value: 0x7f08047e
    public static int tooltip_frame_dark = 0x7f08047e; // of type: drawable
    // aapt resource value: 0x7f08047f
    public static int tooltip_frame_light = 0x7f08047f; // of type: drawable
}
