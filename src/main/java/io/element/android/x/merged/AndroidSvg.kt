package io.element.android.x.merged

/** App classes merged under coil's `AndroidSvg` name, holding two dependencies; [classId] tells them apart. */
class AndroidSvg(private val classId: Int, @JvmField val svg: Any?, @JvmField val renderOptions: Any?)
