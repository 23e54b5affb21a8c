/*
 * Declares an empty class; DefaultPermalinkParser's factory builds it for class id 1.
 */
package io.element.android.libraries.matrix.impl.permalink

class DefaultPermalinkBuilder
