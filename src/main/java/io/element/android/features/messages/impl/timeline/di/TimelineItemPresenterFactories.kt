package io.element.android.features.messages.impl.timeline.di

class TimelineItemPresenterFactories
