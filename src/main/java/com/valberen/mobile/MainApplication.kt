package com.valberen.mobile

import android.app.Application

class MainApplication : Application()
