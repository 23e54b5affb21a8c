package io.element.android.x.merged

/** App classes merged under kotlin-reflect's `CreateKCallableVisitor` name; [classId] tells them apart. */
class CreateKCallableVisitor(private val classId: Int, private val unused: Boolean) {
    /** The factory that a node factory reads back, where this wraps one. */
    @JvmField var container: Any? = null

    constructor(classId: Int, container: Any?) : this(classId, false) {
        this.container = container
    }

    private var json: Any? = null

    /** The push parser, which reads push payloads with [json]. */
    constructor(json: Any?) : this(0, false) {
        this.json = json
    }
}
