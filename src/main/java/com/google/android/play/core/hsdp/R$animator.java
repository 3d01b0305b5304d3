package com.google.android.play.core.hsdp;

/**
 * Holds the animator resource IDs, with type byte 0x02. For example, fragment_fade_enter =
 * 0x7f020008 is entry 8 of that type. These IDs are separate from the anim IDs in R$anim even
 * where the names look alike. Pass these to animator loaders, not to view-animation loaders. The
 * values are not final and the entry numbers have gaps, such as 0x0b followed by 0x0d, so compare
 * IDs only for equality and never by order or arithmetic.
 */
public final class R$animator {
    // aapt resource value: 0x7f020001
    public static int chevron_checked_unchecked = 0x7f020001; // of type: animator
    // aapt resource value: 0x7f020002
    public static int chevron_unchecked_checked = 0x7f020002; // of type: animator
    // aapt resource value: 0x7f020003
    public static int design_appbar_state_list_animator = 0x7f020003; // of type: animator
    // aapt resource value: 0x7f020004
    public static int design_fab_hide_motion_spec = 0x7f020004; // of type: animator
    // aapt resource value: 0x7f020005
    public static int design_fab_show_motion_spec = 0x7f020005; // of type: animator
    // aapt resource value: 0x7f020006
    public static int fragment_close_enter = 0x7f020006; // of type: animator
    // aapt resource value: 0x7f020007
    public static int fragment_close_exit = 0x7f020007; // of type: animator
    // aapt resource value: 0x7f020008
    public static int fragment_fade_enter = 0x7f020008; // of type: animator
    // aapt resource value: 0x7f020009
    public static int fragment_fade_exit = 0x7f020009; // of type: animator
    // aapt resource value: 0x7f02000a
    public static int fragment_open_enter = 0x7f02000a; // of type: animator
    // aapt resource value: 0x7f02000b
    public static int fragment_open_exit = 0x7f02000b; // of type: animator
    // aapt resource value: 0x7f02000d
    public static int m3_appbar_state_list_animator = 0x7f02000d; // of type: animator
    // aapt resource value: 0x7f02000e
    public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000e; // of type: animator
    // aapt resource value: 0x7f02000f
    public static int m3_btn_state_list_anim = 0x7f02000f; // of type: animator
    // aapt resource value: 0x7f020010
    public static int m3_card_elevated_state_list_anim = 0x7f020010; // of type: animator
    // aapt resource value: 0x7f020011
    public static int m3_card_state_list_anim = 0x7f020011; // of type: animator
    // aapt resource value: 0x7f020012
    public static int m3_chip_state_list_anim = 0x7f020012; // of type: animator
    // aapt resource value: 0x7f020013
    public static int m3_elevated_chip_state_list_anim = 0x7f020013; // of type: animator
    // aapt resource value: 0x7f020014
    public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020014; // of type: animator
    // aapt resource value: 0x7f020015
    public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020015; // of type: animator
    // aapt resource value: 0x7f020016
    public static int m3_extended_fab_hide_motion_spec = 0x7f020016; // of type: animator
    // aapt resource value: 0x7f020017
    public static int m3_extended_fab_show_motion_spec = 0x7f020017; // of type: animator
    // aapt resource value: 0x7f020018
    public static int m3_extended_fab_state_list_animator = 0x7f020018; // of type: animator
    // aapt resource value: 0x7f020019
    public static int m3_fab_state_list_animator = 0x7f020019; // of type: animator
    // aapt resource value: 0x7f02001a
    public static int m3_split_button_chevron_overshoot_interpolator = 0x7f02001a; // of type: animator
    // aapt resource value: 0x7f02001b
    public static int m3_split_button_chevron_reverse_rotation = 0x7f02001b; // of type: animator
    // aapt resource value: 0x7f02001c
    public static int m3_split_button_chevron_rotation = 0x7f02001c; // of type: animator
    // aapt resource value: 0x7f02001d
    public static int mtrl_btn_state_list_anim = 0x7f02001d; // of type: animator
    // aapt resource value: 0x7f02001e
    public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001e; // of type: animator
    // aapt resource value: 0x7f02001f
    public static int mtrl_card_state_list_anim = 0x7f02001f; // of type: animator
    // aapt resource value: 0x7f020020
    public static int mtrl_chip_state_list_anim = 0x7f020020; // of type: animator
    // aapt resource value: 0x7f020021
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020021; // of type: animator
    // aapt resource value: 0x7f020022
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020022; // of type: animator
    // aapt resource value: 0x7f020023
    public static int mtrl_extended_fab_hide_motion_spec = 0x7f020023; // of type: animator
    // aapt resource value: 0x7f020024
    public static int mtrl_extended_fab_show_motion_spec = 0x7f020024; // of type: animator
    // aapt resource value: 0x7f020025
    public static int mtrl_extended_fab_state_list_animator = 0x7f020025; // of type: animator
    // aapt resource value: 0x7f020026
    public static int mtrl_fab_hide_motion_spec = 0x7f020026; // of type: animator
    // aapt resource value: 0x7f020027
    public static int mtrl_fab_show_motion_spec = 0x7f020027; // of type: animator
}
