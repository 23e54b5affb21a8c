/*
 * Holds one pack image whose constructor rejects invalid ids, shortcodes, mxc values or
 * descriptions; token wraps the shortcode in colons.
 */
package io.element.android.libraries.imagepacks

data class PackImage(val packId: String, val shortcode: String, val mxc: String, val description: String) {
    companion object {
        val SHORTCODE = "[A-Za-z0-9_-]{1,100}".toRegex()
    }

    init {
        require(packId.length in 1..512)
        require(SHORTCODE.matches(shortcode))
        require(mxc.isPackMxc())
        require(description.length <= 512)
    }

    val token
        get() = ":$shortcode:"
}
