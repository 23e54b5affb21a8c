// Stand-in for Timber (a logging library that is not served here): the members the app calls.
// Messages go to android.util.Log and to every tree that the app plants.
package timber.log

import android.util.Log

class Timber private constructor() {
    abstract class Tree {
        private val explicitTag = ThreadLocal<String>()

        fun v(message: String) = prepareLog(Log.VERBOSE, message, null)
        fun d(message: String) = prepareLog(Log.DEBUG, message, null)
        fun i(message: String) = prepareLog(Log.INFO, message, null)
        fun w(message: String) = prepareLog(Log.WARN, message, null)
        fun e(t: Throwable) = prepareLog(Log.ERROR, Log.getStackTraceString(t), t)

        internal fun tagged(tag: String): Tree = apply { explicitTag.set(tag) }

        private fun prepareLog(priority: Int, message: String, t: Throwable?) {
            val tag = explicitTag.get()
            explicitTag.remove()
            log(priority, tag, message, t)
        }

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    companion object Forest : Tree() {
        private val trees = mutableListOf<Tree>()

        @JvmStatic
        fun plant(tree: Tree) {
            synchronized(trees) { trees += tree }
        }

        @JvmStatic
        fun tag(tag: String): Tree = tagged(tag)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "App", message)
            synchronized(trees) { trees.toList() }.forEach { it.log(priority, tag, message, t) }
        }
    }
}
