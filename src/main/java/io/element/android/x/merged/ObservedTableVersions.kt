package io.element.android.x.merged

/** App classes merged under Room's `ObservedTableVersions` name; a node factory reads the factory it wraps from [versions]. */
class ObservedTableVersions(@JvmField val versions: Any?) {
    private var elementClassicConnection: Any? = null
    private var sessionStore: Any? = null

    /** The classic login flow's dependency: the classic app's connection and the session store. */
    constructor(elementClassicConnection: Any?, sessionStore: Any?) : this(null) {
        this.elementClassicConnection = elementClassicConnection
        this.sessionStore = sessionStore
    }
}
