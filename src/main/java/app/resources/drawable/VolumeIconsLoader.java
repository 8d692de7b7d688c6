/*
 * Selects one of 30 drawable resource entries by an integer fixed at construction and builds it
 * each time the object is invoked as a Kotlin no-argument function. Every entry combines a
 * "drawable:" key with the resolved path of a file in the composeResources drawable folder. Most
 * entries are .xml icons, but four are PNG images: cases 6, 26 and 27 and the default branch.
 */
package app.resources.drawable;

import kotlin.jvm.functions.Function0;
import B0.ResourceUtils;
import I6.e_2;

/**
 * As a Function0, an instance defers all work: it holds only the index until invoke runs the
 * switch.
 */
public final class VolumeIconsLoader implements Function0 {
    /**
     * Set once by the constructor and immutable after that. It is not range-checked, so indexes
     * past 28 or below 0 reach the default branch instead of raising an error.
     */
    public final int index;

    public VolumeIconsLoader(int index) {
        this.index = index;
    }

    // Builds the drawable resource selected by index; any other index yields the last entry.
    @Override
    public final Object invoke() {
        // Each case keeps the key equal to "drawable:" plus the file's base name. Callers select
        // by number alone, so reordering or inserting cases shifts which entry every index maps
        // to.
        switch (this.index) {
            case 0:
                // Example: index 0 yields key "drawable:ic_show_bold" with the path of
                // ic_show_bold.xml, and index 1 its light counterpart.
                return new e_2("drawable:ic_show_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_show_bold.xml"));
            case 1:
                return new e_2("drawable:ic_show_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_show_light.xml"));
            case 2:
                return new e_2("drawable:ic_arrow_up_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_up_bold.xml"));
            case 3:
                return new e_2("drawable:ic_splash_loading", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_splash_loading.xml"));
            case 4:
                return new e_2("drawable:ic_arrow_right_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_right_light.xml"));
            case 5:
                return new e_2("drawable:ic_time_circle_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_time_circle_light.xml"));
            case 6:
                return new e_2("drawable:ic_tv", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_tv.png"));
            case 7:
                return new e_2("drawable:ic_unlock_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_unlock_bold.xml"));
            case 8:
                return new e_2("drawable:ic_unlock_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_unlock_light.xml"));
            case 9:
                return new e_2("drawable:ic_upload_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_upload_bold.xml"));
            case 10:
                return new e_2("drawable:ic_upload_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_upload_light.xml"));
            case 11:
                return new e_2("drawable:ic_video_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_video_bold.xml"));
            case 12:
                // Case 12 is one of the entries whose key does not start with "ic_", along with
                // cases 26 and 27 and the default. Code that filters on an "ic_" prefix would miss
                // them.
                return new e_2("drawable:hero_letsyouin", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/hero_letsyouin.xml"));
            case 13:
                return new e_2("drawable:ic_video_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_video_light.xml"));
            case 14:
                return new e_2("drawable:ic_voice_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_voice_bold.xml"));
            case 15:
                return new e_2("drawable:ic_voice_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_voice_light.xml"));
            case 16:
                return new e_2("drawable:ic_arrow_up_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_up_light.xml"));
            case 17:
                return new e_2("drawable:ic_volume_down_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_down_bold.xml"));
            case 18:
                return new e_2("drawable:ic_volume_down_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_down_light.xml"));
            case 19:
                return new e_2("drawable:ic_volume_off_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_off_bold.xml"));
            case 20:
                return new e_2("drawable:ic_volume_off_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_off_light.xml"));
            case 21:
                return new e_2("drawable:ic_volume_up_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_up_bold.xml"));
            case 22:
                return new e_2("drawable:ic_volume_up_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_volume_up_light.xml"));
            case 23:
                return new e_2("drawable:ic_star_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_star_bold.xml"));
            case 24:
                return new e_2("drawable:ic_wallet_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_wallet_bold.xml"));
            case 25:
                return new e_2("drawable:ic_wallet_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_wallet_light.xml"));
            case 26:
                // Cases 26 and 27 point at .png files, so their paths differ from the .xml pattern
                // used by most other cases.
                return new e_2("drawable:logo_full", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/logo_full.png"));
            case 27:
                return new e_2("drawable:logo_icon", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/logo_icon.png"));
            case 28:
                return new e_2("drawable:ic_bookmark_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_bookmark_bold.xml"));
            default:
                // Index 29 returns search_not_found, as do values like 64 or -3. Adding a case 29
                // would change that result for existing callers.
                return new e_2("drawable:search_not_found", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/search_not_found.png"));
        }
    }
}
