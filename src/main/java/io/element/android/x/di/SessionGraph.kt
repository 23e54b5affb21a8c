package io.element.android.x.di

import io.element.android.libraries.architecture.NodeFactoriesBindings

/** The graph of one logged-in session: its screens' node factories. */
interface SessionGraph : NodeFactoriesBindings
