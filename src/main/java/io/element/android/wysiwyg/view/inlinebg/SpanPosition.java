/*
 * Value key for a span: start and end indices plus the span's class, with equals and hashCode over
 * all three so identical spans collapse in hashed collections.
 */
package io.element.android.wysiwyg.view.inlinebg;

public final class SpanPosition {

    public final int spanStart;
    public final int spanEnd;
    public final Class spanType;

    public SpanPosition(int spanStart, int spanEnd, Class spanType) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.spanType = spanType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpanPosition)) {
            return false;
        }

        SpanPosition other = (SpanPosition) o;
        if (this.spanStart != other.spanStart) return false;
        if (this.spanEnd != other.spanEnd) return false;
        // spanType is dereferenced, so a null spanType makes equals and hashCode throw
        // NullPointerException.
        if (!this.spanType.equals(other.spanType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // For spanStart=2 and spanEnd=5 this gives (2*31+5)*31 = 2077, and then adds
        // spanType.hashCode().
        hash = 31 * hash + Integer.hashCode(spanStart);
        hash = 31 * hash + Integer.hashCode(spanEnd);
        hash = 31 * hash + spanType.hashCode();

        return hash;
    }

    @Override
    public String toString() {
        return "SpanPosition(spanStart=" + this.spanStart + ", spanEnd=" + this.spanEnd + ", spanType=" + this.spanType + ")";
    }
}
