// Stand-in for Material Components' CornerTreatment (how a shape's corner is drawn), which the
// optimised build merged under WorkManager's `ConfigurationKt` name; Material is not served here.
package androidx.work

open class ConfigurationKt
