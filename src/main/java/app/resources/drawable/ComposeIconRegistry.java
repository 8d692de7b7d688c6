package app.resources.drawable;

import k5.m_2;

import n1.r0_2;

import I6.e_2;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Holds icon handles as static finals. The class is abstract and never instantiated. Each field is
 * filled once, during class initialization on first use, which the JVM runs only once and under
 * its own lock.
 */
public abstract class ComposeIconRegistry {
    /**
     * These four initializers run before the static block, in declaration order, so their loaders
     * are wrapped first.
     */
    public static final m_2 heroLetsyouin = r0_2.Q(new VolumeIconsLoader(12));
    public static final m_2 ic3dGlasses = r0_2.Q(new CategoryIconsLoader(8));
    public static final m_2 ic4k = r0_2.Q(new CategoryIconsLoader(20));
    public static final m_2 icApple = r0_2.Q(new HeartIconsLoader(2));
    /**
     * Each field declared without an initializer must be assigned exactly once in the static block
     * below. A new final field with no assignment there fails to compile.
     */
    public static final m_2 icArrowDownLight;
    public static final m_2 icArrowLeftLight;
    public static final m_2 icArrowRightLight;
    public static final m_2 icBookmarkBold;
    public static final m_2 icBookmarkLight;
    public static final m_2 icChatLight;
    public static final m_2 icCinema;
    public static final m_2 icClapperboardSkull;
    public static final m_2 icCloseSquareLight;
    public static final m_2 icDiscoveryLight;
    public static final m_2 icDownloadLight;
    public static final m_2 icEditBold;
    public static final m_2 icFacebookRound;
    public static final m_2 icFilterBold;
    public static final m_2 icGoogleG;
    public static final m_2 icHeartBold;
    public static final m_2 icHeartLight;
    public static final m_2 icHideBold;
    public static final m_2 icHideLight;
    public static final m_2 icHomeLight;
    public static final m_2 icInfoCircleBold;
    public static final m_2 icLockLight;
    public static final m_2 icLogoutLight;
    public static final m_2 icMoreCircleLight;
    public static final m_2 icNotificationLight;
    public static final m_2 icPlayBold;
    public static final m_2 icPlayerBack;
    public static final m_2 icPlayerBackward;
    public static final m_2 icPlayerCast;
    public static final m_2 icPlayerCollapse;
    public static final m_2 icPlayerDownload;
    public static final m_2 icPlayerEpisode;
    public static final m_2 icPlayerForward;
    public static final m_2 icPlayerLock;
    public static final m_2 icPlayerMic;
    public static final m_2 icPlayerMore;
    public static final m_2 icPlayerNext;
    public static final m_2 icPlayerPlay;
    public static final m_2 icPlayerPrevious;
    public static final m_2 icPlayerSpeed;
    public static final m_2 icPlayerSubtitle;
    public static final m_2 icPlayerTimer;
    public static final m_2 icPlayerVolume;
    public static final m_2 icProfileLight;
    public static final m_2 icRomanticTv;
    public static final m_2 icSearchLight;
    public static final m_2 icSendLight;
    public static final m_2 icSettingLight;
    public static final m_2 icShowBold;
    public static final m_2 icShowLight;
    public static final m_2 icSplashLoading;
    public static final m_2 icStarLight;
    public static final m_2 icTelegram;
    public static final m_2 icTimeCircleLight;
    public static final m_2 icTv;
    public static final m_2 icVideoLight;
    public static final m_2 icVolumeOffLight;
    public static final m_2 logoFull;
    public static final m_2 logoIcon;
    public static final m_2 searchNotFoundDrawable;

    // lazies that are not stored are created and dropped
    static {
        // If an exception escapes any call in this block, the class fails to initialize. The first
        // access gets ExceptionInInitializerError and later ones NoClassDefFoundError, so none of
        // the fields can be reached.
        r0_2.Q(new HeartIconsLoader(14));
        // Each field is named after the drawable its loader gives, for example icArrowDownLight
        // comes from HeartIconsLoader(26), ic_arrow_down_light. Keep the two in step when editing,
        // because the field type does not show which loader it wraps.
        // All 131 lazies run in the drawables' alphabetical order, as generated code has them.
        icArrowDownLight = r0_2.Q(new HeartIconsLoader(26));
        // Index 8 of NotificationIconsLoader is the ic_arrow_left_bold drawable. No field here keeps
        // its result.
        r0_2.Q(new NotificationIconsLoader(8));
        icArrowLeftLight = r0_2.Q(new PlayerIconsLoader(9));
        r0_2.Q(new PlayerIconsLoader(22));
        icArrowRightLight = r0_2.Q(new VolumeIconsLoader(4));
        r0_2.Q(new VolumeIconsLoader(2));
        r0_2.Q(new VolumeIconsLoader(16));
        icBookmarkBold = r0_2.Q(new VolumeIconsLoader(28));
        icBookmarkLight = r0_2.Q(new CategoryIconsLoader(0));
        r0_2.Q(new CategoryIconsLoader(1));
        r0_2.Q(new CategoryIconsLoader(2));
        r0_2.Q(new CategoryIconsLoader(3));
        r0_2.Q(new CategoryIconsLoader(5));
        r0_2.Q(new CategoryIconsLoader(6));
        r0_2.Q(new CategoryIconsLoader(7));
        r0_2.Q(new CategoryIconsLoader(9));
        icChatLight = r0_2.Q(new CategoryIconsLoader(10));
        icCinema = r0_2.Q(new CategoryIconsLoader(11));
        icClapperboardSkull = r0_2.Q(new CategoryIconsLoader(12));
        r0_2.Q(new CategoryIconsLoader(13));
        icCloseSquareLight = r0_2.Q(new CategoryIconsLoader(14));
        r0_2.Q(new CategoryIconsLoader(16));
        r0_2.Q(new CategoryIconsLoader(17));
        r0_2.Q(new CategoryIconsLoader(18));
        icDiscoveryLight = r0_2.Q(new CategoryIconsLoader(19));
        r0_2.Q(new CategoryIconsLoader(21));
        icDownloadLight = r0_2.Q(new CategoryIconsLoader(22));
        icEditBold = r0_2.Q(new CategoryIconsLoader(23));
        r0_2.Q(new CategoryIconsLoader(24));
        icFacebookRound = r0_2.Q(new CategoryIconsLoader(25));
        icFilterBold = r0_2.Q(new CategoryIconsLoader(27));
        r0_2.Q(new CategoryIconsLoader(28));
        r0_2.Q(new CategoryIconsLoader(29));
        r0_2.Q(new HeartIconsLoader(0));
        icGoogleG = r0_2.Q(new HeartIconsLoader(1));
        icHeartBold = r0_2.Q(new HeartIconsLoader(3));
        icHeartLight = r0_2.Q(new HeartIconsLoader(4));
        icHideBold = r0_2.Q(new HeartIconsLoader(5));
        icHideLight = r0_2.Q(new HeartIconsLoader(6));
        r0_2.Q(new HeartIconsLoader(8));
        icHomeLight = r0_2.Q(new HeartIconsLoader(9));
        r0_2.Q(new HeartIconsLoader(10));
        r0_2.Q(new HeartIconsLoader(11));
        icInfoCircleBold = r0_2.Q(new HeartIconsLoader(12));
        r0_2.Q(new HeartIconsLoader(13));
        r0_2.Q(new HeartIconsLoader(15));
        r0_2.Q(new HeartIconsLoader(16));
        icLockLight = r0_2.Q(new HeartIconsLoader(17));
        r0_2.Q(new HeartIconsLoader(19));
        r0_2.Q(new HeartIconsLoader(20));
        r0_2.Q(new HeartIconsLoader(21));
        icLogoutLight = r0_2.Q(new HeartIconsLoader(22));
        r0_2.Q(new HeartIconsLoader(23));
        r0_2.Q(new HeartIconsLoader(24));
        r0_2.Q(new HeartIconsLoader(25));
        icMoreCircleLight = r0_2.Q(new HeartIconsLoader(27));
        r0_2.Q(new HeartIconsLoader(28));
        // These NotificationIconsLoader indices map to drawables through its switch: 2 is
        // ic_notification_light, 5 ic_play_bold, 7 ic_player_back and 9 ic_player_backward.
        r0_2.Q(new NotificationIconsLoader(0));
        r0_2.Q(new NotificationIconsLoader(1));
        icNotificationLight = r0_2.Q(new NotificationIconsLoader(2));
        r0_2.Q(new NotificationIconsLoader(3));
        r0_2.Q(new NotificationIconsLoader(4));
        icPlayBold = r0_2.Q(new NotificationIconsLoader(5));
        r0_2.Q(new NotificationIconsLoader(6));
        icPlayerBack = r0_2.Q(new NotificationIconsLoader(7));
        icPlayerBackward = r0_2.Q(new NotificationIconsLoader(9));
        // icArrowLeftLight (index 9) is assigned near the top of the block rather than in this run.
        // Index 10 is created only further down and is not stored.
        icPlayerCast = r0_2.Q(new PlayerIconsLoader(0));
        icPlayerCollapse = r0_2.Q(new PlayerIconsLoader(1));
        icPlayerDownload = r0_2.Q(new PlayerIconsLoader(2));
        icPlayerEpisode = r0_2.Q(new PlayerIconsLoader(3));
        icPlayerForward = r0_2.Q(new PlayerIconsLoader(4));
        icPlayerLock = r0_2.Q(new PlayerIconsLoader(5));
        icPlayerMic = r0_2.Q(new PlayerIconsLoader(6));
        icPlayerMore = r0_2.Q(new PlayerIconsLoader(7));
        icPlayerNext = r0_2.Q(new PlayerIconsLoader(8));
        icPlayerPlay = r0_2.Q(new PlayerIconsLoader(11));
        icPlayerPrevious = r0_2.Q(new PlayerIconsLoader(12));
        icPlayerSpeed = r0_2.Q(new PlayerIconsLoader(13));
        icPlayerSubtitle = r0_2.Q(new PlayerIconsLoader(14));
        icPlayerTimer = r0_2.Q(new PlayerIconsLoader(15));
        icPlayerVolume = r0_2.Q(new PlayerIconsLoader(16));
        r0_2.Q(new PlayerIconsLoader(17));
        r0_2.Q(new PlayerIconsLoader(18));
        r0_2.Q(new PlayerIconsLoader(19));
        icProfileLight = r0_2.Q(new PlayerIconsLoader(20));
        icRomanticTv = r0_2.Q(new PlayerIconsLoader(23));
        r0_2.Q(new PlayerIconsLoader(24));
        icSearchLight = r0_2.Q(new PlayerIconsLoader(25));
        r0_2.Q(new PlayerIconsLoader(26));
        icSendLight = r0_2.Q(new PlayerIconsLoader(27));
        r0_2.Q(new PlayerIconsLoader(28));
        icSettingLight = r0_2.Q(new PlayerIconsLoader(29));
        icShowBold = r0_2.Q(new VolumeIconsLoader(0));
        icShowLight = r0_2.Q(new VolumeIconsLoader(1));
        icSplashLoading = r0_2.Q(new VolumeIconsLoader(3));
        r0_2.Q(new VolumeIconsLoader(23));
        icStarLight = r0_2.Q(new CategoryIconsLoader(4));
        r0_2.Q(new CategoryIconsLoader(15));
        r0_2.Q(new CategoryIconsLoader(26));
        icTelegram = r0_2.Q(new HeartIconsLoader(7));
        r0_2.Q(new HeartIconsLoader(18));
        r0_2.Q(new HeartIconsLoader(29));
        // NotificationIconsLoader(10) is the ic_ticket_bold drawable. Like index 8, it has no field.
        r0_2.Q(new NotificationIconsLoader(10));
        r0_2.Q(new PlayerIconsLoader(10));
        r0_2.Q(new PlayerIconsLoader(21));
        icTimeCircleLight = r0_2.Q(new VolumeIconsLoader(5));
        icTv = r0_2.Q(new VolumeIconsLoader(6));
        r0_2.Q(new VolumeIconsLoader(7));
        r0_2.Q(new VolumeIconsLoader(8));
        r0_2.Q(new VolumeIconsLoader(9));
        r0_2.Q(new VolumeIconsLoader(10));
        r0_2.Q(new VolumeIconsLoader(11));
        icVideoLight = r0_2.Q(new VolumeIconsLoader(13));
        r0_2.Q(new VolumeIconsLoader(14));
        r0_2.Q(new VolumeIconsLoader(15));
        r0_2.Q(new VolumeIconsLoader(17));
        r0_2.Q(new VolumeIconsLoader(18));
        r0_2.Q(new VolumeIconsLoader(19));
        icVolumeOffLight = r0_2.Q(new VolumeIconsLoader(20));
        r0_2.Q(new VolumeIconsLoader(21));
        r0_2.Q(new VolumeIconsLoader(22));
        r0_2.Q(new VolumeIconsLoader(24));
        r0_2.Q(new VolumeIconsLoader(25));
        logoFull = r0_2.Q(new VolumeIconsLoader(26));
        logoIcon = r0_2.Q(new VolumeIconsLoader(27));
        searchNotFoundDrawable = r0_2.Q(new VolumeIconsLoader(29));
    }

    // Names that screens use for some of the icons above. They follow the static block, which
    // assigns the fields they read.
    public static final m_2 sendIcon = icSendLight; // ic_send_light
    public static final m_2 muteIcon = icPlayerVolume; // ic_player_volume
    public static final m_2 unmuteIcon = icVolumeOffLight; // ic_volume_off_light
    public static final m_2 previousEpisodeIcon = icPlayerPrevious; // ic_player_previous
    public static final m_2 nextEpisodeIcon = icPlayerNext; // ic_player_next
    public static final m_2 saveIcon = icBookmarkLight; // ic_bookmark_light
    public static final m_2 savedIcon = icBookmarkBold; // ic_bookmark_bold
    public static final m_2 hidePasswordIcon = icHideLight; // ic_hide_light
    public static final m_2 showPasswordIcon = icShowLight; // ic_show_light
    public static final DrawableResource logo = ((e_2) logoFull.getValue()).resource; // logo_full
    public static final DrawableResource homeIcon = ((e_2) icHomeLight.getValue()).resource; // ic_home_light
    public static final DrawableResource discoveryIcon = ((e_2) icDiscoveryLight.getValue()).resource; // ic_discovery_light
    public static final DrawableResource searchIcon = ((e_2) icSearchLight.getValue()).resource; // ic_search_light
    public static final DrawableResource searchNotFound = ((e_2) searchNotFoundDrawable.getValue()).resource; // search_not_found
    public static final DrawableResource bookmarkIcon = ((e_2) icBookmarkLight.getValue()).resource; // ic_bookmark_light
    public static final DrawableResource notificationIcon = ((e_2) icNotificationLight.getValue()).resource; // ic_notification_light
}
