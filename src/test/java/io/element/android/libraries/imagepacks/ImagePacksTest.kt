/*
 * Checks the rules for personal image packs and their use in messages. ImagePackLibrary runs on a
 * RustMatrixClient over an SDK Client. ImagePackUploader reads picked content URIs.
 * ComposerImageSession and toMessageHtml turn bound shortcodes into emote HTML.
 * DraftImageCommitter keeps a draft's image bindings in a DraftImageBindingsStore. Each call to
 * library() builds a new library over the same client, so what one instance imports is expected to
 * be visible to the next.
 */
package io.element.android.libraries.imagepacks

import android.net.Uri
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.Launcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePacksTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs the libraries' coroutines on the calling thread inside runBlocking.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined)
    private val sdk = Client("@alice:example.org", "DEVICE")
    private val client = RustMatrixClient(sdk)
    /**
     * A pack with one image, which is the shortest pack that an import accepts.
     */
    private val pack = """{"name":"Cats","attribution":"me","emoticon":{"cat.png":{"url":"mxc://example.org/cat","body":"Cat"}}}"""
    private val cat = PackImage("p", "cat", "mxc://example.org/cat", "Cat")

    private fun library() = ImagePackLibrary(DefaultKnockRoom(client), dispatchers)

    @Test
    fun `an import needs consent and an image, and the library holds 16 packs and 64 KiB at most`() = runBlocking {
        // Without media consent even a valid pack is refused.
        assertTrue(library().importPersonal(pack, mediaConsent = false).isFailure)
        // A pack with no images is refused.
        assertTrue(library().importPersonal("""{"name":"Empty","emoticon":{}}""", mediaConsent = true).isFailure)
        // An attribution of 65,536 characters puts the pack over the 64 KiB limit.
        assertTrue(library().importPersonal(pack.replace("\"me\"", "\"${"m".repeat(65536)}\""), mediaConsent = true).isFailure)
        // None of the refused imports may leave a pack behind.
        assertEquals(emptyList<ImagePack>(), library().personal().getOrThrow())
        repeat(16) { library().importPersonal(pack, mediaConsent = true).getOrThrow() }
        // The 17th import is refused, and the count stays at 16.
        assertTrue(library().importPersonal(pack, mediaConsent = true).isFailure)
        assertEquals(16, library().personal().getOrThrow().size)
    }

    @Test
    fun `the uploader takes a supported image of 5 MiB at most, with a valid shortcode and a description of 512 characters at most`() = runBlocking {
        val id = library().importPersonal(pack, mediaConsent = true).getOrThrow().id
        // The provider guesses each URI's type from its path, so "notes.txt" reads as text and
        // ".png" names read as images.
        Robolectric.buildContentProvider(Launcher.PickedFiles::class.java).create(Launcher.PickedFiles.AUTHORITY)
        // The stream holds size zero bytes. runCatching turns any refusal into a failed Result.
        fun upload(name: String, size: Int, shortcode: String = "wave", description: String = "Wave") = runCatching {
            val uri = Uri.parse("content://${Launcher.PickedFiles.AUTHORITY}/$name")
            shadowOf(context.contentResolver).registerInputStream(uri, ByteArray(size).inputStream())
            runBlocking { ImagePackUploader(context, client, dispatchers).fromUri(uri, id, shortcode, description, sticker = false) }
        }
        assertTrue(upload("notes.txt", 3).isFailure)
        // One byte over 5 MiB is refused, and exactly 5 MiB is accepted below.
        assertTrue(upload("big.png", 5 * 1024 * 1024 + 1).isFailure)
        assertTrue(upload("wave.png", 3, shortcode = "wa ve").isFailure)
        assertTrue(upload("wave.png", 3, description = "d".repeat(513)).isFailure)
        // The refused uploads added nothing to the pack.
        assertEquals(listOf("cat"), library().personal().getOrThrow().single().images.map { it.shortcode })
        upload("wave.png", 5 * 1024 * 1024).getOrThrow()
        assertEquals(listOf("cat", "wave"), library().personal().getOrThrow().single().images.map { it.shortcode })
    }

    @Test
    fun `a bound shortcode is sent as an emote and an unbound one as text`() {
        val session = ComposerImageSession()
        // The binding is inserted at index 3, between the two spaces, so the next text places
        // ":cat:" there.
        session.insert("Hi  and :cat:", 3, 3, cat) { true }
        // The second ":cat:" is typed, not inserted, so it has no binding.
        session.observeText("Hi :cat: and :cat:")
        // Only the bound occurrence becomes an img; the typed one stays as plain text.
        val html = toMessageHtml(session.bindings, "Hi :cat: and :cat:")
        assertEquals(
            """Hi <img data-mx-emoticon="" src="mxc://example.org/cat" alt="Cat" title="cat" height="32"> and :cat:""",
            html,
        )
        // A colon typed right after an emote leaves the emote bound.
        session.observeText("Hi :cat:: and :cat:")
        assertEquals(
            """Hi <img data-mx-emoticon="" src="mxc://example.org/cat" alt="Cat" title="cat" height="32">: and :cat:""",
            toMessageHtml(session.bindings, "Hi :cat:: and :cat:"),
        )
    }

    @Test
    fun `draft bindings are restored by a new store, kept apart by mode, kept when the draft fails and cleared`() = runBlocking {
        // The two scopes differ only in their mode, so the load of rich below shows that the key
        // includes the mode.
        val plain = ImageDraftScope("@alice:example.org", "DEVICE", "!room", null, "plain", false)
        val rich = plain.copy(mode = "rich")
        val bindings = ComposerImageBindings().insert(0, 0, cat)
        val committer = DraftImageCommitter(DraftImageBindingsStore(context, dispatchers))
        // The stored bindings must survive into a second store built on the same context.
        committer.replace(plain, "cat", bindings) {}.getOrThrow()
        val store = DraftImageBindingsStore(context, dispatchers)
        assertEquals(bindings.occurrences, store.load(plain)!!.occurrences)
        assertNull(store.load(rich))
        // A draft that fails to be kept keeps its bindings.
        assertTrue(committer.replace(plain, null, null) { error("The draft could not be saved") }.isFailure)
        assertEquals(bindings.occurrences, store.load(plain)!!.occurrences)
        // A successful save of a draft without bindings clears what was stored.
        committer.replace(plain, null, null) {}.getOrThrow()
        assertNull(store.load(plain))
    }
}
