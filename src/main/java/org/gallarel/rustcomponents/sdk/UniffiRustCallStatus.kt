package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte buffer owned by the native side: its capacity, the length in use, and the data.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
}

/**
 * The outcome of a native call, written by the native side: code 0 success, 1 error, 2 panic;
 * error_buf then holds the error or the panic message.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

/** The native side releases a listener handle. */
interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long)
}

/** The native side takes another reference to a listener handle, and gets its new handle. */
interface UniffiCallbackInterfaceClone : Callback {
    fun callback(handle: Long): Long
}

/** The native library of [componentName]: the chat SDK's one, unless a system property names another. */
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * Refuses a native library built for another UniFFI contract version than these bindings (30).
 */
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    if (lib.ffi_matrix_sdk_ffi_uniffi_contract_version() != 30) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// The function each listener's vtable slot points at; the native side calls it with the
// listener's handle and the lowered arguments.

interface UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, roomEntriesUpdate: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceRoomInfoListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, roomInfo: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceRoomListEntriesListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, roomEntriesUpdate: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, state: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceRoomListServiceStateListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, state: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, syncIndicator: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSearchServiceResultsListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, updates: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, paginationState: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, space: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, roomUpdates: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, filterUpdates: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSyncListenerV2Method0 : Callback {
    fun callback(uniffiHandle: Long, response: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSyncNotificationListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, notification: RustBuffer.ByValue, roomId: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSyncServiceStateObserverMethod0 : Callback {
    fun callback(uniffiHandle: Long, state: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceThreadListEntriesListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, diff: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, paginationState: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
