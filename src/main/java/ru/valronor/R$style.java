/*
 * Gives eight style names fixed int values, all starting with 0x7f15, apart from the 0x7f14 values
 * of R$string.
 */
package ru.valronor;

public final class R$style {
    public static int OnlyBottomCornerLarge=0x7f1501ae;
    public static int SelectToggleButton=0x7f1501ce;
    public static int Theme_ValroNor=0x7f15030c;
    public static int Theme_ValroNor_BottomNavigationStyle=0x7f15030d;
    public static int Theme_ValroNor_ModPage=0x7f15030e;
    public static int Theme_ValroNor_Toolbar=0x7f15030f;
    public static int Widget_App_PopupMenu=0x7f150458;
    public static int roundedImageViewRounded=0x7f1506d8;
}
