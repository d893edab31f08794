/*
 * Holds settings key names, each string equal to its field name; the private constructor blocks
 * instantiation.
 */
package me.iste.hdvui.settings;

public final class SettingsConstantes {
    
    public static String ERROR_CLIC_VALUE="ERROR_CLIC_VALUE";
    public static String PRELOAD_IMAGES="PRELOAD_IMAGES";
    public static String DEFAULT_IMAGE="DEFAULT_IMAGE";
    public static String ERROR_IMAGE="ERROR_IMAGE";
    
    private SettingsConstantes() {}
}
