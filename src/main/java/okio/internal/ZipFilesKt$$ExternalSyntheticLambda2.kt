/*
 * One function object whose classId, fixed at construction, picks which of many unrelated bodies
 * runs. The bodies cover zip entry filtering and path mapping, UTC offset format building,
 * serializer lookup, JSON descriptor building, tag list walking, resource and XML node handling,
 * map camera and offline region setup, and Compose animation and semantics settings. Each body
 * casts its input to the type it expects, so passing the wrong type throws ClassCastException.
 */
package okio.internal

import androidx.camera.camera2.pipe.`CameraId$$ExternalSyntheticOutline0`
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import kotlin.ranges.RangesKt
import kotlin.reflect.KClass
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlinx.datetime.`UtcOffsetJvmKt$$ExternalSyntheticLambda0`
import kotlinx.datetime.format.UtcOffsetFormat
import kotlinx.datetime.internal.format.parser.ParseError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.internal.StringOpsKt
import okhttp3.internal.LinkedTags
import okhttp3.internal.connection.RouteDatabase
import okio.Okio__JvmOkioKt
import okio.Options
import okio.Path
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.vector.xmldom.ElementImpl
import org.maplibre.compose.expressions.ast.DpLiteral
import org.maplibre.compose.location.Location
import org.maplibre.compose.util.ClickResult
import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.nativeffi.camera.BoundsConstraint
import org.maplibre.nativeffi.runtime.OfflineOperationHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.nativeffi.runtime.`RuntimeHandle$startOfflineRegions$1`
import org.symevik.android.connector.internal.InternalPushServiceConnection
import org.w3c.dom.Node

// Shared function class; classId selects which body runs.
class `ZipFilesKt$$ExternalSyntheticLambda2`(
    val classId: Int,
) : Function1<Any?, Any?> {

  // The location is not kept.
  constructor(location: Location, classId: Int) : this(classId)

  /**
   * Any classId not matched below, including negative ones or ones above 28, falls to the else
   * branch.
   */
  override fun invoke(input: Any?): Any? {
    // result is returned only by cases 17 and 18, and resultOrNull is null except when case 5
    // assigns it.
    val result = ClickResult.Consume
    var resultOrNull: Any? = null
    val unit = Unit
    when (classId) {
      0 -> {
        input as ZipEntry
        // Every zip entry is accepted; the cast only checks the type.
        return true
      }
      // The builder calls run in order, adding hours, a ':' character and minutes of hour, then an
      // optional section filled by another function object, so the order of the calls is the order
      // of the format.
      1 -> {
        val builder = input as UtcOffsetFormat.Builder
        UtcOffsetFormat.Builder.`offsetHours$default`(builder)
        InternalPushServiceConnection.Event.Message.char_(builder, ':')
        UtcOffsetFormat.Builder.`offsetMinutesOfHour$default`(builder)
        InternalPushServiceConnection.Event.Message.optional(builder, "", `InstantKt$$ExternalSyntheticLambda0`(24))
        return unit
      }
      2 -> {
        val builder = input as UtcOffsetFormat.Builder
        UtcOffsetFormat.Builder.`offsetHours$default`(builder)
        // This nests case 3 as the optional section, so minutes follow hours only when present.
        InternalPushServiceConnection.Event.Message.optional(builder, "", `ZipFilesKt$$ExternalSyntheticLambda2`(3))
        return unit
      }
      3 -> {
        val builder = input as UtcOffsetFormat.Builder
        UtcOffsetFormat.Builder.`offsetMinutesOfHour$default`(builder)
        InternalPushServiceConnection.Event.Message.optional(builder, "", `InstantKt$$ExternalSyntheticLambda0`(25))
        return unit
      }
      4 -> {
        val error = input as ParseError
        // The text starts as "position N: '", for example "position 5: '" for position 5, and the
        // error message and a closing quote are passed on with it.
        return `CameraId$$ExternalSyntheticOutline0`.m(
          StringBuilder("position ").append(error.position).append(": '"),
          error.message.invoke(),
          '\'',
        )
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        val kClass = input as KClass<Any>
        // When no serializer is found, the code falls back to a polymorphic serializer only for
        // interfaces, so a non-interface class with no serializer yields null.
        val serializer = RangesKt.serializerOrNull(kClass)
        if (serializer == null) {
          if (kClass.java.isInterface) {
            resultOrNull = PolymorphicSerializer(kClass)
          }
        } else {
          resultOrNull = serializer
        }
        return resultOrNull
      }
      6 -> {
        @Suppress("UNCHECKED_CAST")
        val kClass = input as KClass<Any>
        // This does the same lookup as case 5, but any serializer found goes through getNullable
        // before it is returned.
        var serializer: KSerializer<*>? = RangesKt.serializerOrNull(kClass)
        if (serializer == null) {
          serializer = if (kClass.java.isInterface) {
            PolymorphicSerializer(kClass)
          } else {
            null
          }
        }
        return if (serializer != null) Okio__JvmOkioKt.getNullable(serializer) else resultOrNull
      }
      7 -> {
        val builder = input as ClassSerialDescriptorBuilder
        val primitiveDescriptor = `UtcOffsetJvmKt$$ExternalSyntheticLambda0`(24)
        // The five elements are added in a fixed order, so their indices 0 to 4 follow that order,
        // and all five pass the same value 12.
        ClassSerialDescriptorBuilder.`element$default`(
          builder, "JsonPrimitive", `JsonElementSerializersKt$defer$1`(primitiveDescriptor), 12,
        )
        val nullDescriptor = `UtcOffsetJvmKt$$ExternalSyntheticLambda0`(25)
        ClassSerialDescriptorBuilder.`element$default`(
          builder, "JsonNull", `JsonElementSerializersKt$defer$1`(nullDescriptor), 12,
        )
        val literalDescriptor = `UtcOffsetJvmKt$$ExternalSyntheticLambda0`(26)
        ClassSerialDescriptorBuilder.`element$default`(
          builder, "JsonLiteral", `JsonElementSerializersKt$defer$1`(literalDescriptor), 12,
        )
        val objectDescriptor = `UtcOffsetJvmKt$$ExternalSyntheticLambda0`(27)
        ClassSerialDescriptorBuilder.`element$default`(
          builder, "JsonObject", `JsonElementSerializersKt$defer$1`(objectDescriptor), 12,
        )
        val arrayDescriptor = `UtcOffsetJvmKt$$ExternalSyntheticLambda0`(28)
        ClassSerialDescriptorBuilder.`element$default`(
          builder, "JsonArray", `JsonElementSerializersKt$defer$1`(arrayDescriptor), 12,
        )
        return unit
      }
      8 -> {
        val entry = input as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value as JsonElement
        val builder = StringBuilder()
        // The key is printed quoted, then ':' and the value's string form, so key a with value 1
        // gives "a":1.
        StringOpsKt.printQuoted(builder, key)
        return builder.append(':').append(value).toString()
      }
      9 -> {
        val tags = input as LinkedTags
        val next = tags.next
        // This returns the next node only when it is a LinkedTags, and null otherwise, which ends
        // a walk over the tags.
        return if (next is LinkedTags) next else resultOrNull
      }
      10 -> {
        val tags = input as LinkedTags
        return "${tags.key}=${tags.value}"
      }
      11 -> {
        val entry = input as ZipEntry
        val path: Path = ResourceFileSystem.ROOT
        // The entry is mapped through keepPath using its canonical path.
        return keepPath(entry.canonicalPath)
      }
      12 -> {
        input as ByteArray
        throw IllegalStateException("Android platform doesn't support SVG format.")
      }
      13 -> {
        val item = input as ResourceItem
        return item.path
      }
      14 -> {
        val element: RouteDatabase = input as ElementImpl
        val nodeName: String = (element._failedRoutes as Node).nodeName
        // The check is true only when the wrapped DOM node's name is exactly "item", and the
        // comparison is case-sensitive.
        return nodeName == "item"
      }
      15 -> {
        val floatValue = input as Float
        return DpLiteral(floatValue)
      }
      16 -> {
        // Cases 16 to 21 only check the input's type and return a constant (false, the shared
        // result, the input itself or Unit).
        input as Int
        return false
      }
      17 -> {
        input as List<*>
        return result
      }
      18 -> {
        input as List<*>
        return result
      }
      19 -> {
        val value = input as Long
        return value
      }
      20 -> {
        input as Double
        return unit
      }
      21 -> {
        input as String?
        return unit
      }
      22 -> {
        val options = input as BoundOptions
        options.bounds = BoundsConstraint.Unbounded
        return unit
      }
      // Cases 23 and 24 behave the same, and a null input gives the string "null".
      23 -> return input.toString()
      24 -> return input.toString()
      25 -> {
        val handle = input as RuntimeHandle
        val startOfflineRegions = `RuntimeHandle$startOfflineRegions$1`.INSTANCE
        // The native call writes the operation id into this one-element array, and the id is read
        // only after the returned status has gone through check.
        val operationIdOut = longArrayOf(0L)
        Options.Companion.check(
          (startOfflineRegions.invoke(handle.requireLiveHandle(), operationIdOut) as Number).toInt(),
        )
        val operationId = operationIdOut[0]
        return OfflineOperationHandle(handle, operationId, 4, 3)
      }
      26 -> {
        input as OfflineOperationHandle
        return unit
      }
      27 -> {
        val alignment = input as Alignment
        // The alignment is passed to expandIn here and to shrinkOut in case 28, each with the same
        // value 13.
        return EnterExitTransitionKt.`expandIn$default`(alignment, 13)
      }
      28 -> {
        val alignment = input as Alignment
        return EnterExitTransitionKt.`shrinkOut$default`(alignment, 13)
      }
      else -> {
        val receiver = input as SemanticsPropertyReceiver
        // The receiver is marked as a traversal group, and Unit is returned.
        receiver.isTraversalGroup = true
        return unit
      }
    }
  }
}
