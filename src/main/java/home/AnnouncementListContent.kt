package home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import app.api.ApiService
import cafe.adriel.voyager.core.screen.Screen
import com.valberen.mobile.api.dto.AnnouncementDto
import components.AnnouncementItem
import org.koin.compose.koinInject

/** The announcements alone, newest first (the server's first page); a failed load shows none. */
class AnnouncementListContent : Screen {
    @Composable
    override fun Content() {
        val api = koinInject<ApiService>()
        val announcements by produceState(emptyList<AnnouncementDto>()) {
            value = runCatching { api.getAnnouncements(1, 20, null).data }.getOrNull().orEmpty()
        }
        LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
            items(announcements) { AnnouncementItem(it) }
        }
    }
}
