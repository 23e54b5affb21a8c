package io.element.android.features.lockscreen.impl

class DefaultLockScreenEntryPoint

