/*
 * Drives a room screen through the signed-in app and checks what the composer sends to the
 * homeserver. Emote shortcodes become inline image HTML, a draft survives leaving the room, and an
 * image pack can be imported, extended from a picked file and removed. Sent messages are read back
 * from the homeserver's record of the joined room, so counts reflect what reached the server. The
 * room holds three messages before the tests send, and each successful send adds one.
 */
package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.gallarel.rustcomponents.sdk.Homeserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A room opened from the home, through MainActivity: its composer's emotes, draft and link preview. */
@RunWith(RobolectricTestRunner::class)
class RoomTest {
    private val general = "!general:matrix.messenger.example"
    private val alice = "@alice:matrix.messenger.example"

    @Before
    fun start() {
        startHost()
    }

    /**
     * Reads the room's messages as the homeserver holds them for this user; the !! fails the test
     * if the user has not joined the room.
     */
    private fun sent() = Homeserver.joinedRoom(general, alice)!!.messages

    @Test
    fun `a typed shortcode is sent as the emote's image, and a draft comes back with its binding`() {
        val controller = signedInApp()
        controller.tap("General")
        assertTrue(settleUntil { "Morning all! Stand-up in ten minutes." in controller.texts() })
        // The picker lists alice's pack once it has loaded; an empty message is not sent.
        controller.tap("Image packs")
        assertTrue(settleUntil { ":wave:" in controller.texts() })
        controller.tap("Send")
        // Still three: tapping Send with an empty composer added nothing.
        assertEquals(3, sent().size)

        controller.field("Message").setText("Hi :wave:")
        controller.tap("Send")
        assertTrue(settleUntil { sent().size == 4 && "Hi :wave:" in controller.texts() })
        assertEquals("Hi :wave:", sent().last().body)
        // The plain body keeps the shortcode text. The HTML swaps it for an img tag built from the
        // pack entry, with the URL as src, the description as alt, the shortcode as title and a
        // height of 32.
        assertEquals("""Hi <img data-mx-emoticon="" src="mxc://matrix.messenger.example/wave" alt="Waving hand" title="wave" height="32">""", sent().last().html)

        // A draft typed with an emote is kept when the room is left; the link in it shows its video's card.
        controller.field("Message").setText("Bye :cake: https://youtu.be/abc")
        // Waiting for the card's title shows the link in the draft produced a preview before the
        // room is left.
        assertTrue(settleUntil { "Stand-up highlights" in controller.texts() })
        controller.get().onBackPressed()
        settle()
        controller.tap("General")
        // The restored composer must hold the draft text exactly as typed.
        assertTrue(settleUntil { controller.texts().contains("Bye :cake: https://youtu.be/abc") })
        controller.tap("Send")
        assertTrue(settleUntil { sent().size == 5 })
        // Only the shortcode is replaced in the restored draft; the link passes through as plain
        // text.
        assertEquals("""Bye <img data-mx-emoticon="" src="mxc://matrix.messenger.example/cake" alt="Birthday cake" title="cake" height="32"> https://youtu.be/abc""", sent().last().html)
    }

    @Test
    fun `the image-pack picker imports a pack with consent, sends a picked emote, adds a picked image to the pack and removes it`() {
        val controller = signedInApp()
        controller.tap("General")
        controller.tap("Image packs")
        // Consent is granted before the import is attempted.
        controller.tap("Allow pack images")
        // The image key cat.png yields the shortcode :cat:, which is why the next tap names it
        // without the extension.
        controller.field("Pack JSON").setText("""{"name":"Cats","emoticon":{"cat.png":{"url":"mxc://matrix.messenger.example/cat","body":"Cat"}}}""")
        controller.tap("Import")
        controller.tap(":cat:")
        controller.tap("Send")
        assertTrue(settleUntil { sent().size == 4 })
        assertEquals("""<img data-mx-emoticon="" src="mxc://matrix.messenger.example/cat" alt="Cat" title="cat" height="32">""", sent().last().html)

        // Add to Cats: the file picker answers with an image document, named goga_logo.png, which becomes the pack's :goga_logo:.
        controller.tap("Add to Cats")
        // Captures the picker request that Add to Cats started, so the result can be returned to
        // it.
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        val file = File("src/main/res/drawable-nodpi/goga_logo.png").absoluteFile
        // The document URI is made resolvable in three ways: PickedFiles maps it to the file name,
        // the provider is created under its authority, and the content resolver serves the file's
        // bytes for it.
        val uri = Uri.parse("content://${Launcher.PickedFiles.AUTHORITY}/document/image%3A1")
        Launcher.PickedFiles.documents[uri] = file.name
        Robolectric.buildContentProvider(Launcher.PickedFiles::class.java).create(Launcher.PickedFiles.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        // The new shortcode is the picked file's name without its extension.
        assertTrue(settleUntil { ":goga_logo:" in controller.texts() })

        controller.tap("Remove Cats")
        assertTrue(settleUntil { "Cats" !in controller.texts() })
        // Removing Cats leaves the other pack in place, so :wave: is still listed.
        assertTrue(":wave:" in controller.texts())
    }
}
