package io.element.android.libraries.push.impl.push

class DefaultMutableBatteryOptimizationStore
