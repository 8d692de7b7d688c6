/*
 * Returns a freshly constructed object chosen by the integer kind whenever this ActionCallback is
 * invoked. Kind 1 yields a Ktor HttpClient on the OkHttp engine. Kinds 2 through 25 wrap either
 * o0_2.a or a DTO's serializer() in d_2, always with 0 as the second argument.
 */
package app.http

import app.callback.ActionCallback
import app.config.AppSetupLambda
import com.valberen.mobile.api.dto.AnnouncementDto
import com.valberen.mobile.api.dto.AutocompleteSuggestionDto
import com.valberen.mobile.api.dto.CategoryDto
import com.valberen.mobile.api.dto.CommentDto
import com.valberen.mobile.api.dto.CountryDto
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.EpisodeSourceDto
import com.valberen.mobile.api.dto.FavoriteDto
import com.valberen.mobile.api.dto.HomepageSectionDto
import com.valberen.mobile.api.dto.InterestDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.NotificationDto
import com.valberen.mobile.api.dto.PersonDto
import com.valberen.mobile.api.dto.SeasonDto
import com.valberen.mobile.api.dto.SubtitleDto
import com.valberen.mobile.api.dto.WatchHistoryDto
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import j6.d_2
import j6.o0_2

/**
 * Creates lazily built values; [kind] selects which one.
 */
class SingletonFactory(@JvmField val kind: Int) : ActionCallback {

    /**
     * Each call builds a new value; kind 28 and unknown kinds return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            // The client builder block hands all configuration to AppSetupLambda with kind 7,
            // invoked on the OkHttp config receiver.
            1 -> return HttpClient(OkHttp) { AppSetupLambda(7).invoke(this) }
            // Kinds 2 and 3 build identical values, as do 7 and 8, 6, 18 and 21, 14 and 22, 15 and
            // 17, and 9 and 25, so editing one branch leaves its twins unchanged.
            2 -> return d_2(o0_2.a, 0)
            3 -> return d_2(o0_2.a, 0)
            // From here to kind 25 the branches differ only in which DTO serializer is passed.
            4 -> return d_2(AnnouncementDto.serializer(), 0)
            5 -> return d_2(AutocompleteSuggestionDto.serializer(), 0)
            6 -> return d_2(CategoryDto.serializer(), 0)
            7 -> return d_2(CommentDto.serializer(), 0)
            8 -> return d_2(CommentDto.serializer(), 0)
            9 -> return d_2(WatchHistoryDto.serializer(), 0)
            10 -> return d_2(CountryDto.serializer(), 0)
            11 -> return d_2(EpisodeSourceDto.serializer(), 0)
            12 -> return d_2(SubtitleDto.serializer(), 0)
            13 -> return d_2(FavoriteDto.serializer(), 0)
            14 -> return d_2(MovieDto.serializer(), 0)
            15 -> return d_2(InterestDto.serializer(), 0)
            16 -> return d_2(HomepageSectionDto.serializer(), 0)
            17 -> return d_2(InterestDto.serializer(), 0)
            18 -> return d_2(CategoryDto.serializer(), 0)
            19 -> return d_2(EpisodeDto.serializer(), 0)
            20 -> return d_2(PersonDto.serializer(), 0)
            21 -> return d_2(CategoryDto.serializer(), 0)
            22 -> return d_2(MovieDto.serializer(), 0)
            23 -> return d_2(NotificationDto.serializer(), 0)
            24 -> return d_2(SeasonDto.serializer(), 0)
            25 -> return d_2(WatchHistoryDto.serializer(), 0)
            // Kind 28 has an empty branch, so it reaches the same Unit return as unlisted kinds
            // such as 0, 26 or 27.
            28 -> {
            }
            else -> {
            }
        }
        return Unit
    }
}
