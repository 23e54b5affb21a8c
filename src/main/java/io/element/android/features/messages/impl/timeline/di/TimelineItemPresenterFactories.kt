package io.element.android.features.messages.impl.timeline.di

import kotlin.reflect.KClass

/** The timeline's item presenter factories, keyed by the content class that each presents. */
class TimelineItemPresenterFactories(
    private val factories: Map<KClass<*>, Any>,
)
