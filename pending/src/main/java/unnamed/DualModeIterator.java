/*
 * Iterates lazily in one of two ways, chosen by mode. In mode 0, source is a GeneratedSequence:
 * its producer supplies the first value, its mapper applied to the previous value supplies each
 * later one, and a null value ends the sequence. In any other mode, source is an Iterator, and
 * elements are yielded only while they are TransferableFile instances. state is -2 before the
 * first value, -1 when a fetch is due, 1 when pending holds a value not yet returned, and 0 when
 * finished. source and state must be set before use, because the default state of 0 reports no
 * elements.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DualModeIterator implements Iterator, KMappedMarker {
    public final int mode;
    public Object source;
    public Object pending;
    public int state;

    public DualModeIterator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Object result = null;
        switch (mode) {
            case 0:
                if (state < 0) {
                    fetchNextMapped();
                }
                // Mode 0 keeps pending after returning it, because the mapper needs it as the seed
                // for the next value; the other mode clears it.
                if (state != 0) {
                    result = pending;
                    result.getClass();
                    state = -1;
                } else {
                    ErrorHandler.noSuchElement();
                }
                return result;
            default:
                if (state == -1) {
                    fetchNextFiltered();
                }
                if (state != 0) {
                    result = pending;
                    pending = null;
                    state = -1;
                } else {
                    ErrorHandler.noSuchElement();
                }
                return result;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    // Takes the next element only while it is a TransferableFile; the first other element ends the iteration.
    public void fetchNextFiltered() {
        Iterator iterator = (Iterator) source;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            FileInfo2 fileInfo2 = (FileInfo2) next;
            fileInfo2.getClass();
            if (fileInfo2 instanceof TransferableFile) {
                state = 1;
                pending = next;
                return;
            }
        }
        // Reached when source is exhausted or when an element is not a TransferableFile; that
        // element has already been consumed from source and is not returned.
        state = 0;
    }

    public void fetchNextMapped() {
        int state = this.state;
        GeneratedSequence sequence = (GeneratedSequence) source;
        Object value;
        if (state == -2) {
            value = ((Producer) sequence.producer).produce();
        } else {
            ValueMapper2 mapper = (ValueMapper2) sequence.mapper;
            Object pending = this.pending;
            pending.getClass();
            value = mapper.map(pending);
        }
        this.pending = value;
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                if (state < 0) {
                    fetchNextMapped();
                }
                return state == 1;
            default:
                if (state == -1) {
                    fetchNextFiltered();
                }
                return state == 1;
        }
    }
}
