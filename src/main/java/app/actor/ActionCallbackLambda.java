/*
 * Bundles many zero-argument click actions into one Function0 class: each instance holds an
 * integer variant and a target of type r3.a_2, and invoke uses the variant to choose which of the
 * target's methods b, c or d to call, and with what argument. Login, register, forgot-password and
 * watch-history screens are passed as their shared INSTANCE, while browse, notifications,
 * profile-editing and PlanInfo objects are built anew on every call. invoke always returns
 * Unit.INSTANCE.
 */
package app.actor;

import app.auth.screen.LoginScreen;
import app.auth.screen.RegisterScreen;
import app.auth.screen.ForgotPasswordScreen;

import app.history.ui.WatchHistoryScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.filter.BrowseScreen;

import app.notifications.NotificationsScreen;

import plan.PlanInfo;

import app.profile.EditProfileScreen;

public final class ActionCallbackLambda implements Function0 {

    /**
     * Values 0 to 28 have their own case labels; any other value, negatives included, takes the
     * default branch.
     */
    public final int variant;
    public final r3.a_2 callback;

    public ActionCallbackLambda(r3.a_2 screen, int variant) {
        this.variant = variant;
        this.callback = screen;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
                // Variants 0–2, 5–6, 9, 13–15, 18–19 and 21–25 all end in the same argument-free
                // call b(); only their labels differ.
                callback.b();
                break;
            case 3:
                callback.c(LoginScreen.INSTANCE);
                break;
            case 4:
                callback.c(RegisterScreen.INSTANCE);
                break;
            case 5:
            case 6:
                callback.b();
                break;
            case 7:
                callback.c(ForgotPasswordScreen.INSTANCE);
                break;
            case 8:
                // Only variants 8 and 10 use d() instead of c(), passing the register and login
                // screens.
                callback.d(RegisterScreen.INSTANCE);
                break;
            case 9:
                callback.b();
                break;
            case 10:
                callback.d(LoginScreen.INSTANCE);
                break;
            case 11:
                callback.c(LoginScreen.INSTANCE);
                break;
            case 12:
                // A new model is built on every click, with no filter; variant 16 does the same.
                callback.c(new BrowseScreen());
                break;
            case 13:
            case 14:
            case 15:
                callback.b();
                break;
            case 16:
                callback.c(new BrowseScreen());
                break;
            case 17:
                callback.c(WatchHistoryScreen.INSTANCE);
                break;
            case 18:
            case 19:
                callback.b();
                break;
            case 20:
                callback.c(LoginScreen.INSTANCE);
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                callback.b();
                break;
            case 26:
                // Variant 26 builds a PlanInfo from two fixed strings.
                callback.c(new PlanInfo("Nâng cấp Premium",
                        "Gói Premium với phim Full-HD, không quảng cáo, không giới hạn — sắp ra mắt."));
                break;
            case 27:
                callback.c(new NotificationsScreen());
                break;
            case 28:
                callback.c(new EditProfileScreen());
                break;
            default:
                // Reached by any value outside 0 to 28, e.g. 29 or -1, which builds a PlanInfo
                // from its own pair of fixed strings.
                callback.c(new PlanInfo("Tải xuống",
                        "Tải phim về máy xem offline — đang phát triển."));
                break;
        }
        return Unit.INSTANCE;
    }
}
