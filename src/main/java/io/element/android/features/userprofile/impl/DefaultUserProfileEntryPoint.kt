/*
 * Declares the user-profile entry point; the class has no members.
 */
package io.element.android.features.userprofile.impl

class DefaultUserProfileEntryPoint

