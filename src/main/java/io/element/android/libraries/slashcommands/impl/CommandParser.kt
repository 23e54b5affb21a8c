/*
 * Exposes the backtick-named CommandParser$MetroFactory type under the nested name MetroFactory.
 */
package io.element.android.libraries.slashcommands.impl

class CommandParser {
    typealias MetroFactory = `CommandParser$MetroFactory`
}
