package com.google.android.play.core.hsdp;

/**
 * Holds the boolean resource IDs, with type byte 0x05. Each field is the ID of a bool resource,
 * not the boolean value itself, so resolve it through the resources before use.
 */
public final class R$bool {
    // aapt resource value: 0x7f050000
    public static int abc_action_bar_embed_tabs = 0x7f050000; // of type: bool
    // aapt resource value: 0x7f050001
    public static int abc_config_actionMenuItemAllCaps = 0x7f050001; // of type: bool
    // aapt resource value: 0x7f050006
    public static int m3_focus_rings_enabled = 0x7f050006; // of type: bool
    // aapt resource value: 0x7f050007
    public static int mtrl_btn_textappearance_all_caps = 0x7f050007; // of type: bool
    // aapt resource value: 0x7f050008
    public static int timepicker_force_input_mode_keyboard = 0x7f050008; // of type: bool
}
