/*
 * Bundles several small callbacks in one object, plus static helpers that append values to a
 * prefix to build a message and throw it. Only getSources uses kind: 7 gives a single TsExtractor,
 * any other value a single WebvttExtractor; accept and apply ignore kind. onApplyWindowInsets
 * turns insets into view margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

import java.io.FileNotFoundException;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail;

public final class ExtractorFactory implements ObjectConsumer, OnApplyInsetsListener, Transformer, UriSourceProvider {
    public final int kind;

    public ExtractorFactory(int type) {
        this.kind = type;
    }

    /**
     * Only dereferences info, so a null info fails with NullPointerException; nothing is stored.
     */
    public final void accept(Object obj) {
        ((ModelHolder)obj).info.getClass();
    }

    public final Object apply(Object obj) {
        ExtraConfig config = (ExtraConfig)obj;
        return config.value;
    }

    public final Extractor[] getSources() {
        return switch (this.kind) {
            case 7:
                yield new Extractor[] {new TsExtractor(1, ResultResolver.DEFAULT_CONFIG, new PtsTimestampAdjuster(0L), new ListenerAdapter(ArrayImmutableList.EMPTY))};
            default:
                yield new Extractor[] {new WebvttExtractor()};
        };
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int n = SnapshotThumbnail.defaultState;
        Objects.requireNonNull(view);
        // Reads the insets for the type mask 135 and copies only their left and bottom into the
        // margins; the top and right margins stay as they were.
        Insets insets = windowInsetsCompat.impl.getInsets(135);
        Objects.requireNonNull(insets);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Objects.requireNonNull(layoutParams);
        // The cast needs the view's layout params to be MarginLayoutParams, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        marginLayoutParams.leftMargin = insets.left;
        marginLayoutParams.bottomMargin = insets.bottom;
        // Setting the params back makes the view lay out with the new margins; returning CONSUMED
        // reports the insets as used.
        view.setLayoutParams(marginLayoutParams);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * The number follows the text directly: ("Bad index: ", 4) throws IllegalStateException with
     * "Bad index: 4".
     */
    public static void throwIndexedIllegalState(int n, String string) {
        String message = new StringBuilder(string).append(n).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Raises UncheckedException through sneakyThrow, which rethrows the caught throwable unchanged
     * without the caller having to declare it.
     */
    public static void throwUnchecked(String string) {
        try {
            throw new UncheckedException(string);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwFileNotFound(String string, Object obj) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(string).append(obj).toString());
    }

    public static void throwIllegalStateWithValues(String string, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(string).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupported(String string, Object obj) {
        throw new UnsupportedOperationException(new StringBuilder(string).append(obj).toString());
    }

    public static void throwWrapped(String string, Object obj, Object obj2, Object obj3) {
        // Appends a closing ')' after the three values: ("size(", 3, "x", 4) gives "size(3x4)".
        throw new DataException(new StringBuilder(string).append(obj).append(obj2).append(obj3).append(')').toString());
    }

    public static void throwIllegalStateWithValue(String string, Object obj) {
        String message = new StringBuilder(string).append(obj).toString();
        throw new IllegalStateException(message.toString());
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
