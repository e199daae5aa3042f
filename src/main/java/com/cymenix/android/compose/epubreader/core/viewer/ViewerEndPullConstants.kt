package com.cymenix.android.compose.epubreader.core.viewer
