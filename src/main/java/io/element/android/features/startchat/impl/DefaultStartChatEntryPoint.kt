/*
 * Declares the start-chat entry point; the class has no members.
 */
package io.element.android.features.startchat.impl

class DefaultStartChatEntryPoint

