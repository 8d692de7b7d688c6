/*
 * Turns a fixed integer index into one of 30 drawable resource entries on demand. The index is
 * stored at construction, and the switch runs only when the object is invoked as a Kotlin
 * no-argument function. Each run builds a new entry from a "drawable:" key and the resolved path
 * of the matching file. Every entry here points at an .xml file.
 */
package app.resources.drawable;

import kotlin.jvm.functions.Function0;
import B0.ResourceUtils;
import I6.e_2;

/**
 * Acts as a lazy producer: holding an instance costs only the stored int until invoke is called.
 */
public final class HeartIconsLoader
implements Function0 {
    /**
     * Chosen once through the constructor and never changed. It is not validated, so any int is
     * legal and unlisted values fall through to the default branch.
     */
    public final int index;

    public HeartIconsLoader(int index) {
        this.index = index;
    }

    // Builds the drawable resource selected by index; any other index yields the last entry.
    @Override
    public final Object invoke() {
        // The key in each case is "drawable:" followed by the file name without its extension, so
        // a renamed file needs both strings updated. Bold and light variants are not always
        // neighbours. For example, ic_arrow_down_bold is case 14 and ic_arrow_down_light is case
        // 26, so searching by name is more reliable than by position.
        switch (this.index) {
            case 0:
                // Example: index 0 gives key "drawable:ic_game_light" and the path for
                // ic_game_light.xml.
                return new e_2("drawable:ic_game_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_game_light.xml"));
            case 1:
                return new e_2("drawable:ic_google_g", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_google_g.xml"));
            case 2:
                return new e_2("drawable:ic_apple", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_apple.xml"));
            case 3:
                // Index 3 yields ic_heart_bold and index 4 its light variant, one of the pairs
                // that do sit next to each other.
                return new e_2("drawable:ic_heart_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_heart_bold.xml"));
            case 4:
                return new e_2("drawable:ic_heart_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_heart_light.xml"));
            case 5:
                return new e_2("drawable:ic_hide_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_hide_bold.xml"));
            case 6:
                return new e_2("drawable:ic_hide_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_hide_light.xml"));
            case 7:
                return new e_2("drawable:ic_telegram", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_telegram.xml"));
            case 8:
                return new e_2("drawable:ic_home_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_home_bold.xml"));
            case 9:
                return new e_2("drawable:ic_home_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_home_light.xml"));
            case 10:
                return new e_2("drawable:ic_image_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_image_bold.xml"));
            case 11:
                return new e_2("drawable:ic_image_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_image_light.xml"));
            case 12:
                return new e_2("drawable:ic_info_circle_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_info_circle_bold.xml"));
            case 13:
                return new e_2("drawable:ic_location_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_location_bold.xml"));
            case 14:
                return new e_2("drawable:ic_arrow_down_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_down_bold.xml"));
            case 15:
                return new e_2("drawable:ic_location_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_location_light.xml"));
            case 16:
                return new e_2("drawable:ic_lock_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_lock_bold.xml"));
            case 17:
                return new e_2("drawable:ic_lock_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_lock_light.xml"));
            case 18:
                // ic_tick_square_bold sits at case 18, while its light variant is reached only
                // through the default branch.
                return new e_2("drawable:ic_tick_square_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_tick_square_bold.xml"));
            case 19:
                return new e_2("drawable:ic_login_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_login_bold.xml"));
            case 20:
                return new e_2("drawable:ic_login_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_login_light.xml"));
            case 21:
                return new e_2("drawable:ic_logout_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_logout_bold.xml"));
            case 22:
                return new e_2("drawable:ic_logout_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_logout_light.xml"));
            case 23:
                return new e_2("drawable:ic_message_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_message_bold.xml"));
            case 24:
                return new e_2("drawable:ic_message_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_message_light.xml"));
            case 25:
                return new e_2("drawable:ic_more_circle_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_more_circle_bold.xml"));
            case 26:
                return new e_2("drawable:ic_arrow_down_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_down_light.xml"));
            case 27:
                return new e_2("drawable:ic_more_circle_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_more_circle_light.xml"));
            case 28:
                return new e_2("drawable:ic_more_square_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_more_square_bold.xml"));
            // Reached by index 29 and by every other unlisted value, such as 42 or -5. Inserting a
            // new numbered case here changes what those callers get.
            default:
                return new e_2("drawable:ic_tick_square_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_tick_square_light.xml"));
        }
    }
}
