/*
 * Holds the app's drawable icons as static Kotlin Lazy values, each wrapping a numbered loader
 * that produces the icon's resource object only when getValue is first called. Class
 * initialization runs in textual order: the four fields initialized where declared, then the
 * static block that creates the remaining lazies, then the alias fields that reuse those same Lazy
 * objects, and last the DrawableResource fields that force several loaders at once. The public
 * fields offer either a Lazy, for callers that resolve on demand, or an already resolved
 * DrawableResource. The class is abstract and has only static members, so it cannot itself be
 * instantiated and serves as a shared holder.
 */
package app.resources.drawable;

import kotlin.Lazy;

import kotlin.LazyKt;

import I6.e_2;

import org.jetbrains.compose.resources.DrawableResource;

public abstract class ComposeIconRegistry {
    /**
     * These four lazies are set where they are declared, so they exist before the static block
     * runs; like every other Lazy here, their loaders do not run until getValue is called. An
     * index only has meaning together with its loader class: VolumeIconsLoader(12) and
     * CategoryIconsLoader(12) are separate lazies with separate loaders.
     */
    public static final Lazy heroLetsyouin = LazyKt.lazy(new VolumeIconsLoader(12));
    public static final Lazy ic3dGlasses = LazyKt.lazy(new CategoryIconsLoader(8));
    public static final Lazy ic4k = LazyKt.lazy(new CategoryIconsLoader(20));
    public static final Lazy icApple = LazyKt.lazy(new HeartIconsLoader(2));
    /**
     * Declared without an initializer and assigned once in the static block. Java rejects a blank
     * static final that the block leaves unassigned, and any read of it before the block finishes
     * would see null.
     */
    public static final Lazy icArrowDownLight;
    public static final Lazy icArrowLeftLight;
    public static final Lazy icArrowRightLight;
    public static final Lazy icBookmarkBold;
    public static final Lazy icBookmarkLight;
    public static final Lazy icChatLight;
    public static final Lazy icCinema;
    public static final Lazy icClapperboardSkull;
    public static final Lazy icCloseSquareLight;
    public static final Lazy icDiscoveryLight;
    public static final Lazy icDownloadLight;
    public static final Lazy icEditBold;
    public static final Lazy icFacebookRound;
    public static final Lazy icFilterBold;
    public static final Lazy icGoogleG;
    public static final Lazy icHeartBold;
    public static final Lazy icHeartLight;
    public static final Lazy icHideBold;
    public static final Lazy icHideLight;
    public static final Lazy icHomeLight;
    public static final Lazy icInfoCircleBold;
    public static final Lazy icLockLight;
    public static final Lazy icLogoutLight;
    public static final Lazy icMoreCircleLight;
    public static final Lazy icNotificationLight;
    public static final Lazy icPlayBold;
    public static final Lazy icPlayerBack;
    public static final Lazy icPlayerBackward;
    public static final Lazy icPlayerCast;
    public static final Lazy icPlayerCollapse;
    public static final Lazy icPlayerDownload;
    public static final Lazy icPlayerEpisode;
    public static final Lazy icPlayerForward;
    public static final Lazy icPlayerLock;
    public static final Lazy icPlayerMic;
    public static final Lazy icPlayerMore;
    public static final Lazy icPlayerNext;
    public static final Lazy icPlayerPlay;
    public static final Lazy icPlayerPrevious;
    public static final Lazy icPlayerSpeed;
    public static final Lazy icPlayerSubtitle;
    public static final Lazy icPlayerTimer;
    public static final Lazy icPlayerVolume;
    public static final Lazy icProfileLight;
    public static final Lazy icRomanticTv;
    public static final Lazy icSearchLight;
    public static final Lazy icSendLight;
    public static final Lazy icSettingLight;
    public static final Lazy icShowBold;
    public static final Lazy icShowLight;
    public static final Lazy icSplashLoading;
    public static final Lazy icStarLight;
    public static final Lazy icTelegram;
    public static final Lazy icTimeCircleLight;
    public static final Lazy icTv;
    public static final Lazy icVideoLight;
    public static final Lazy icVolumeOffLight;
    public static final Lazy logoFull;
    public static final Lazy logoIcon;
    public static final Lazy searchNotFoundDrawable;

    // lazies that are not stored are created and dropped
    static {
        // LazyKt.lazy only stores the loader; nothing ever calls getValue on this dropped Lazy, so
        // HeartIconsLoader(14) is never invoked and the statement costs only the allocation of the
        // loader and the Lazy.
        LazyKt.lazy(new HeartIconsLoader(14));
        // Each field is named after the drawable its loader gives, for example icArrowDownLight
        // comes from HeartIconsLoader(26), ic_arrow_down_light. Keep the two in step when editing,
        // because the field type does not show which loader it wraps.
        // All 131 lazies run in the drawables' alphabetical order, as generated code has them.
        icArrowDownLight = LazyKt.lazy(new HeartIconsLoader(26));
        // Index 8 of NotificationIconsLoader is the ic_arrow_left_bold drawable. No field here keeps
        // its result.
        LazyKt.lazy(new NotificationIconsLoader(8));
        // Order inside the block changes nothing observable, because each statement only builds an
        // unevaluated Lazy. Moving an assignment elsewhere in the block keeps the same behaviour,
        // as long as each field is still assigned exactly once.
        icArrowLeftLight = LazyKt.lazy(new PlayerIconsLoader(9));
        LazyKt.lazy(new PlayerIconsLoader(22));
        icArrowRightLight = LazyKt.lazy(new VolumeIconsLoader(4));
        LazyKt.lazy(new VolumeIconsLoader(2));
        LazyKt.lazy(new VolumeIconsLoader(16));
        icBookmarkBold = LazyKt.lazy(new VolumeIconsLoader(28));
        // saveIcon aliases this Lazy and bookmarkIcon resolves it at the end of the class. Class
        // initialization therefore runs CategoryIconsLoader(0) once through bookmarkIcon, and
        // later reads of saveIcon.getValue() return that cached result.
        icBookmarkLight = LazyKt.lazy(new CategoryIconsLoader(0));
        LazyKt.lazy(new CategoryIconsLoader(1));
        LazyKt.lazy(new CategoryIconsLoader(2));
        LazyKt.lazy(new CategoryIconsLoader(3));
        LazyKt.lazy(new CategoryIconsLoader(5));
        LazyKt.lazy(new CategoryIconsLoader(6));
        LazyKt.lazy(new CategoryIconsLoader(7));
        LazyKt.lazy(new CategoryIconsLoader(9));
        icChatLight = LazyKt.lazy(new CategoryIconsLoader(10));
        icCinema = LazyKt.lazy(new CategoryIconsLoader(11));
        icClapperboardSkull = LazyKt.lazy(new CategoryIconsLoader(12));
        LazyKt.lazy(new CategoryIconsLoader(13));
        icCloseSquareLight = LazyKt.lazy(new CategoryIconsLoader(14));
        LazyKt.lazy(new CategoryIconsLoader(16));
        LazyKt.lazy(new CategoryIconsLoader(17));
        LazyKt.lazy(new CategoryIconsLoader(18));
        icDiscoveryLight = LazyKt.lazy(new CategoryIconsLoader(19));
        LazyKt.lazy(new CategoryIconsLoader(21));
        icDownloadLight = LazyKt.lazy(new CategoryIconsLoader(22));
        icEditBold = LazyKt.lazy(new CategoryIconsLoader(23));
        LazyKt.lazy(new CategoryIconsLoader(24));
        icFacebookRound = LazyKt.lazy(new CategoryIconsLoader(25));
        icFilterBold = LazyKt.lazy(new CategoryIconsLoader(27));
        LazyKt.lazy(new CategoryIconsLoader(28));
        LazyKt.lazy(new CategoryIconsLoader(29));
        LazyKt.lazy(new HeartIconsLoader(0));
        icGoogleG = LazyKt.lazy(new HeartIconsLoader(1));
        icHeartBold = LazyKt.lazy(new HeartIconsLoader(3));
        icHeartLight = LazyKt.lazy(new HeartIconsLoader(4));
        icHideBold = LazyKt.lazy(new HeartIconsLoader(5));
        icHideLight = LazyKt.lazy(new HeartIconsLoader(6));
        LazyKt.lazy(new HeartIconsLoader(8));
        icHomeLight = LazyKt.lazy(new HeartIconsLoader(9));
        LazyKt.lazy(new HeartIconsLoader(10));
        LazyKt.lazy(new HeartIconsLoader(11));
        icInfoCircleBold = LazyKt.lazy(new HeartIconsLoader(12));
        LazyKt.lazy(new HeartIconsLoader(13));
        LazyKt.lazy(new HeartIconsLoader(15));
        LazyKt.lazy(new HeartIconsLoader(16));
        icLockLight = LazyKt.lazy(new HeartIconsLoader(17));
        LazyKt.lazy(new HeartIconsLoader(19));
        LazyKt.lazy(new HeartIconsLoader(20));
        LazyKt.lazy(new HeartIconsLoader(21));
        icLogoutLight = LazyKt.lazy(new HeartIconsLoader(22));
        LazyKt.lazy(new HeartIconsLoader(23));
        LazyKt.lazy(new HeartIconsLoader(24));
        LazyKt.lazy(new HeartIconsLoader(25));
        icMoreCircleLight = LazyKt.lazy(new HeartIconsLoader(27));
        LazyKt.lazy(new HeartIconsLoader(28));
        // These NotificationIconsLoader indices map to drawables through its switch: 2 is
        // ic_notification_light, 5 ic_play_bold, 7 ic_player_back and 9 ic_player_backward.
        LazyKt.lazy(new NotificationIconsLoader(0));
        LazyKt.lazy(new NotificationIconsLoader(1));
        // notificationIcon at the end of the class calls getValue on this Lazy. As a result, case
        // 2 of NotificationIconsLoader runs while the class initializes rather than on first use.
        icNotificationLight = LazyKt.lazy(new NotificationIconsLoader(2));
        LazyKt.lazy(new NotificationIconsLoader(3));
        LazyKt.lazy(new NotificationIconsLoader(4));
        icPlayBold = LazyKt.lazy(new NotificationIconsLoader(5));
        LazyKt.lazy(new NotificationIconsLoader(6));
        icPlayerBack = LazyKt.lazy(new NotificationIconsLoader(7));
        icPlayerBackward = LazyKt.lazy(new NotificationIconsLoader(9));
        // icArrowLeftLight (index 9) is assigned near the top of the block rather than in this run.
        // Index 10 is created only further down and is not stored.
        icPlayerCast = LazyKt.lazy(new PlayerIconsLoader(0));
        icPlayerCollapse = LazyKt.lazy(new PlayerIconsLoader(1));
        icPlayerDownload = LazyKt.lazy(new PlayerIconsLoader(2));
        icPlayerEpisode = LazyKt.lazy(new PlayerIconsLoader(3));
        icPlayerForward = LazyKt.lazy(new PlayerIconsLoader(4));
        icPlayerLock = LazyKt.lazy(new PlayerIconsLoader(5));
        icPlayerMic = LazyKt.lazy(new PlayerIconsLoader(6));
        icPlayerMore = LazyKt.lazy(new PlayerIconsLoader(7));
        icPlayerNext = LazyKt.lazy(new PlayerIconsLoader(8));
        icPlayerPlay = LazyKt.lazy(new PlayerIconsLoader(11));
        icPlayerPrevious = LazyKt.lazy(new PlayerIconsLoader(12));
        icPlayerSpeed = LazyKt.lazy(new PlayerIconsLoader(13));
        icPlayerSubtitle = LazyKt.lazy(new PlayerIconsLoader(14));
        icPlayerTimer = LazyKt.lazy(new PlayerIconsLoader(15));
        icPlayerVolume = LazyKt.lazy(new PlayerIconsLoader(16));
        LazyKt.lazy(new PlayerIconsLoader(17));
        LazyKt.lazy(new PlayerIconsLoader(18));
        LazyKt.lazy(new PlayerIconsLoader(19));
        icProfileLight = LazyKt.lazy(new PlayerIconsLoader(20));
        icRomanticTv = LazyKt.lazy(new PlayerIconsLoader(23));
        LazyKt.lazy(new PlayerIconsLoader(24));
        icSearchLight = LazyKt.lazy(new PlayerIconsLoader(25));
        LazyKt.lazy(new PlayerIconsLoader(26));
        icSendLight = LazyKt.lazy(new PlayerIconsLoader(27));
        LazyKt.lazy(new PlayerIconsLoader(28));
        icSettingLight = LazyKt.lazy(new PlayerIconsLoader(29));
        icShowBold = LazyKt.lazy(new VolumeIconsLoader(0));
        icShowLight = LazyKt.lazy(new VolumeIconsLoader(1));
        icSplashLoading = LazyKt.lazy(new VolumeIconsLoader(3));
        LazyKt.lazy(new VolumeIconsLoader(23));
        icStarLight = LazyKt.lazy(new CategoryIconsLoader(4));
        LazyKt.lazy(new CategoryIconsLoader(15));
        LazyKt.lazy(new CategoryIconsLoader(26));
        icTelegram = LazyKt.lazy(new HeartIconsLoader(7));
        LazyKt.lazy(new HeartIconsLoader(18));
        LazyKt.lazy(new HeartIconsLoader(29));
        // NotificationIconsLoader(10) is the ic_ticket_bold drawable. Like index 8, it has no field.
        LazyKt.lazy(new NotificationIconsLoader(10));
        LazyKt.lazy(new PlayerIconsLoader(10));
        LazyKt.lazy(new PlayerIconsLoader(21));
        icTimeCircleLight = LazyKt.lazy(new VolumeIconsLoader(5));
        icTv = LazyKt.lazy(new VolumeIconsLoader(6));
        LazyKt.lazy(new VolumeIconsLoader(7));
        LazyKt.lazy(new VolumeIconsLoader(8));
        LazyKt.lazy(new VolumeIconsLoader(9));
        LazyKt.lazy(new VolumeIconsLoader(10));
        LazyKt.lazy(new VolumeIconsLoader(11));
        icVideoLight = LazyKt.lazy(new VolumeIconsLoader(13));
        LazyKt.lazy(new VolumeIconsLoader(14));
        LazyKt.lazy(new VolumeIconsLoader(15));
        LazyKt.lazy(new VolumeIconsLoader(17));
        LazyKt.lazy(new VolumeIconsLoader(18));
        LazyKt.lazy(new VolumeIconsLoader(19));
        icVolumeOffLight = LazyKt.lazy(new VolumeIconsLoader(20));
        LazyKt.lazy(new VolumeIconsLoader(21));
        LazyKt.lazy(new VolumeIconsLoader(22));
        LazyKt.lazy(new VolumeIconsLoader(24));
        LazyKt.lazy(new VolumeIconsLoader(25));
        // The logo field below resolves this Lazy during class initialization, so
        // VolumeIconsLoader(26) has already run by the time any field of the class can be read.
        logoFull = LazyKt.lazy(new VolumeIconsLoader(26));
        logoIcon = LazyKt.lazy(new VolumeIconsLoader(27));
        searchNotFoundDrawable = LazyKt.lazy(new VolumeIconsLoader(29));
    }

    // Names that screens use for some of the icons above. They follow the static block, which
    // assigns the fields they read.
    public static final Lazy sendIcon = icSendLight; // ic_send_light
    public static final Lazy muteIcon = icPlayerVolume; // ic_player_volume
    public static final Lazy unmuteIcon = icVolumeOffLight; // ic_volume_off_light
    public static final Lazy previousEpisodeIcon = icPlayerPrevious; // ic_player_previous
    public static final Lazy nextEpisodeIcon = icPlayerNext; // ic_player_next
    public static final Lazy saveIcon = icBookmarkLight; // ic_bookmark_light
    public static final Lazy savedIcon = icBookmarkBold; // ic_bookmark_bold
    public static final Lazy hidePasswordIcon = icHideLight; // ic_hide_light
    public static final Lazy showPasswordIcon = icShowLight; // ic_show_light
    /**
     * Reading these fields forces getValue while the class initializes. Kotlin's default lazy is
     * synchronized, so the loader runs once under its lock and the result is cached; the cast to
     * e_2 then reads its resource field. If a loader returned another type, the cast would throw,
     * class initialization would fail with ExceptionInInitializerError, and every later access to
     * the class would fail with NoClassDefFoundError.
     */
    public static final DrawableResource logo = ((e_2) logoFull.getValue()).resource; // logo_full
    public static final DrawableResource homeIcon = ((e_2) icHomeLight.getValue()).resource; // ic_home_light
    public static final DrawableResource discoveryIcon = ((e_2) icDiscoveryLight.getValue()).resource; // ic_discovery_light
    public static final DrawableResource searchIcon = ((e_2) icSearchLight.getValue()).resource; // ic_search_light
    public static final DrawableResource searchNotFound = ((e_2) searchNotFoundDrawable.getValue()).resource; // search_not_found
    /**
     * This reads the same Lazy that saveIcon aliases, so bookmarkIcon and saveIcon.getValue()
     * refer to one loaded value.
     */
    public static final DrawableResource bookmarkIcon = ((e_2) icBookmarkLight.getValue()).resource; // ic_bookmark_light
    /**
     * These seven DrawableResource fields are the last to initialize. The first access to any
     * static member of the class triggers all seven forced loads before that access completes.
     */
    public static final DrawableResource notificationIcon = ((e_2) icNotificationLight.getValue()).resource; // ic_notification_light
}
