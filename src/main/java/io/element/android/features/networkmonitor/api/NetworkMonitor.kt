package io.element.android.features.networkmonitor.api

interface NetworkMonitor

