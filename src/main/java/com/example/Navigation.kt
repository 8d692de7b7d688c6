package com.example

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

/** Voyager's Navigator, under the names the splash uses. */
typealias ClickCallback = Navigator

val LocalClickCallback: ProvidableCompositionLocal<Navigator?> = LocalNavigator

val ProvidableCompositionLocal<Navigator?>.currentOrThrow: Navigator
    @Composable get() = current ?: error("No navigator in this composition")

/** Leaves the current screens for [screen], so that back does not return to them. */
fun Navigator.navigateTo(screen: Screen) = replaceAll(screen)
