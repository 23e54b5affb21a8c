// Stand-in for Compose foundation's lazy row (androidx.compose.foundation.lazy): a Row that shows
// every item the content declares, each keyed by its key.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.px

interface LazyItemScope

class LazyListScope internal constructor() {
    internal val items = mutableListOf<Pair<Any?, @Composable LazyItemScope.() -> Unit>>()

    fun item(key: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
        items += key to content
    }

    fun <T> items(items: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) {
        items.forEach { item -> item(key?.invoke(item)) { itemContent(item) } }
    }
}

private object LazyItemScopeInstance : LazyItemScope

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    val padding = Modifier.Element { view, layout ->
        layout.inner = true
        layout.pad(view.px(contentPadding.horizontal), view.px(contentPadding.vertical), view.px(contentPadding.horizontal), view.px(contentPadding.vertical))
    }
    Row(modifier = modifier then padding, horizontalArrangement = horizontalArrangement) {
        LazyListScope().apply(content).items.forEach { (itemKey, itemContent) ->
            key(itemKey) { LazyItemScopeInstance.itemContent() }
        }
    }
}
