package io.element.android.services.toolbox.impl.strings

import android.content.res.Resources

class AndroidStringProvider(
    private val resources: Resources,
)
