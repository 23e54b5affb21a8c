package io.element.android.libraries.imagepacks

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class ImagePacksTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined)
    private val sdk = Client("@alice:example.org", "DEVICE")
    private val client = RustMatrixClient(sdk)
    private val pack = """{"name":"Cats","attribution":"me","emoticon":{"cat.png":{"url":"mxc://example.org/cat","body":"Cat"}}}"""
    private val cat = PackImage("p", "cat", "mxc://example.org/cat", "Cat")

    private fun library() = ImagePackLibrary(DefaultKnockRoom(client), dispatchers)

    @Test
    fun `packs are imported, listed and removed through the account data`() = runBlocking {
        val imported = library().importPersonal(pack, mediaConsent = true).getOrThrow()
        val listed = library().personal().getOrThrow().single()
        assertEquals(imported, listed)
        assertEquals(listOf("cat"), listed.images.map { it.shortcode })
        library().removePersonal(imported.id).getOrThrow()
        assertEquals(emptyList<ImagePack>(), library().personal().getOrThrow())
    }

    @Test
    fun `an uploaded emote lands in its pack`() = runBlocking {
        val id = library().importPersonal(pack, mediaConsent = true).getOrThrow().id
        val uri = Uri.parse("content://photos/wave")
        ShadowContentResolver.registerProviderInternal("photos", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "image/png"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(context.contentResolver).registerInputStream(uri, byteArrayOf(1, 2, 3).inputStream())
        ImagePackUploader(context, client, dispatchers).fromUri(uri, id, "wave", "Wave", sticker = false)
        val wave = library().personal().getOrThrow().single().images.single { it.shortcode == "wave" }
        assertEquals(byteArrayOf(1, 2, 3).toList(), sdk.getMediaContent(wave.mxc).toList())
    }

    @Test
    fun `a bound shortcode is sent as an emote and an unbound one as text`() {
        val session = ComposerImageSession()
        session.insert("Hi  and :cat:", 3, 3, cat) { true }
        session.observeText("Hi :cat: and :cat:")
        val html = toMessageHtml(session.bindings, "Hi :cat: and :cat:")
        assertEquals(
            """Hi <img data-mx-emoticon="" src="mxc://example.org/cat" alt="Cat" title="cat" height="32"> and :cat:""",
            html,
        )
    }

    @Test
    fun `draft bindings are restored by a new store, kept apart by mode and cleared`() = runBlocking {
        val plain = ImageDraftScope("@alice:example.org", "DEVICE", "!room", null, "plain", false)
        val rich = plain.copy(mode = "rich")
        val bindings = ComposerImageBindings().insert(0, 0, cat)
        val committer = DraftImageCommitter(DraftImageBindingsStore(context, dispatchers))
        committer.replace(plain, "cat", bindings) {}.getOrThrow()
        val store = DraftImageBindingsStore(context, dispatchers)
        assertEquals(bindings.occurrences, store.load(plain)!!.occurrences)
        assertNull(store.load(rich))
        committer.replace(plain, null, null) {}.getOrThrow()
        assertNull(store.load(plain))
    }
}
