package io.element.android.features.preferences.impl.about

/** The About screen's presenter (the optimiser's class id 0): the legal pages that it links to. */
class AboutPresenter(private val classId: Int) {
    fun present() = AboutState(listOf(`ElementLegal$Copyright`.INSTANCE, `ElementLegal$AcceptableUsePolicy`.INSTANCE, `ElementLegal$PrivacyPolicy`.INSTANCE))
}
