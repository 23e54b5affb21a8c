/*
 * Runs a room's message composer as Compose state. The markdown text lives in a remembered editor
 * state, and before the code reads or edits image bindings it passes the current text to the image
 * session with observeText, so emote tokens stay tied to their places. Entering the composition
 * restores the room's saved draft and its stored bindings. Leaving hands the final text and
 * bindings to the draft committer on the session scope. Each composition also derives a link
 * preview from the text, registers the two file pickers, and returns a state whose eventSink
 * handles the view's events.
 */
package io.element.android.features.messages.impl.messagecomposer

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.AttachmentPickerDiagnostic
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerEvent
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerPresenter
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerState
import io.element.android.libraries.imagepacks.ComposerImageSession
import io.element.android.libraries.imagepacks.DraftImageBindingsStore
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.imagepacks.ImageDraftScope
import io.element.android.libraries.imagepacks.toMessageHtml
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediapickers.impl.DefaultPickerProvider
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.TextEditorState
import io.element.android.x.merged.ComponentRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The room's composer: its text with the image-pack emotes bound in it, sent as text and HTML;
 * the draft and its bindings kept when the room is left; the link preview; the image-pack picker;
 * the attachment picker.
 */
class MessageComposerPresenter(
    private val sessionCoroutineScope: CoroutineScope,
    private val room: JoinedRoom,
    private val mediaPickerProvider: DefaultPickerProvider,
    private val client: RustMatrixClient,
    private val draftStore: DraftImageBindingsStore,
    private val draftCommitter: DraftImageCommitter,
    private val imageSession: ComposerImageSession,
    private val imagePackPicker: ImagePackPickerPresenter,
) {
    private val linkPreviewFetcher = LocalLinkPreviewFetcher()
    /**
     * The same scope keys both the load on entry and the replace on leaving, so bindings saved
     * here are found again for this session, device and room.
     */
    private val draftScope = ImageDraftScope(room.sessionId.value, client.deviceId, room.roomId.value, null, "markdown", false)

    @Composable
    fun present(): MessageComposerState {
        val markdown = remember { MarkdownTextEditorState() }
        val textEditorState = remember { TextEditorState.Markdown(markdown) }
        var showImagePacks by remember { mutableStateOf(false) }
        val text = markdown.text.value

        // Keyed on Unit, so it runs once each time the composer enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            // The kept draft comes back with its bindings, if they still match its text.
            val draft = room.loadComposerDraft().getOrNull() ?: return@LaunchedEffect
            // Only reached with a draft in hand; a failed or absent load returned above, which
            // leaves the editor empty and the stored bindings unread.
            markdown.text.value = draft
            imageSession.observeText(draft)
            // Taken after observeText, so restore is checked against the revision of the draft
            // that was just set.
            val revision = imageSession.revision
            draftStore.load(draftScope)?.let { imageSession.restore(revision, it) }
        }
        DisposableEffect(Unit) {
            onDispose {
                // Leaving keeps the text as the room's draft and its bindings beside it; an empty text clears both.
                val draft = markdown.text.value.takeIf { it.isNotEmpty() }
                imageSession.observeText(markdown.text.value)
                // Captured now, after the last observeText, so the coroutine below saves the
                // bindings as they stood when the composer left.
                val bindings = imageSession.bindings
                // The session scope is not cancelled when the screen leaves, unlike the
                // composition's scope, so the save can finish afterwards.
                sessionCoroutineScope.launch {
                    // A null draft is passed with null bindings. getOrThrow rethrows a failed room
                    // save inside the committer's callback instead of dropping it.
                    draftCommitter.replace(draftScope, draft, bindings.takeIf { draft != null }) { room.saveComposerDraft(draft).getOrThrow() }
                }
            }
        }

        val linkPreview = remember { DraftLinkPreviewState("https://${room.sessionId.value.substringAfter(':')}", null) }
        val url = linkPreview.findUrl(text)
        // Keyed on the URL: a new URL cancels the previous load and starts another, while the same
        // URL across recompositions does not restart it.
        LaunchedEffect(url) {
            if (url == null) {
                linkPreview.card = null
                return@LaunchedEffect
            }
            // The effect's isActive is passed as a lambda, so its value is read each time
            // loadLocal calls it, not once when the effect starts.
            linkPreview.loadLocal(url, isActive = { isActive }) { link ->
                withContext(Dispatchers.IO) { runCatching { linkPreviewFetcher.youtubeOEmbed(link) }.getOrNull() }?.let {
                    // httpHost is null unless the link is an http(s) URL with a host, and in that
                    // case !! throws.
                    DraftLinkPreview(link, link.httpHost()!!, it.title, it.description, isVideo = it.isVideo)
                }
            }
        }

        val attachmentPicker = mediaPickerProvider.registerFilePicker("*/*") { uri ->
            if (uri == null) {
                AttachmentPickerDiagnostic.finish("PICKER_CANCEL")
            } else {
                AttachmentPickerDiagnostic.mark("PICKER_RESULT", count = 1)
                AttachmentPickerDiagnostic.finish("ATTEMPT_END")
            }
        }
        // Remembered, so the pack chosen by AddImageToPack is still set when the image picker's
        // callback runs.
        var imageTargetPack by remember { mutableStateOf<String?>(null) }
        val imagePacks = imagePackPicker.present { image ->
            val current = markdown.text.value
            // Both ends go to insert and to replaceRange, whose second index is exclusive, so
            // range.last acts as the end. With "hi :sm" and 3..6, the slice ":sm" becomes the
            // token.
            val range = markdown.emojiInsertionRange()
            imageSession.insert(current, range.first, range.last, image) { token ->
                markdown.text.value = current.replaceRange(range.first, range.last, token)
                true
            }
        }
        val imageFilePicker = mediaPickerProvider.registerFilePicker("image/*") { uri ->
            val pack = imageTargetPack
            if (uri != null && pack != null) imagePacks.eventSink(ImagePackPickerEvent.AddImage(pack, uri))
        }

        // Reversing before associateBy makes the earliest pack win a shared shortcode. Packs A
        // then B that both have "cat" flatten to [A, B] and reverse to [B, A]; associateBy keeps
        // the last entry, which is A's.
        val ownedEmotes = imagePacks.packs.flatMap { it.pack.images }.reversed().associateBy { it.shortcode }

        // Rebuilt on every composition; the picker state is passed only while showImagePacks is
        // true.
        return MessageComposerState(
            textEditorState = textEditorState,
            imageSession = imageSession,
            linkPreview = linkPreview.card,
            imagePackPicker = imagePacks.takeIf { showImagePacks },
        ) { event ->
            when (event) {
                is MessageComposerEvent.UpdateText -> {
                    markdown.text.value = event.text
                    // Called before the scan below, so existing bindings are matched to the new
                    // text before any start index is checked.
                    imageSession.observeText(event.text)
                    // A typed shortcode of one of the user's own emotes binds to its image, as a picked one does.
                    SHORTCODE_TOKEN.findAll(event.text).forEach { match ->
                        val image = ownedEmotes[match.groupValues[1]] ?: return@forEach
                        // In "hi :cat:" the match covers 3..7, so the binding runs from 3 to the
                        // exclusive end 8. The callback returns true without editing, since the
                        // shortcode is already in the text.
                        val start = match.range.first
                        // The && skips insert when a binding already starts at this index, so
                        // retyping does not bind the same token twice.
                        if (imageSession.bindings.occurrences.none { it.start == start } &&
                            imageSession.insert(event.text, start, match.range.last + 1, image) { true }
                        ) {
                            imageSession.observeText(event.text)
                        }
                    }
                }
                MessageComposerEvent.SendMessage -> {
                    val message = markdown.text.value
                    // An empty message is not sent.
                    if (message.isBlank()) return@MessageComposerState
                    imageSession.observeText(message)
                    // htmlEncode escapes the plain text first, so "<b>" is sent as "&lt;b&gt;"
                    // rather than as markup; toMessageHtml then combines it with the bindings.
                    val html = toMessageHtml(imageSession.bindings, TextUtils.htmlEncode(message))
                    // Launched on the session scope and not awaited; the text is cleared at once,
                    // before the send completes.
                    sessionCoroutineScope.launch { room.liveTimeline.sendMessage(message, html) }
                    markdown.text.value = ""
                }
                MessageComposerEvent.AddAttachment -> {
                    AttachmentPickerDiagnostic.begin()
                    // runCatching invokes the picker. If launching it throws, the diagnostic
                    // attempt is closed with its own code and the exception does not propagate.
                    runCatching(attachmentPicker).onFailure { AttachmentPickerDiagnostic.finish("PICKER_LAUNCH_THROW") }
                }
                MessageComposerEvent.ToggleImagePacks -> showImagePacks = !showImagePacks
                is MessageComposerEvent.AddImageToPack -> {
                    imageTargetPack = event.packId
                    imageFilePicker()
                }
            }
        }
    }

    interface Factory {
        fun create(): MessageComposerPresenter

        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory {
            /**
             * A delegate that is not a MetroFactory, or a result that is not a
             * MessageComposerPresenter, throws ClassCastException here.
             */
            override fun create() = (delegateFactory as MetroFactory).invoke() as MessageComposerPresenter
        }
    }

    /** The presenter's own factory, with the room's dependencies in the order the graphs pass them. */
    class MetroFactory(
        private val sessionCoroutineScope: Provider<*>,
        private val room: Provider<*>,
        private val mediaPickerProvider: Provider<*>,
        private val sessionPreferencesStore: Provider<*>,
        private val localMediaFactory: Provider<*>,
        private val mediaSenderFactory: Provider<*>,
        private val snackbarDispatcher: Provider<*>,
        private val analyticsService: Provider<*>,
        private val locationService: Provider<*>,
        private val messageComposerContext: Provider<*>,
        private val richTextEditorStateFactory: Provider<*>,
        private val permalinkParser: Provider<*>,
        private val permalinkBuilder: Provider<*>,
        private val permissionsPresenterFactory: Provider<*>,
        private val timelineController: Provider<*>,
        private val mentionSpanProvider: Provider<*>,
        private val pillificationHelper: Provider<*>,
        private val suggestionsProcessor: Provider<*>,
        private val mediaOptimizationConfigProvider: Provider<*>,
        private val notificationConversationService: Provider<*>,
        private val slashCommandService: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val contentScannerService: Provider<*>,
        private val eventContentValidationCache: Provider<*>,
        private val emojiPickerPresenterFactory: Provider<*>,
        private val emojiPickerRenderer: Provider<*>,
        private val draftService: Provider<*>,
        private val imagePackSender: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any> {
        /** The draft service holds the client, the draft bindings' store and committer, and the composer's image session. */
        override fun invoke(): Any {
            val draft = draftService() as ComponentRegistry.Builder
            return MessageComposerPresenter(
                sessionCoroutineScope() as CoroutineScope,
                room() as JoinedRoom,
                mediaPickerProvider() as DefaultPickerProvider,
                draft.interceptors as RustMatrixClient,
                draft.mappers as DraftImageBindingsStore,
                draft.lazyFetcherFactories as DraftImageCommitter,
                draft.lazyDecoderFactories as ComposerImageSession,
                imagePackSender() as ImagePackPickerPresenter,
            )
        }
    }
}

/** The composer as its view shows it. */
data class MessageComposerState(
    val textEditorState: TextEditorState,
    val imageSession: ComposerImageSession?,
    val linkPreview: DraftLinkPreview?,
    /** The image-pack picker while it is open. */
    val imagePackPicker: ImagePackPickerState?,
    val eventSink: (MessageComposerEvent) -> Unit,
)

/**
 * Group 1 is the shortcode between the colons, 1 to 100 letters, digits, '_' or '-', so
 * ":party_parrot:" yields "party_parrot".
 */
private val SHORTCODE_TOKEN = Regex(":([A-Za-z0-9_-]{1,100}):")

sealed interface MessageComposerEvent {
    /** The user typed: the composer's text is now [text]. */
    data class UpdateText(val text: String) : MessageComposerEvent

    data object SendMessage : MessageComposerEvent

    data object AddAttachment : MessageComposerEvent

    data object ToggleImagePacks : MessageComposerEvent

    /** Picks an image file to add to the pack [packId]. */
    data class AddImageToPack(val packId: String) : MessageComposerEvent
}
