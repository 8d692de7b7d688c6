package com.valberen.mobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun starts() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
