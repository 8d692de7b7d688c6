package app.resources.drawable;

import resources.ResourceItems;

import sequences.SequenceUtils;

import home.MovieComposablesKt;

import theme.ThemeDimensions;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.plugins.logging.LoggerJvmKt;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import k5.B_2;

import org.koin.compose.KoinApplicationKt;
import org.koin.viewmodel.BundleExtKt;

import app.ui.util.ActionCallback;

import share.ShareViewModel;

import context.AppContext;

import provider.ServiceProvider;

import extension.ServiceExtension;

/**
 * Builds one value for a fixed index each time it is invoked. The index is set in the constructor
 * and never changes, so an instance always yields the same kind of result.
 */
public final class LazyServiceFactory implements ActionCallback {
    public final int index;

    public LazyServiceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // ComposeIconRegistry relies on indices 0 to 10, for example 2 for icNotificationLight and
        // 9 for icPlayerBackward. Renumbering a case changes which icon those fields get, with no
        // error.
        switch (this.index) {
            // The key suffix and the file name must name the same drawable:
            // "drawable:ic_more_square_light" pairs with ".../drawable/ic_more_square_light.xml".
            case 0:
                return new ShareViewModel("drawable:ic_more_square_light", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_more_square_light.xml"));
            case 1:
                return new ShareViewModel("drawable:ic_notification_bold", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_notification_bold.xml"));
            case 2:
                return new ShareViewModel("drawable:ic_notification_light", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_notification_light.xml"));
            case 3:
                return new ShareViewModel("drawable:ic_password_bold", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_password_bold.xml"));
            case 4:
                return new ShareViewModel("drawable:ic_password_light", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_password_light.xml"));
            case 5:
                return new ShareViewModel("drawable:ic_play_bold", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_play_bold.xml"));
            case 6:
                return new ShareViewModel("drawable:ic_play_light", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_play_light.xml"));
            case 7:
                return new ShareViewModel("drawable:ic_player_back", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_player_back.xml"));
            case 8:
                return new ShareViewModel("drawable:ic_arrow_left_bold", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_arrow_left_bold.xml"));
            case 9:
                return new ShareViewModel("drawable:ic_player_backward", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_player_backward.xml"));
            case 10:
                return new ShareViewModel("drawable:ic_ticket_bold", ResourceItems.ofPath("composeResources/com.valberen.mobile.resources/drawable/ic_ticket_bold.xml"));
            // Any failure while creating the provider or its iterator is rethrown as
            // ServiceConfigurationError with the original as cause. The context is built from a
            // one-element list.
            case 11: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceProvider()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return AppContext.fromServices(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
            }
            // The array is empty, so the context is always built from an empty list. The catch
            // only covers creating the iterator.
            case 12: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceExtension[0]).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                return AppContext.fromServices(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
            }
            case 13:
                return KoinApplicationKt.a();
            case 14:
                return KoinApplicationKt.c();
            case 15: {
                // the value read here is not used
                float itemSize = MovieComposablesKt.itemSize;
                return B_2.a;
            }
            case 16: {
                // the value read here is not used
                float spacing = ThemeDimensions.spacing;
                return Boolean.FALSE;
            }
            case 17:
                return BundleExtKt.a();
            case 18:
                return Boolean.FALSE;
            case 19:
                return ClientUpgradeContent.a();
            case 20:
                return HttpRequestBuilder.a();
            case 21:
                return HttpClientConfig.d();
            case 22:
                return OkHttpEngine.f();
            case 23:
                return ClientPluginBuilder.a();
            case 24:
                return ClientPluginInstance.a();
            case 25:
                return CreatePluginUtilsKt.a();
            case 26:
                return HttpCacheEntryKt.a();
            case 27:
                return AcceptAllCookiesStorage.e();
            case 28:
                return LoggerJvmKt.a();
            // Every index outside 0 to 28, negative ones included, falls through to here instead
            // of failing.
            default:
                return FormDslKt.b();
        }
    }
}
