/*
 * Maps an integer index to one of 30 drawable resource entries. Each entry pairs a "drawable:" key
 * with a path under the composeResources drawable folder. The index is captured once at
 * construction, and nothing is built until a caller invokes the object as a no-argument Kotlin
 * function. Every invoke runs the switch again and constructs a new entry, so repeated calls yield
 * separate objects built from identical arguments.
 */
package app.resources.drawable;

import kotlin.jvm.functions.Function0;
import B0.ResourceUtils;
import I6.e_2;

/**
 * Implementing Function0 lets an instance be passed around as a deferred producer. The resource
 * path is computed only on invoke, never in the constructor.
 */
public final class CategoryIconsLoader
implements Function0 {
    /**
     * Selector fixed by the caller; being public and final, it can be read but not reassigned.
     * Nothing checks its range, so values outside 0 to 28 are accepted here and handled by the
     * default branch.
     */
    public final int index;

    public CategoryIconsLoader(int index) {
        this.index = index;
    }

    // Builds the drawable resource selected by index; any other index yields the last entry.
    @Override
    public final Object invoke() {
        // In each case the key is "drawable:" plus the file's base name, and the path adds the
        // folder and the extension, so the two must be edited together. Callers select purely by
        // number, so inserting, removing or reordering cases changes what every existing index
        // returns.
        switch (this.index) {
            case 0:
                // Example: index 0 pairs the key "drawable:ic_bookmark_light" with the resolved
                // path of ic_bookmark_light.xml.
                return new e_2("drawable:ic_bookmark_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_bookmark_light.xml"));
            case 1:
                return new e_2("drawable:ic_calendar_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_calendar_bold.xml"));
            case 2:
                return new e_2("drawable:ic_calendar_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_calendar_light.xml"));
            case 3:
                return new e_2("drawable:ic_camera_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_camera_bold.xml"));
            case 4:
                return new e_2("drawable:ic_star_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_star_light.xml"));
            case 5:
                return new e_2("drawable:ic_camera_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_camera_light.xml"));
            case 6:
                return new e_2("drawable:ic_category_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_category_bold.xml"));
            case 7:
                return new e_2("drawable:ic_category_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_category_light.xml"));
            case 8:
                // Case 8 is the first of four PNG entries here (8, 11, 12 and 20); all other
                // entries point at .xml files. The extension therefore cannot be inferred from the
                // key when adding an entry.
                return new e_2("drawable:ic_3d_glasses", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_3d_glasses.png"));
            case 9:
                return new e_2("drawable:ic_chat_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_chat_bold.xml"));
            case 10:
                return new e_2("drawable:ic_chat_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_chat_light.xml"));
            case 11:
                return new e_2("drawable:ic_cinema", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_cinema.png"));
            case 12:
                return new e_2("drawable:ic_clapperboard_skull", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_clapperboard_skull.png"));
            case 13:
                return new e_2("drawable:ic_close_square_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_close_square_bold.xml"));
            case 14:
                return new e_2("drawable:ic_close_square_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_close_square_light.xml"));
            case 15:
                return new e_2("drawable:ic_swap_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_swap_bold.xml"));
            case 16:
                return new e_2("drawable:ic_delete_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_delete_bold.xml"));
            case 17:
                return new e_2("drawable:ic_delete_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_delete_light.xml"));
            case 18:
                return new e_2("drawable:ic_discovery_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_discovery_bold.xml"));
            case 19:
                return new e_2("drawable:ic_discovery_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_discovery_light.xml"));
            case 20:
                return new e_2("drawable:ic_4k", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_4k.png"));
            case 21:
                return new e_2("drawable:ic_download_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_download_bold.xml"));
            case 22:
                return new e_2("drawable:ic_download_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_download_light.xml"));
            case 23:
                return new e_2("drawable:ic_edit_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_edit_bold.xml"));
            case 24:
                return new e_2("drawable:ic_edit_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_edit_light.xml"));
            case 25:
                return new e_2("drawable:ic_facebook_round", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_facebook_round.xml"));
            case 26:
                return new e_2("drawable:ic_swap_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_swap_light.xml"));
            case 27:
                return new e_2("drawable:ic_filter_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_filter_bold.xml"));
            case 28:
                return new e_2("drawable:ic_filter_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_filter_light.xml"));
            // Index 29 lands here, and so do 30, 500 and -1. Adding a case 29 would silently
            // change what callers passing 29 receive.
            default:
                return new e_2("drawable:ic_game_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_game_bold.xml"));
        }
    }
}
