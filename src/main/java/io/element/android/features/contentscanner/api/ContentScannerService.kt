package io.element.android.features.contentscanner.api

/** Scans media content before it is shown. */
interface ContentScannerService
