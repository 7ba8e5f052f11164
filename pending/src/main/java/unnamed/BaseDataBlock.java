/*
 * Holds one untyped data value whose meaning depends on kind, and implements several unrelated
 * callback and accessor interfaces on top of it. Each interface method casts data to the type its
 * role needs, so an instance supports only the methods that match what its constructor stored. The
 * annotations constructor sets kind 3 and the KotlinType one sets kind 1; the int-only constructor
 * creates an ArrayList for kind 7 and a LinkedHashMap for any other kind. As a PTP data listener,
 * onData calls collect bytes into a buffer, and onDataEnd then flips it for reading. Subclasses
 * supply setStrings and mergeFrom.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseDataBlock
        implements PtpDataListener,
        TypedValue,
        AnnotatedElement,
        ValueVisitor,
        KeyframeSource
{
    /**
     * Picks the role once at construction; toString treats data as a list only for kind 5.
     */
    public final int kind;
    /**
     * Every interface method below reads this; its run-time type must match the method called, or
     * the cast there throws ClassCastException.
     */
    public Object data;

    public BaseDataBlock(Annotations annotations) {

        super();

        this.kind = 3;

        // reportAnnotatedNull(0) always throws an IllegalArgumentException naming the parameter
        // 'annotations', so the throw null below is never reached.
        if (annotations == null) {
            reportAnnotatedNull(0);
            throw null;
        }

        this.data = annotations;
    }

    /**
     * Leaves data null, which is the state onData needs in order to allocate its buffer on the
     * first chunk.
     */
    public BaseDataBlock(int kind, boolean b)
    {
        super();

        this.kind = kind;
    }

    public BaseDataBlock(int kind) {

        super();

        this.kind = kind;

            // Kind 7 gets an ArrayList of strings, which addValue fills and flushStrings reads;
            // every other kind gets an insertion-ordered map from string to lists of longs.
            switch (this.kind) {
                default:
                    this.data = new LinkedHashMap<String, List<Long>>();
                    break;

                case 7:
                    this.data = new ArrayList<String>();
            }
    }

    public BaseDataBlock(int kind, Object object)
    {
        super();

        this.kind = kind;

        this.data = object;
    }

    public BaseDataBlock(KotlinType receiverType) {

        super();

        this.kind = 1;

        if (receiverType == null) {

            reportReceiverValueNull(0);
            throw null;
        }

        this.data = receiverType;
    }

    public static void reportReceiverValueNull(int n)
    {
        String s = n != 1 && n != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] arguments = new Object[n != 1 && n != 2 ? 3 : 2];
        if (n != 1 && n != 2) {
            arguments[0] = "receiverType";
        } else {
            arguments[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (n != 1) {
            if (n != 2) {
                arguments[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                arguments[1] = "getOriginal";
            }
        } else {
            arguments[1] = "getType";
        }
        if (n != 1 && n != 2) {
            arguments[2] = "<init>";
        }
        String message = String.format(s, arguments);
        throw n != 1 && n != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Same scheme, but only n=1 means a null return from getAnnotations (IllegalStateException);
     * any other n reports a null 'annotations' constructor argument (IllegalArgumentException).
     */
    public static void reportAnnotatedNull(int n) {

        String s = n != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";

        Object[] arguments = new Object[n != 1 ? 3 : 2];

        if (n != 1) {
            arguments[0] = "annotations";
        } else {
            arguments[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }

        if (n != 1) {
            arguments[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            arguments[1] = "getAnnotations";
        }

        if (n != 1) {
            arguments[2] = "<init>";
        }

        String message = String.format(s, arguments);

        throw n != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    public abstract void setStrings(String[] strings);

    @Override
    public void onData(PtpOperationCode operation, long offset, long size, byte[] bytes) {

        Assertions.logDebugCall(getClass().getSimpleName(), operation, offset, size, bytes);

        // Null chunks are ignored.
        if (! (bytes == null)) {

            // The buffer is created once, sized from the first non-null chunk's size argument, so
            // that size must cover the whole transfer; putting more than its capacity throws
            // BufferOverflowException. PTP data is little-endian.
            if ((ByteBuffer) this.data == null) {

                ByteBuffer buffer = ByteBuffer.allocate((int) size);
                this.data = buffer;

                if (buffer != null) {

                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }
            }

            ByteBuffer buffer = (ByteBuffer) this.data;

            if (buffer != null) {

                buffer.put(bytes);
            }
        }
    }

    @Override
    public void onDataEnd(PtpOperationCode operation, List list) {

        Assertions.logDebugCall(getClass().getSimpleName(), operation);

        ByteBuffer buffer = (ByteBuffer) this.data;

        // Flipping sets the limit to the bytes written and the position to zero, so readers see
        // exactly the received data; this must follow the last onData.
        if (buffer != null) {

            ((Buffer) buffer).flip();
        }
    }

    @Override
    public KotlinType getType() {

        KotlinType type = (KotlinType) this.data;

        // reportReceiverValueNull(1) throws IllegalStateException, so null is never returned.
        if (type == null) {

            reportReceiverValueNull(1);
            throw null;
        }

        return type;
    }

    @Override
    public void flushStrings() {

        // Copies the strings collected by addValue into an array and hands it to the subclass; the
        // list itself is not cleared.
        this.setStrings((String[]) ((ArrayList) this.data).toArray(new String[0]));
    }

    @Override
    public Annotations getAnnotations()
    {
        Annotations annotations = (Annotations) this.data;

        if (annotations == null) {

            reportAnnotatedNull(1);
            throw null;
        }

        return annotations;
    }

    @Override
    public void onDescriptorLookup(ClassIdHolder holder, CacheKey key) {
    }

    @Override
    public void addValue(Object value) {

        // Values that are not strings are dropped silently.
        if (value instanceof String) {

            ((ArrayList) this.data).add((String) value);
        }
    }

    @Override
    public ValueHandler findHandler(ClassIdHolder holder) {

        return null;
    }

    @Override
    public void onResponse(PtpOperationCode operation, PtpResponseCode responseCode, List list) {

        Assertions.logDebugCall(getClass().getSimpleName(), operation, responseCode);
    }

    @Override
    public void onArrayType(ArrayTypeSignature signature) {
    }

    @Override
    public List getValues() {

        return (List) this.data;
    }

    @Override
    public String toString() {

        // Kind 5 prints 'values=[a, b]' for a non-empty list and an empty string for an empty one.
        switch (this.kind) {
            default:
                return super.toString();

            case 5:
                StringBuilder builder = new StringBuilder();
                List values = (List) this.data;

                if (!values.isEmpty()) {

                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }

                return builder.toString();
        }
    }

    @Override
    public boolean isConstant() {

        List values = (List) this.data;
        // Example: an empty list, or a single static keyframe, is constant; two keyframes are
        // never constant, even if both are static.
        return values.isEmpty() || values.size() == 1 && ((Keyframe) values.get(0)).isStatic();
    }

    public void merge(BaseDataBlock source) throws UncheckedException
    {
        // data must be a ProgressTracker here; both counters restart at zero before each merge.
        ProgressTracker tracker = (ProgressTracker) (this.data);

        tracker.duration = 0L;
        tracker.progress = 0L;

        // An UncheckedException passes through as is so it is not wrapped twice; any other
        // exception, including an IOException from mergeFrom, is wrapped.
        try {
            mergeFrom(source, tracker);

        } catch (UncheckedException e) {

            throw e;

        } catch (Exception e) {

            throw new UncheckedException(e);
        }
    }

    public abstract void mergeFrom(BaseDataBlock source, ProgressTracker progress) throws IOException;
}
