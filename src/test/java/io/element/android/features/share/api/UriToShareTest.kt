package io.element.android.features.share.api

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriToShareTest {
    @Test
    fun travelsThroughAParcel() {
        val shared = UriToShare(Uri.parse("content://media/external/images/1"), "image/jpeg")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(shared, 0)
        parcel.setDataPosition(0)
        assertEquals(shared, parcel.readParcelable<UriToShare>(UriToShare::class.java.classLoader))
        parcel.recycle()
    }
}
