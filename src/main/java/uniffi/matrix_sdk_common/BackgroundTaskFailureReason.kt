/*
 * A closed set of failure cases: early termination, an error string, or a panic whose message and
 * backtrace may be null.
 */
package uniffi.matrix_sdk_common

public sealed class BackgroundTaskFailureReason {
    object EarlyTermination: BackgroundTaskFailureReason()
    data class Error(
    val `error`: kotlin.String) : BackgroundTaskFailureReason()
    data class Panic(
    val `message`: kotlin.String?, val `panicBacktrace`: kotlin.String?) : BackgroundTaskFailureReason()
    
}
