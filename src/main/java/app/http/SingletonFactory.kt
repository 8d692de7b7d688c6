package app.http

import F6.o_2
import android.os.StatFs
import app.callback.ActionCallback
import app.config.AppSetupLambda
import app.holder.IntHolder
import app.network.ClientHolder
import app.shared.SharedValue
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
     * Each call builds a new value except kind 26, which returns a shared instance; kind 28 and
     * unknown kinds return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fileSystem = o_2.j
                val directory = o_2.k.e("coil3_disk_cache")
                var maxSize = 10485760L
                // 2% of the volume, kept between 10 MiB and 250 MiB; stays at 10 MiB if the volume can't be read.
                try {
                    val file = directory.f()
                    // StatFs needs an existing path, so the directory is created first; if that or
                    // StatFs fails, the 10 MiB default stays.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val stats = StatFs(absolutePath)
                    val blockCount = stats.blockCountLong
                    // A 64 GiB volume gives about 1.3 GiB, cut to 250 MiB; a 256 MiB volume gives
                    // about 5 MiB, raised to 10 MiB.
                    maxSize = (0.02 * (stats.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                return DiskCache(maxSize, fileSystem, directory)
            }
            1 -> return HttpClient(OkHttp, AppSetupLambda(7))
            // Kinds 2 and 3, 7 and 8, 9 and 25, 14 and 22, 15 and 17, and 6, 18 and 21 are built
            // the same way, each call still getting a fresh instance.
            2 -> return d_2(o0_2.a, 0)
            3 -> return d_2(o0_2.a, 0)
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
            26 -> return SharedValue.INSTANCE
            27 -> {
                // Built with no arguments, unlike kind 1, which uses the OkHttp engine and
                // AppSetupLambda(7).
                val client = HttpClient()
                return ClientHolder(client)
            }
            28 -> {
            }
            else -> {
                // Reading the field makes sure IntHolder's static initializer has run.
                IntHolder.value
            }
        }
        return Unit
    }
}
