package com.valberen.mobile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun App() {
    Text("hello")
}
