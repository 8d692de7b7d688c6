package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import app.api.ApiService
import cafe.adriel.voyager.core.screen.Screen
import com.valberen.mobile.api.dto.AnnouncementDto
import components.ItemList
import org.koin.compose.koinInject

/** The announcements alone, newest first (the server's first page); a failed load shows none. */
class AnnouncementListContent : Screen {
    @Composable
    override fun Content() {
        val api = koinInject<ApiService>()
        val announcements by produceState(emptyList<AnnouncementDto>()) {
            value = runCatching { api.getAnnouncements(1, 20, null).data }.getOrNull().orEmpty()
        }
        ItemList(announcements)
    }
}
