package com.valberen.mobile

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.PairPinStore

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePairIntent(intent)
        setContent { App() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored Intent makes later getIntent() calls see this deep link rather than
        // the one the activity was launched with.
        setIntent(intent)
        handlePairIntent(intent)
    }

    /**
     * Nếu Intent là deep-link dán mã ghép, tự trích deviceId và lưu PIN.
     * Dùng chung cho onCreate (app cold start) và onNewIntent (app đã mở).
     */
    private fun handlePairIntent(intent: Intent?) {
        val data = intent?.data ?: return
        // Matches either host "pair" or a path ending in "/pair"; trailing slashes are trimmed
        // first so ".../pair/" also counts.
        val isPair = data.host == "pair" || data.path?.trimEnd('/')?.endsWith("/pair") == true
        if (!isPair) return
        // "deviceId" wins over "code" when both are present.
        val deviceId = data.getQueryParameter("deviceId") ?: data.getQueryParameter("code")
        // Chuẩn hoá mã: viết hoa, bỏ dấu '-'.
        if (!deviceId.isNullOrBlank()) {
            // For example " ab-12-cd " becomes "AB12CD".
            PairPinStore.pendingCode.value = deviceId.trim().uppercase().replace("-", "")
        }
    }
}
