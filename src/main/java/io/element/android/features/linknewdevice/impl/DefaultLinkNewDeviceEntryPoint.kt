/*
 * Empty class with no constructor parameters, members or behaviour.
 */
package io.element.android.features.linknewdevice.impl

class DefaultLinkNewDeviceEntryPoint

