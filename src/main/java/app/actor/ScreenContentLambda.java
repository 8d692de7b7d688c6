/*
 * Turns a captured object into composable content. The variant names the object's type, and invoke
 * casts target to that type and calls its Content method, or passes it to a top-level composable.
 * Flags for the call come from changedFlags OR-ed with 1 and passed through R.d_2.Z, never from
 * the changed argument. Variants 0 to 28 have fixed types; any other value treats target as a
 * SplashScreen.
 */
package app.actor;

import androidx.compose.runtime.Composer;

import app.auth.screen.LoginScreen;
import app.auth.screen.RegisterScreen;
import app.auth.screen.ForgotPasswordScreen;
import app.auth.screen.GuestRootScreen;

import com.valberen.mobile.api.dto.AnnouncementDto;

import components.ListItemsKt;

import app.detail.DownloadScreen;

import app.history.ui.WatchHistoryScreen;

import home.AnnouncementListContent;
import home.MovieComposablesKt;
import home.PillData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filter.BrowseScreen;

import moviedetail.CastRowContent;
import moviedetail.GenreRowContent;
import moviedetail.PosterContent;
import moviedetail.RatingContent;
import moviedetail.ReviewContent;
import moviedetail.SectionHeaderKt;
import moviedetail.TrailerContent;

import app.notifications.AnnouncementDetailScreen;
import app.notifications.NotificationsScreen;

import plan.PlanInfo;

import app.player.PlayerScreen;

import app.screens.PlayerContent;

import app.profile.ChangePasswordScreen;
import app.profile.EditProfileScreen;
import app.profile.ProfileScreen;

import app.movie.SplashScreen;

import app.privivio.PriviVioConfirmScreen;

public final class ScreenContentLambda implements Function2 {

    public final int variant;
    /**
     * Typed only as Object, so it must match the variant given with it; a mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    public final int changedFlags;

    public ScreenContentLambda(Object target, int changedBits, int variant) {
        this.variant = variant;
        this.target = target;
        this.changedFlags = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is cast once and shared by every branch.
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // E.g. captured 0 gives input 1 and captured 6 gives 7, so bit 0 is always set in what
        // R.d_2.Z receives.
        int bits = R.d_2.Z(changedFlags | 1);
        // The variant selects which content the captured target renders.
        switch (variant) {
            case 0:
                ((ActorDetailScreen) target).Content(c, bits);
                break;
            case 1:
                ((LoginScreen) target).Content(c, bits);
                break;
            case 2:
                ((ForgotPasswordScreen) target).Content(c, bits);
                break;
            // Variants 1 and 3 both render a LoginScreen and behave identically here.
            case 3:
                ((LoginScreen) target).Content(c, bits);
                break;
            case 4:
                ((RegisterScreen) target).Content(c, bits);
                break;
            case 5:
                ((GuestRootScreen) target).Content(c, bits);
                break;
            // Variants 6, 11, 17 and 21 call top-level functions with target as an argument: a
            // List, a PillData, a Modifier and an AnnouncementDto.
            case 6:
                // The raw List cast checks only that target is a List, not its element type.
                ListItemsKt.ItemList((List) target, c, bits);
                break;
            case 7:
                ((PlayerContent) target).Content(c, bits);
                break;
            case 8:
                ((PlanInfo) target).Content(c, bits);
                break;
            case 9:
                ((DownloadScreen) target).Content(c, bits);
                break;
            case 10:
                ((WatchHistoryScreen) target).Content(c, bits);
                break;
            case 11:
                MovieComposablesKt.showChip((PillData) target, c, bits);
                break;
            case 12:
                ((AnnouncementListContent) target).Content(c, bits);
                break;
            case 13:
                ((GenreRowContent) target).Content(c, bits);
                break;
            case 14:
                ((CastRowContent) target).Content(c, bits);
                break;
            case 15:
                ((RatingContent) target).Content(c, bits);
                break;
            case 16:
                ((ReviewContent) target).Content(c, bits);
                break;
            case 17:
                // Here the captured Modifier is the only argument besides the composer and flags.
                SectionHeaderKt.SectionHeader((androidx.compose.ui.Modifier) target, c, bits);
                break;
            case 18:
                ((PosterContent) target).Content(c, bits);
                break;
            case 19:
                ((TrailerContent) target).Content(c, bits);
                break;
            case 20:
                ((AnnouncementDetailScreen) target).Content(c, bits);
                break;
            case 21:
                ListItemsKt.AnnouncementItem((AnnouncementDto) target, c, bits);
                break;
            case 22:
                ((NotificationsScreen) target).Content(c, bits);
                break;
            case 23:
                ((PriviVioConfirmScreen) target).Content(c, bits);
                break;
            case 24:
                ((PlayerScreen) target).Content(c, bits);
                break;
            case 25:
                ((ChangePasswordScreen) target).Content(c, bits);
                break;
            case 26:
                ((EditProfileScreen) target).Content(c, bits);
                break;
            case 27:
                ((ProfileScreen) target).Content(c, bits);
                break;
            case 28:
                ((BrowseScreen) target).Content(c, bits);
                break;
            // Reached by 29, -1 or any other value outside 0 to 28.
            default:
                ((SplashScreen) target).Content(c, bits);
                break;
        }
        // Every branch falls through to this, so callers always get Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
