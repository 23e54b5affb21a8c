package io.element.android.x.merged

/** App classes merged under kotlin-reflect's `CreateKCallableVisitor` name; [classId] tells them apart. */
class CreateKCallableVisitor(private val classId: Int, private val unused: Boolean)
