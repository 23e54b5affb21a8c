// Stand-in for AndroidX WorkManager's WorkManagerImpl, the concrete WorkManager that
// WorkManager.getInstance gives: here the stand-in's WorkManager itself.
package androidx.work.impl

typealias WorkManagerImpl = androidx.work.WorkManager
