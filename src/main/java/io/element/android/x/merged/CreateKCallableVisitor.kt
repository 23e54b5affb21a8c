package io.element.android.x.merged

/** App classes merged under kotlin-reflect's `CreateKCallableVisitor` name; [classId] tells them apart. */
class CreateKCallableVisitor(private val classId: Int, private val unused: Boolean) {
    /** The presenter's factory that the node factories read back. */
    @JvmField var container: Any? = null

    constructor(classId: Int, container: Any) : this(classId, false) {
        this.container = container
    }
}
