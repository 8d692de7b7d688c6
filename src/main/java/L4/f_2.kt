package L4

import app.resources.drawable.ComposeIconRegistry

/** The shrunk name of ComposeIconRegistry: its stored icons, lettered a, b, ... in declaration order. */
object f_2 {
    @JvmField val g: Lazy<*> = ComposeIconRegistry.icArrowRightLight // ic_arrow_right_light
    @JvmField val m: Lazy<*> = ComposeIconRegistry.icCloseSquareLight // ic_close_square_light
    @JvmField val o: Lazy<*> = ComposeIconRegistry.icDownloadLight // ic_download_light
    @JvmField val p: Lazy<*> = ComposeIconRegistry.icEditBold // ic_edit_bold
    @JvmField val t: Lazy<*> = ComposeIconRegistry.icHeartBold // ic_heart_bold
    @JvmField val y: Lazy<*> = ComposeIconRegistry.icInfoCircleBold // ic_info_circle_bold
    @JvmField val z: Lazy<*> = ComposeIconRegistry.icLockLight // ic_lock_light
    @JvmField val A: Lazy<*> = ComposeIconRegistry.icLogoutLight // ic_logout_light
    @JvmField val C: Lazy<*> = ComposeIconRegistry.icNotificationLight // ic_notification_light
    @JvmField val D: Lazy<*> = ComposeIconRegistry.icPlayBold // ic_play_bold
    @JvmField val V: Lazy<*> = ComposeIconRegistry.icProfileLight // ic_profile_light
    @JvmField val Y: Lazy<*> = ComposeIconRegistry.icSendLight // ic_send_light
    @JvmField val c0: Lazy<*> = ComposeIconRegistry.icSplashLoading // ic_splash_loading
    @JvmField val e0: Lazy<*> = ComposeIconRegistry.icTelegram // ic_telegram
    @JvmField val f0: Lazy<*> = ComposeIconRegistry.icTimeCircleLight // ic_time_circle_light
}
