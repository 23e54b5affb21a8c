package io.element.android.x.merged

/** App classes merged under kotlin-reflect's `CreateKCallableVisitor` name; [classId] tells them apart. */
class CreateKCallableVisitor(private val classId: Int, private val unused: Boolean) {
    /** The dependency that the classes holding one read back (the node factories' delegates). */
    @JvmField
    var container: Any? = null

    constructor(classId: Int, container: Any?) : this(classId, false) {
        this.container = container
    }
}
