/*
 * An empty class with no constructor parameters, fields or members.
 */
package io.element.android.features.poll.impl.history

class DefaultPollHistoryEntryPoint
