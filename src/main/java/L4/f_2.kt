package L4

import app.resources.drawable.ComposeIconRegistry
import k5.m_2

/** The shrunk name of ComposeIconRegistry: its stored icons, lettered a, b, ... in declaration order. */
object f_2 {
    @JvmField val g: m_2 = ComposeIconRegistry.icArrowRightLight // ic_arrow_right_light
    @JvmField val m: m_2 = ComposeIconRegistry.icCloseSquareLight // ic_close_square_light
    @JvmField val o: m_2 = ComposeIconRegistry.icDownloadLight // ic_download_light
    @JvmField val p: m_2 = ComposeIconRegistry.icEditBold // ic_edit_bold
    @JvmField val t: m_2 = ComposeIconRegistry.icHeartBold // ic_heart_bold
    @JvmField val y: m_2 = ComposeIconRegistry.icInfoCircleBold // ic_info_circle_bold
    @JvmField val z: m_2 = ComposeIconRegistry.icLockLight // ic_lock_light
    @JvmField val A: m_2 = ComposeIconRegistry.icLogoutLight // ic_logout_light
    @JvmField val C: m_2 = ComposeIconRegistry.icNotificationLight // ic_notification_light
    @JvmField val D: m_2 = ComposeIconRegistry.icPlayBold // ic_play_bold
    @JvmField val V: m_2 = ComposeIconRegistry.icProfileLight // ic_profile_light
    @JvmField val Y: m_2 = ComposeIconRegistry.icSendLight // ic_send_light
    @JvmField val c0: m_2 = ComposeIconRegistry.icSplashLoading // ic_splash_loading
    @JvmField val e0: m_2 = ComposeIconRegistry.icTelegram // ic_telegram
    @JvmField val f0: m_2 = ComposeIconRegistry.icTimeCircleLight // ic_time_circle_light
}
