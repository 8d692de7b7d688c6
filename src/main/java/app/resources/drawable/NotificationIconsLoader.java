/*
 * Maps a fixed index to one drawable resource and serves as the initializer of a Kotlin Lazy in
 * ComposeIconRegistry. Each invoke builds a fresh object pairing a "drawable:" key with the path
 * that ResourceUtils.resourcePath returns for the matching XML file. Caching therefore comes from
 * the Lazy that wraps the loader, not from this class.
 */
package app.resources.drawable;

import kotlin.jvm.functions.Function0;
import B0.ResourceUtils;
import I6.e_2;

public final class NotificationIconsLoader implements Function0 {
    /**
     * Set once by the constructor and read on every invoke. Any int is accepted; there is no range
     * check.
     */
    public final int index;

    public NotificationIconsLoader(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 through 9 each name their own drawable. Index 10, and any other value such as
        // -1 or 42, falls through to the default and yields ic_ticket_bold, so a mistyped index
        // returns that icon instead of failing.
        switch (this.index) {
            case 0:
                // In every case the name after "drawable:" and the XML file stem are the same. A
                // new icon needs a new case with both strings, and the numbers already used in
                // ComposeIconRegistry must keep their meaning.
                return new e_2("drawable:ic_more_square_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_more_square_light.xml"));
            case 1:
                return new e_2("drawable:ic_notification_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_notification_bold.xml"));
            case 2:
                return new e_2("drawable:ic_notification_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_notification_light.xml"));
            case 3:
                return new e_2("drawable:ic_password_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_password_bold.xml"));
            case 4:
                return new e_2("drawable:ic_password_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_password_light.xml"));
            case 5:
                return new e_2("drawable:ic_play_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_play_bold.xml"));
            case 6:
                return new e_2("drawable:ic_play_light", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_play_light.xml"));
            case 7:
                return new e_2("drawable:ic_player_back", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_back.xml"));
            case 8:
                return new e_2("drawable:ic_arrow_left_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_left_bold.xml"));
            case 9:
                return new e_2("drawable:ic_player_backward", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_player_backward.xml"));
            default:
                return new e_2("drawable:ic_ticket_bold", ResourceUtils.resourcePath("composeResources/com.valberen.mobile.resources/drawable/ic_ticket_bold.xml"));
        }
    }
}
