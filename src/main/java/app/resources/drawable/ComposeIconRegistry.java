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
    public static final m_2 playerIcon12 = r0_2.Q(new VolumeIconsLoader(12));
    public static final m_2 categoryIcon8 = r0_2.Q(new CategoryIconsLoader(8));
    public static final m_2 categoryIcon20 = r0_2.Q(new CategoryIconsLoader(20));
    public static final m_2 heartIcon2 = r0_2.Q(new HeartIconsLoader(2));
    /**
     * Each field declared without an initializer must be assigned exactly once in the static block
     * below. A new final field with no assignment there fails to compile.
     */
    public static final m_2 heartIcon26;
    public static final m_2 volumeIcon9;
    public static final m_2 playerIcon4;
    public static final m_2 playerIcon28;
    public static final m_2 categoryIcon0;
    public static final m_2 categoryIcon10;
    public static final m_2 categoryIcon11;
    public static final m_2 categoryIcon12;
    public static final m_2 categoryIcon14;
    public static final m_2 categoryIcon19;
    public static final m_2 categoryIcon22;
    public static final m_2 categoryIcon23;
    public static final m_2 categoryIcon25;
    public static final m_2 categoryIcon27;
    public static final m_2 heartIcon1;
    public static final m_2 heartIcon3;
    public static final m_2 heartIcon4;
    public static final m_2 heartIcon5;
    public static final m_2 heartIcon6;
    public static final m_2 heartIcon9;
    public static final m_2 heartIcon12;
    public static final m_2 heartIcon17;
    public static final m_2 heartIcon22;
    public static final m_2 heartIcon27;
    public static final m_2 icNotificationLight;
    public static final m_2 icPlayBold;
    public static final m_2 icPlayerBack;
    public static final m_2 icPlayerBackward;
    public static final m_2 volumeIcon0;
    public static final m_2 volumeIcon1;
    public static final m_2 volumeIcon2;
    public static final m_2 volumeIcon3;
    public static final m_2 volumeIcon4;
    public static final m_2 volumeIcon5;
    public static final m_2 volumeIcon6;
    public static final m_2 volumeIcon7;
    public static final m_2 volumeIcon8;
    public static final m_2 volumeIcon11;
    public static final m_2 volumeIcon12;
    public static final m_2 volumeIcon13;
    public static final m_2 volumeIcon14;
    public static final m_2 volumeIcon15;
    public static final m_2 volumeIcon16;
    public static final m_2 volumeIcon20;
    public static final m_2 volumeIcon23;
    public static final m_2 volumeIcon25;
    public static final m_2 volumeIcon27;
    public static final m_2 volumeIcon29;
    public static final m_2 playerIcon0;
    public static final m_2 playerIcon1;
    public static final m_2 playerIcon3;
    public static final m_2 categoryIcon4;
    public static final m_2 heartIcon7;
    public static final m_2 playerIcon5;
    public static final m_2 playerIcon6;
    public static final m_2 playerIcon13;
    public static final m_2 playerIcon20;
    public static final m_2 playerIcon26;
    public static final m_2 playerIcon27;
    public static final m_2 playerIcon29;

    // lazies that are not stored are created and dropped
    static {
        // If an exception escapes any call in this block, the class fails to initialize. The first
        // access gets ExceptionInInitializerError and later ones NoClassDefFoundError, so none of
        // the fields can be reached.
        r0_2.Q(new HeartIconsLoader(14));
        // Each field name carries its loader's index, for example heartIcon26 comes from
        // HeartIconsLoader(26). Keep the two numbers equal when editing, because the field type
        // does not show which loader it wraps.
        // Exception: playerIconN wraps VolumeIconsLoader(N) and volumeIconN PlayerIconsLoader(N), which
        // puts all 131 lazies in the drawables' alphabetical order, as generated code has them.
        heartIcon26 = r0_2.Q(new HeartIconsLoader(26));
        // Index 8 of LazyServiceFactory is the ic_arrow_left_bold drawable. No field here keeps
        // its result.
        r0_2.Q(new LazyServiceFactory(8));
        volumeIcon9 = r0_2.Q(new PlayerIconsLoader(9));
        r0_2.Q(new PlayerIconsLoader(22));
        playerIcon4 = r0_2.Q(new VolumeIconsLoader(4));
        r0_2.Q(new VolumeIconsLoader(2));
        r0_2.Q(new VolumeIconsLoader(16));
        playerIcon28 = r0_2.Q(new VolumeIconsLoader(28));
        categoryIcon0 = r0_2.Q(new CategoryIconsLoader(0));
        r0_2.Q(new CategoryIconsLoader(1));
        r0_2.Q(new CategoryIconsLoader(2));
        r0_2.Q(new CategoryIconsLoader(3));
        r0_2.Q(new CategoryIconsLoader(5));
        r0_2.Q(new CategoryIconsLoader(6));
        r0_2.Q(new CategoryIconsLoader(7));
        r0_2.Q(new CategoryIconsLoader(9));
        categoryIcon10 = r0_2.Q(new CategoryIconsLoader(10));
        categoryIcon11 = r0_2.Q(new CategoryIconsLoader(11));
        categoryIcon12 = r0_2.Q(new CategoryIconsLoader(12));
        r0_2.Q(new CategoryIconsLoader(13));
        categoryIcon14 = r0_2.Q(new CategoryIconsLoader(14));
        r0_2.Q(new CategoryIconsLoader(16));
        r0_2.Q(new CategoryIconsLoader(17));
        r0_2.Q(new CategoryIconsLoader(18));
        categoryIcon19 = r0_2.Q(new CategoryIconsLoader(19));
        r0_2.Q(new CategoryIconsLoader(21));
        categoryIcon22 = r0_2.Q(new CategoryIconsLoader(22));
        categoryIcon23 = r0_2.Q(new CategoryIconsLoader(23));
        r0_2.Q(new CategoryIconsLoader(24));
        categoryIcon25 = r0_2.Q(new CategoryIconsLoader(25));
        categoryIcon27 = r0_2.Q(new CategoryIconsLoader(27));
        r0_2.Q(new CategoryIconsLoader(28));
        r0_2.Q(new CategoryIconsLoader(29));
        r0_2.Q(new HeartIconsLoader(0));
        heartIcon1 = r0_2.Q(new HeartIconsLoader(1));
        heartIcon3 = r0_2.Q(new HeartIconsLoader(3));
        heartIcon4 = r0_2.Q(new HeartIconsLoader(4));
        heartIcon5 = r0_2.Q(new HeartIconsLoader(5));
        heartIcon6 = r0_2.Q(new HeartIconsLoader(6));
        r0_2.Q(new HeartIconsLoader(8));
        heartIcon9 = r0_2.Q(new HeartIconsLoader(9));
        r0_2.Q(new HeartIconsLoader(10));
        r0_2.Q(new HeartIconsLoader(11));
        heartIcon12 = r0_2.Q(new HeartIconsLoader(12));
        r0_2.Q(new HeartIconsLoader(13));
        r0_2.Q(new HeartIconsLoader(15));
        r0_2.Q(new HeartIconsLoader(16));
        heartIcon17 = r0_2.Q(new HeartIconsLoader(17));
        r0_2.Q(new HeartIconsLoader(19));
        r0_2.Q(new HeartIconsLoader(20));
        r0_2.Q(new HeartIconsLoader(21));
        heartIcon22 = r0_2.Q(new HeartIconsLoader(22));
        r0_2.Q(new HeartIconsLoader(23));
        r0_2.Q(new HeartIconsLoader(24));
        r0_2.Q(new HeartIconsLoader(25));
        heartIcon27 = r0_2.Q(new HeartIconsLoader(27));
        r0_2.Q(new HeartIconsLoader(28));
        // These LazyServiceFactory indices map to drawables through its switch: 2 is
        // ic_notification_light, 5 ic_play_bold, 7 ic_player_back and 9 ic_player_backward.
        r0_2.Q(new LazyServiceFactory(0));
        r0_2.Q(new LazyServiceFactory(1));
        icNotificationLight = r0_2.Q(new LazyServiceFactory(2));
        r0_2.Q(new LazyServiceFactory(3));
        r0_2.Q(new LazyServiceFactory(4));
        icPlayBold = r0_2.Q(new LazyServiceFactory(5));
        r0_2.Q(new LazyServiceFactory(6));
        icPlayerBack = r0_2.Q(new LazyServiceFactory(7));
        icPlayerBackward = r0_2.Q(new LazyServiceFactory(9));
        // volumeIcon9 is assigned near the top of the block rather than in this run. Index 10 is
        // created only further down and is not stored.
        volumeIcon0 = r0_2.Q(new PlayerIconsLoader(0));
        volumeIcon1 = r0_2.Q(new PlayerIconsLoader(1));
        volumeIcon2 = r0_2.Q(new PlayerIconsLoader(2));
        volumeIcon3 = r0_2.Q(new PlayerIconsLoader(3));
        volumeIcon4 = r0_2.Q(new PlayerIconsLoader(4));
        volumeIcon5 = r0_2.Q(new PlayerIconsLoader(5));
        volumeIcon6 = r0_2.Q(new PlayerIconsLoader(6));
        volumeIcon7 = r0_2.Q(new PlayerIconsLoader(7));
        volumeIcon8 = r0_2.Q(new PlayerIconsLoader(8));
        volumeIcon11 = r0_2.Q(new PlayerIconsLoader(11));
        volumeIcon12 = r0_2.Q(new PlayerIconsLoader(12));
        volumeIcon13 = r0_2.Q(new PlayerIconsLoader(13));
        volumeIcon14 = r0_2.Q(new PlayerIconsLoader(14));
        volumeIcon15 = r0_2.Q(new PlayerIconsLoader(15));
        volumeIcon16 = r0_2.Q(new PlayerIconsLoader(16));
        r0_2.Q(new PlayerIconsLoader(17));
        r0_2.Q(new PlayerIconsLoader(18));
        r0_2.Q(new PlayerIconsLoader(19));
        volumeIcon20 = r0_2.Q(new PlayerIconsLoader(20));
        volumeIcon23 = r0_2.Q(new PlayerIconsLoader(23));
        r0_2.Q(new PlayerIconsLoader(24));
        volumeIcon25 = r0_2.Q(new PlayerIconsLoader(25));
        r0_2.Q(new PlayerIconsLoader(26));
        volumeIcon27 = r0_2.Q(new PlayerIconsLoader(27));
        r0_2.Q(new PlayerIconsLoader(28));
        volumeIcon29 = r0_2.Q(new PlayerIconsLoader(29));
        playerIcon0 = r0_2.Q(new VolumeIconsLoader(0));
        playerIcon1 = r0_2.Q(new VolumeIconsLoader(1));
        playerIcon3 = r0_2.Q(new VolumeIconsLoader(3));
        r0_2.Q(new VolumeIconsLoader(23));
        categoryIcon4 = r0_2.Q(new CategoryIconsLoader(4));
        r0_2.Q(new CategoryIconsLoader(15));
        r0_2.Q(new CategoryIconsLoader(26));
        heartIcon7 = r0_2.Q(new HeartIconsLoader(7));
        r0_2.Q(new HeartIconsLoader(18));
        r0_2.Q(new HeartIconsLoader(29));
        // LazyServiceFactory(10) is the ic_ticket_bold drawable. Like index 8, it has no field.
        r0_2.Q(new LazyServiceFactory(10));
        r0_2.Q(new PlayerIconsLoader(10));
        r0_2.Q(new PlayerIconsLoader(21));
        playerIcon5 = r0_2.Q(new VolumeIconsLoader(5));
        playerIcon6 = r0_2.Q(new VolumeIconsLoader(6));
        r0_2.Q(new VolumeIconsLoader(7));
        r0_2.Q(new VolumeIconsLoader(8));
        r0_2.Q(new VolumeIconsLoader(9));
        r0_2.Q(new VolumeIconsLoader(10));
        r0_2.Q(new VolumeIconsLoader(11));
        playerIcon13 = r0_2.Q(new VolumeIconsLoader(13));
        r0_2.Q(new VolumeIconsLoader(14));
        r0_2.Q(new VolumeIconsLoader(15));
        r0_2.Q(new VolumeIconsLoader(17));
        r0_2.Q(new VolumeIconsLoader(18));
        r0_2.Q(new VolumeIconsLoader(19));
        playerIcon20 = r0_2.Q(new VolumeIconsLoader(20));
        r0_2.Q(new VolumeIconsLoader(21));
        r0_2.Q(new VolumeIconsLoader(22));
        r0_2.Q(new VolumeIconsLoader(24));
        r0_2.Q(new VolumeIconsLoader(25));
        playerIcon26 = r0_2.Q(new VolumeIconsLoader(26));
        playerIcon27 = r0_2.Q(new VolumeIconsLoader(27));
        playerIcon29 = r0_2.Q(new VolumeIconsLoader(29));
    }

    // Names that screens use for some of the icons above. They follow the static block, which
    // assigns the fields they read.
    public static final m_2 lazyResourceUpperY = volumeIcon27; // ic_send_light
    public static final m_2 muteIcon = volumeIcon16; // ic_player_volume
    public static final m_2 unmuteIcon = playerIcon20; // ic_volume_off_light
    public static final m_2 previousEpisodeIcon = volumeIcon12; // ic_player_previous
    public static final m_2 nextEpisodeIcon = volumeIcon8; // ic_player_next
    public static final m_2 saveIcon = categoryIcon0; // ic_bookmark_light
    public static final m_2 savedIcon = playerIcon28; // ic_bookmark_bold
    public static final m_2 hidePasswordIcon = heartIcon6; // ic_hide_light
    public static final m_2 showPasswordIcon = playerIcon1; // ic_show_light
    public static final DrawableResource logo = ((e_2) playerIcon26.getValue()).resource; // logo_full
    public static final DrawableResource homeIcon = ((e_2) heartIcon9.getValue()).resource; // ic_home_light
    public static final DrawableResource discoveryIcon = ((e_2) categoryIcon19.getValue()).resource; // ic_discovery_light
    public static final DrawableResource searchIcon = ((e_2) volumeIcon25.getValue()).resource; // ic_search_light
    public static final DrawableResource searchNotFound = ((e_2) playerIcon29.getValue()).resource; // search_not_found
    public static final DrawableResource bookmarkIcon = ((e_2) categoryIcon0.getValue()).resource; // ic_bookmark_light
    public static final DrawableResource notificationIcon = ((e_2) icNotificationLight.getValue()).resource; // ic_notification_light
}
