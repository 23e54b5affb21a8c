/*
 * Declares the test suite and lets its MetroFactory name refer to the backquoted factory class.
 */
package io.element.android.libraries.troubleshoot.impl

class TroubleshootTestSuite {
    typealias MetroFactory = `TroubleshootTestSuite$MetroFactory`
}
