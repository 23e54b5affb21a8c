/*
 * Immutable value holding a line range, start and end offsets and a leading margin. Its equals,
 * hashCode and toString all cover the same five int fields, so two instances built from equal
 * numbers match as map keys or set members.
 */
package io.element.android.wysiwyg.view.inlinebg;

public final class DrawPosition {

    public final int startLine;
    public final int endLine;
    public final int startOffset;
    public final int endOffset;
    public final int leadingMargin;

    public DrawPosition(int startLine, int endLine, int startOffset, int endOffset, int leadingMargin) {
        this.startLine = startLine;
        this.endLine = endLine;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.leadingMargin = leadingMargin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a null argument or an object of another class returns false before
        // any field is read.
        if (!(o instanceof DrawPosition)) {
            return false;
        }

        DrawPosition other = (DrawPosition) o;
        if (this.startLine != other.startLine) return false;
        if (this.endLine != other.endLine) return false;
        if (this.startOffset != other.startOffset) return false;
        if (this.endOffset != other.endOffset) return false;
        if (this.leadingMargin != other.leadingMargin) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Folds the fields in declaration order with multiplier 31, so swapping two values usually
        // changes the hash; for example startLine=1 with the rest 0 gives 1, 31, 961, 29791,
        // 923521, and large values wrap silently in int arithmetic.
        hash = 31 * hash + Integer.hashCode(startLine);
        hash = 31 * hash + Integer.hashCode(endLine);
        hash = 31 * hash + Integer.hashCode(startOffset);
        hash = 31 * hash + Integer.hashCode(endOffset);
        hash = 31 * hash + Integer.hashCode(leadingMargin);

        return hash;
    }

    @Override
    public String toString() {
        return "DrawPosition(startLine=" + this.startLine + ", endLine=" + this.endLine + ", startOffset=" + this.startOffset + ", endOffset=" + this.endOffset + ", leadingMargin=" + this.leadingMargin + ")";
    }
}
