package io.element.android.x.merged

import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.pushproviders.api.PushData
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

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

    /** The push parser's work: the notification that the push gateway passed on in [message], for the session of [clientSecret]; null for another message. */
    fun parse(message: ByteArray, clientSecret: String): PushData? = runCatching {
        val notification = (json as DefaultJsonProvider)().parseToJsonElement(message.decodeToString()).jsonObject.getValue("notification").jsonObject
        val unread = notification["counts"]?.jsonObject?.get("unread")?.jsonPrimitive?.int
        PushData(notification.getValue("event_id").jsonPrimitive.content, notification["room_id"]?.jsonPrimitive?.content, unread, clientSecret)
    }.getOrNull()
}
