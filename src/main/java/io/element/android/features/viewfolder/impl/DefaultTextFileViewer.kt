package io.element.android.features.viewfolder.impl

class DefaultTextFileViewer {
    class MetroFactory
}
