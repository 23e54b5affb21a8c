package io.element.android.x.merged

import com.google.android.material.shape.CornerTreatment

/** Material's `CornerTreatment` (how a shape's corner is drawn), which the optimised build merged under WorkManager's `ConfigurationKt` name. */
typealias ConfigurationKt = CornerTreatment
