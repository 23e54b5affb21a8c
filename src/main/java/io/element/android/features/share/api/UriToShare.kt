/*
 * Pairs a nullable Uri with its MIME type as a Parcelable value.
 */
package io.element.android.features.share.api

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for both fields.
 */
@Parcelize
data class UriToShare(val uri: Uri?, val mimeType: String) : Parcelable
