package io.element.android.features.preferences.impl.about

class AboutPresenter(private val classId: Int)
