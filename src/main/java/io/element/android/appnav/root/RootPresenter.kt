package io.element.android.appnav.root

import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.x.merged.zzaa

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class RootPresenter {
    constructor(first: Any, second: Any, third: Any, classId: Int)

    constructor(lockScreenConfig: LockScreenConfig, migration: zzaa?, buildMeta: BuildMeta, pinCodeManager: DefaultPinCodeManager, classId: Int)

    class MetroFactory
}
