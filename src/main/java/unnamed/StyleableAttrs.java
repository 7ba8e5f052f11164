package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The styleable attribute arrays that the custom views and the text view helper read. The app's
 * own views use the declare-styleable entries of res/values/attrs.xml; the text view helper reads
 * the library's text styleables. Each array is in ascending attribute id order, the order of the
 * indices its readers use.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** AlphaImageView: 0 pressedAlpha. */
    public static final int[] alphaImageView = R.styleable.alphaImageView;
    /** StrokedTextView: 0 strokeColor, 1 strokeWidth. */
    public static final int[] StrokedTextView = R.styleable.StrokedTextView;
    /** ClipView: 0 clipViewType ("browser" by default). */
    public static final int[] CLIP_VIEW = R.styleable.clipView;
    /** CustomRadioButton: 0 radioText, 1 radioTextSize. */
    public static final int[] CUSTOM_RADIO_BUTTON = R.styleable.customRadioButton;
    /** AlsaceTitleValueView: the title, value, and visibility switches of the row. */
    public static final int[] titleValueView = R.styleable.titleValueView;
    /** Text helper: textAppearance, then the drawables top, bottom, left, right, start, end. */
    public static final int[] textHelperAttrs = R.styleable.AppCompatTextHelper;
    /** Text appearance: size, typeface, style, colours, shadow, font family and weight, caps, locale. */
    public static final int[] textAppearanceAttrs = R.styleable.TextAppearance;
    /** Text view: textAppearance, then the auto-size attributes. */
    public static final int[] textViewAttrs = R.styleable.AppCompatTextView;
}
