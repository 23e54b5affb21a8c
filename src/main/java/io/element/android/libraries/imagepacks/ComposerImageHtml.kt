/*
 * Turns composer HTML into message HTML by swapping bound tokens inside text nodes for emoticon
 * img elements. It parses the fragment and collects text nodes in document order. For each token,
 * it pairs the n-th match in the plain text with the n-th match across those nodes. A token is
 * skipped entirely when the two counts differ, and single matches are skipped when they sit under
 * a protected tag. Replacements are gathered per node first, then each node is split into text and
 * img pieces.
 */
package io.element.android.libraries.imagepacks

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import org.jsoup.parser.Tag
import org.jsoup.select.NodeVisitor
import java.util.regex.Pattern

private val PROTECTED_TAGS = setOf("code", "pre", "mx-reply", "a")

private const val IMAGE_SIZE = 32

/**
 * Replace bound token occurrences in text nodes only. The
 * occurrence start is the plain-text source of truth; this matcher
 * verifies that the same ordinal exists in the structural HTML and refuses
 * replacement if the preconditions disagree.
 */
public fun toMessageHtml(bindings: ComposerImageBindings, html: String): String {
    if (bindings.occurrences.isEmpty()) {
        return html
    }
    val body = Parser.parseBodyFragment(html, "")
    // Turning off pretty printing keeps serialization from adding whitespace around the rebuilt
    // nodes.
    body.outputSettings().prettyPrint(false)
    val textNodes = mutableListOf<TextNode>()
    body.body().traverse(object : NodeVisitor {
        override fun head(node: Node, depth: Int) {
            if (node is TextNode) textNodes += node
        }

        override fun tail(node: Node, depth: Int) = Unit
    })
    // Uses a linked map so nodes are rewritten in the order their replacements were first found.
    val replacements = linkedMapOf<TextNode, MutableList<Pair<Int, PackImage>>>()
    val byToken = bindings.occurrences.groupBy { it.image.token }
    for ((token, tokenBindings) in byToken) {
        // Pattern.quote makes token characters match literally; findAll yields non-overlapping
        // matches.
        val plainPositions = Regex(Pattern.quote(token))
            .findAll(bindings.text)
            .map { it.range.first }
            .toList()
        val htmlPositions = mutableListOf<Pair<TextNode, Int>>()
        textNodes.forEach { node ->
            Regex(Pattern.quote(token)).findAll(node.wholeText).forEach {
                htmlPositions += node to it.range.first
            }
        }
        if (plainPositions.size != htmlPositions.size) {
            // Counts disagree: keep the text literal.
            continue
        }
        for (occurrence in tokenBindings) {
            // The occurrence's ordinal among plain-text matches picks the HTML match. An
            // occurrence that is not at a match start is left as text.
            val sourceIndex = plainPositions.indexOf(occurrence.start)
            if (sourceIndex < 0) {
                continue
            }
            val (node, htmlOffset) = htmlPositions[sourceIndex]
            // Any enclosing code, pre, mx-reply or a element, at any depth, keeps the token
            // literal.
            if (node.allParents().any { it.nodeName() in PROTECTED_TAGS }) {
                continue
            }
            replacements.getOrPut(node) { mutableListOf() } +=
                htmlOffset to occurrence.image
        }
    }
    for ((node, images) in replacements) {
        val original = node.wholeText
        var cursor = 0
        // Example: for node text "a:x:b" with token ":x:" at offset 1, the output is "a", then the
        // img, then cursor moves to 4 and the trailing "b" follows.
        images.sortedBy { it.first }.forEach { (offset, image) ->
            if (offset > cursor) {
                node.before(TextNode(original.substring(cursor, offset)))
            }
            node.before(Element(Tag.valueOf("img"), null).apply {
                attr("data-mx-emoticon", "")
                attr("src", image.mxc)
                attr("alt", image.description)
                attr("title", image.shortcode)
                attr("height", IMAGE_SIZE.toString())
            })
            cursor = offset + image.token.length
        }
        if (cursor < original.length) {
            node.before(TextNode(original.substring(cursor)))
        }
        // Removal comes last, after all pieces are inserted before the node.
        node.remove()
    }
    return body.body().html()
}

/**
 * Walks upward from the direct parent to the root.
 */
private fun Node.allParents(): Sequence<Element> = generateSequence(parent() as Element?) { it.parent() }
