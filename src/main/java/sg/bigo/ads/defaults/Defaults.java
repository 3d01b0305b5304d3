/*
 * Holds two mutable static values, shared by every caller in the process.
 */
package sg.bigo.ads.defaults;

public abstract class Defaults {
    public static boolean enabled = true;
    public static String defaultText = "";
}
