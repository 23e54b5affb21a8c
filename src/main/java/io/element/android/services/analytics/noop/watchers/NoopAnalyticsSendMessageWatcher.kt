/*
 * Declares the send-message watcher, an empty class that the room graph exposes.
 */
package io.element.android.services.analytics.noop.watchers

class NoopAnalyticsSendMessageWatcher

