package com.example

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/** Leaves the current screens for [screen], so that back does not return to them. */
fun Navigator.navigateTo(screen: Screen) = replaceAll(screen)
