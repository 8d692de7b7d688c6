/*
 * Produces one of 30 drawable resource entries chosen by an integer given at construction.
 * Invoking the object as a Kotlin no-argument function runs the switch and builds a new entry each
 * time. The entry's key is "drawable:" plus the file's base name, and its path comes from
 * resolving the file under the composeResources drawable folder. Twenty-nine numbered cases map
 * one-to-one, and the default branch covers everything else.
 */
package app.resources.drawable;

import kotlin.jvm.functions.Function0;
import B0.ResourceUtils;
import I6.e_2;

/**
 * Through Function0 the selection is deferred: construction stores only the index, and the path is
 * resolved later, on each invoke.
 */
public final class PlayerIconsLoader implements Function0 {
    /**
     * Fixed after construction and read only by invoke. No bounds are enforced, so an out-of-range
     * value still yields an entry rather than failing.
     */
    public final int index;

    public PlayerIconsLoader(int index) {
        this.index = index;
    }

    // Builds the drawable resource selected by index; any other index yields the last entry.
    @Override
    public final Object invoke() {
        // Numbering is the only link between callers and entries, so moving a case changes what
        // each affected index returns. When editing, keep the key and the file name in one case in
        // step: the key drops the extension that the path carries.
        switch (this.index) {
            case 0:
                // Example: index 0 returns key "drawable:ic_player_cast" paired with the resolved
                // path of ic_player_cast.xml.
                return new e_2("drawable:ic_player_cast", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_cast.xml"));
            case 1:
                return new e_2("drawable:ic_player_collapse", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_collapse.xml"));
            case 2:
                return new e_2("drawable:ic_player_download", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_download.xml"));
            case 3:
                return new e_2("drawable:ic_player_episode", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_episode.xml"));
            case 4:
                return new e_2("drawable:ic_player_forward", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_forward.xml"));
            case 5:
                return new e_2("drawable:ic_player_lock", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_lock.xml"));
            case 6:
                return new e_2("drawable:ic_player_mic", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_mic.xml"));
            case 7:
                return new e_2("drawable:ic_player_more", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_more.xml"));
            case 8:
                return new e_2("drawable:ic_player_next", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_next.xml"));
            case 9:
                // The player entries are not contiguous: cases 9 and 10 are arrow and ticket
                // icons, and the player entries resume at 11.
                return new e_2("drawable:ic_arrow_left_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_left_light.xml"));
            case 10:
                return new e_2("drawable:ic_ticket_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_ticket_light.xml"));
            case 11:
                return new e_2("drawable:ic_player_play", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_play.xml"));
            case 12:
                return new e_2("drawable:ic_player_previous", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_previous.xml"));
            case 13:
                return new e_2("drawable:ic_player_speed", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_speed.xml"));
            case 14:
                return new e_2("drawable:ic_player_subtitle", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_subtitle.xml"));
            case 15:
                return new e_2("drawable:ic_player_timer", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_timer.xml"));
            case 16:
                return new e_2("drawable:ic_player_volume", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_volume.xml"));
            case 17:
                return new e_2("drawable:ic_plus_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_plus_bold.xml"));
            case 18:
                return new e_2("drawable:ic_plus_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_plus_light.xml"));
            case 19:
                return new e_2("drawable:ic_profile_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_profile_bold.xml"));
            case 20:
                return new e_2("drawable:ic_profile_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_profile_light.xml"));
            case 21:
                return new e_2("drawable:ic_time_circle_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_time_circle_bold.xml"));
            case 22:
                return new e_2("drawable:ic_arrow_right_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_right_bold.xml"));
            case 23:
                // Case 23 is the only PNG in this switch; every other entry, the default included,
                // refers to an .xml file.
                return new e_2("drawable:ic_romantic_tv", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_romantic_tv.png"));
            case 24:
                return new e_2("drawable:ic_search_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_search_bold.xml"));
            case 25:
                return new e_2("drawable:ic_search_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_search_light.xml"));
            case 26:
                return new e_2("drawable:ic_send_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_send_bold.xml"));
            case 27:
                return new e_2("drawable:ic_send_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_send_light.xml"));
            case 28:
                // ic_setting_bold sits at the last numbered case, and its light variant is
                // supplied by the default branch.
                return new e_2("drawable:ic_setting_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_setting_bold.xml"));
            // Index 29 gets ic_setting_light, and so does any unlisted value such as 31 or -1. A
            // new case 29 would take that index away from this entry.
            default:
                return new e_2("drawable:ic_setting_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_setting_light.xml"));
        }
    }
}
