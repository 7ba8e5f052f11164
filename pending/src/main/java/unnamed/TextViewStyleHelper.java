/*
 * Reads a TextView's styling from XML attributes and text appearances and applies it to the view.
 * This covers per-side compound drawable tints, all-caps, typeface and font weight, font variation
 * settings, auto-size, compound drawables, and baseline and line-height spacing.
 * loadFromAttributes drives the whole pass. readFontAttributes is shared with
 * loadFromTextAppearance and leaves its result in the typeface, textStyle and fontWeight fields,
 * which the caller then pushes to the view. The per-side TintSpec fields are filled from
 * attributes or replaced together by setTintList and setTintMode, and applyCompoundDrawablesTint
 * applies them to the current drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class TextViewStyleHelper {

    /**
     * Auto-size settings: type 0 means disabled and 1 is the uniform mode handed to the view; -1
     * sizes and granularity mean unset.
     */
    public final TextAutoSizeState autoSizeState;
    /**
     * True when a font family was read but loading produced no typeface; cleared when a generic
     * typeface family is selected.
     */
    public boolean typefaceMissing;
    public Typeface typeface;
    public final TextView view;
    /**
     * Typeface style bits; cut down to the italic bit alone when an explicit weight is read.
     */
    public int textStyle = Typeface.NORMAL;
    /**
     * Explicit font weight, or -1 when none was read.
     */
    public int fontWeight = -1;
    /**
     * Per-side tints, where null leaves that drawable untouched; setTintList and setTintMode make
     * all six sides share tintInfo.
     */
    public TintSpec tintLeft;
    public TintSpec tintTop;
    public TintSpec tintRight;
    public TintSpec tintBottom;
    public TintSpec tintStart;
    public TintSpec tintEnd;
    /**
     * Shared spec created lazily by the setters; it reaches drawables only through the side
     * fields.
     */
    public TintSpec tintInfo;

    /**
     * Looks up a tint list for the drawable resource while holding the manager's lock. It returns
     * null when there is none, so that side stays untinted. Only the list is set, so tint mode
     * keeps TintSpec's default.
     */
    public static TintSpec createTintInfo(Context context, DrawableManager drawableManager, int drawableId) {
        ColorStateList tintList;
        synchronized (drawableManager) {
            tintList = drawableManager.resourceManager.getTintList(context, drawableId);
        }
        if (tintList != null) {
            TintSpec info = new TintSpec();
            info.hasTintList = true;
            info.tintList = tintList;
            return info;
        }
        return null;
    }

    /**
     * Auto-size starts disabled, with unset (-1) sizes and granularity and an empty preset array,
     * bound to this view and its context.
     */
    public TextViewStyleHelper(TextView view) {
        this.view = view;
        TextAutoSizeState state = new TextAutoSizeState();
        state.autoSizeType = 0;
        state.stepGranularity = -1.0F;
        state.minTextSize = -1.0F;
        state.maxTextSize = -1.0F;
        state.presetSizes = new int[0];
        state.hasPresetSizes = false;
        state.textView = view;
        state.context = view.getContext();
        new AutoSizeStrategy();
        autoSizeState = state;
    }

    /**
     * Skips a missing drawable or spec; passing the view's drawable state lets state-dependent
     * tint colors match the view's current state.
     */
    public final void applyTint(Drawable d, TintSpec info) {
        if (d != null && info != null) {
            DrawableManager.tintDrawable(d, info, this.view.getDrawableState());
        }
    }

    /**
     * Physical sides are tinted from getCompoundDrawables, then start and end from the relative
     * set, where index 0 is start and 2 is end, matching the order used with
     * setWithIntrinsicBounds below.
     */
    public final void applyCompoundDrawablesTint() {
        if (tintLeft != null || tintTop != null ||
                tintRight != null || tintBottom != null) {
            Drawable[] compoundDrawables = view.getCompoundDrawables();
            applyTint(compoundDrawables[0], tintLeft);
            applyTint(compoundDrawables[1], tintTop);
            applyTint(compoundDrawables[2], tintRight);
            applyTint(compoundDrawables[3], tintBottom);
        }
        if (tintStart != null || tintEnd != null) {
            Drawable[] compoundDrawables = RelativeDrawables.get(this.view);
            applyTint(compoundDrawables[0], tintStart);
            applyTint(compoundDrawables[2], tintEnd);
        }
    }

    public final ColorStateList getTintList() {
        return tintInfo != null ? tintInfo.tintList : null;
    }

    /**
     * Writes into the shared spec, keeping any tint mode already set, and points all six sides at
     * it, replacing the per-side specs read from attributes. It does not retint;
     * applyCompoundDrawablesTint must follow. A null list clears hasTintList but leaves the sides
     * non-null.
     */
    public final void setTintList(ColorStateList tintList) {
        if (tintInfo == null) {
            tintInfo = new TintSpec();
        }
        tintInfo.tintList = tintList;
        tintInfo.hasTintList = (tintList != null);
        tintLeft = tintInfo;
        tintTop = tintInfo;
        tintRight = tintInfo;
        tintBottom = tintInfo;
        tintStart = tintInfo;
        tintEnd = tintInfo;
    }

    public final PorterDuff.Mode getTintMode() {
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    /**
     * Same sharing as setTintList, but for the mode; a tint list set earlier is kept.
     */
    public final void setTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintSpec();
        }
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = (tintMode != null);
        tintLeft = tintInfo;
        tintTop = tintInfo;
        tintRight = tintInfo;
        tintBottom = tintInfo;
        tintStart = tintInfo;
        tintEnd = tintInfo;
    }

    /**
     * The order of steps matters. Helper attributes come first (side tint resources and the text
     * appearance id), then the text appearance, then layout attributes overriding it, then
     * auto-size, compound drawables and their tint, and spacing last. Invalid uniform auto-size
     * bounds throw IllegalArgumentException. A negative spacing value returns early and skips the
     * spacing steps after it.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        final Context context = view.getContext();
        final DrawableManager drawableManager = DrawableManager.get();

        final int[] helperAttrs = StyleableAttrs.textHelperAttrs;
        final ComponentHolder a = ComponentHolder.obtainAttributes(context, attrs, helperAttrs, defStyleAttr);
        final Context viewContext = view.getContext();
        final TypedArray savedValues = (TypedArray) a.array;
        // value unused; only read from the registry
        final WeakHashMap viewMap = ViewRegistry.views;
        ViewAttributes.saveAttributeData(view, viewContext, helperAttrs, attrs, savedValues, defStyleAttr, 0);
        final TypedArray values = (TypedArray) a.array;
        // Text appearance resource id, or -1 when absent.
        final int ap = values.getResourceId(0, -1);
        // Indexes in textHelperAttrs are 3 left, 1 top, 4 right, 2 bottom, 5 start and 6 end; a
        // side without a value keeps whatever spec it had.
        if (values.hasValue(3)) {
            tintLeft = createTintInfo(context, drawableManager, values.getResourceId(3, 0));
        }
        if (values.hasValue(1)) {
            tintTop = createTintInfo(context, drawableManager, values.getResourceId(1, 0));
        }
        if (values.hasValue(4)) {
            tintRight = createTintInfo(context, drawableManager, values.getResourceId(4, 0));
        }
        if (values.hasValue(2)) {
            tintBottom = createTintInfo(context, drawableManager, values.getResourceId(2, 0));
        }
        if (values.hasValue(5)) {
            tintStart = createTintInfo(context, drawableManager, values.getResourceId(5, 0));
        }
        if (values.hasValue(6)) {
            tintEnd = createTintInfo(context, drawableManager, values.getResourceId(6, 0));
        }
        // Recycled before the next arrays are obtained; nothing reads this array afterwards.
        a.recycleAttributes();

        // allCaps is not applied to password fields
        final boolean ignoreDrawableOverride = view.getTransformationMethod() instanceof PasswordTransformationMethod;

        // Read the text appearance first
        boolean allCapsSet = false;
        boolean allCaps = false;
        String fontFamilyName = null;
        String fontVariationSettings = null;
        // Appearance values are read first so the layout values below overwrite them. Index 14 is
        // allCaps, 15 a font family string, and 13 variation settings.
        if (ap != -1) {
            final TypedArray appearanceValues = context.obtainStyledAttributes(ap, StyleableAttrs.textAppearanceAttrs);
            final ComponentHolder ta = new ComponentHolder(context, appearanceValues);

            if (!ignoreDrawableOverride && appearanceValues.hasValue(14)) {
                allCapsSet = true;
                allCaps = appearanceValues.getBoolean(14, false);
            }
            // Sets typeface, textStyle and fontWeight from the appearance; the layout pass may
            // replace them.
            readFontAttributes(context, ta);
            if (appearanceValues.hasValue(15)) {
                fontFamilyName = appearanceValues.getString(15);
            }
            if (appearanceValues.hasValue(13)) {
                fontVariationSettings = appearanceValues.getString(13);
            }
            ta.recycleAttributes();
        }
        // Then the layout's attributes, which override the text appearance.
        final TypedArray layoutValues = context.obtainStyledAttributes(attrs, StyleableAttrs.textAppearanceAttrs, defStyleAttr, 0);
        final ComponentHolder a2 = new ComponentHolder(context, layoutValues);
        if (!ignoreDrawableOverride && layoutValues.hasValue(14)) {
            allCapsSet = true;
            allCaps = layoutValues.getBoolean(14, false);
        }
        if (layoutValues.hasValue(15)) {
            fontFamilyName = layoutValues.getString(15);
        }
        if (layoutValues.hasValue(13)) {
            fontVariationSettings = layoutValues.getString(13);
        }
        // A text size is applied here only when it is exactly 0 px; nonzero sizes are left to the
        // view.
        if (layoutValues.hasValue(0)) {
            if (layoutValues.getDimensionPixelSize(0, -1) == 0) {
                // An explicit text size of 0 is applied as is
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
            }
        }
        // Runs second so layout font attributes win. textStyle carries over as the default when
        // the layout omits it, but fontWeight resets to -1 unless the layout sets it again.
        readFontAttributes(context, a2);
        a2.recycleAttributes();
        // allCaps is touched only when one of the passes set it, so the view's own setting stays
        // otherwise.
        if (!ignoreDrawableOverride && allCapsSet) {
            view.setAllCaps(allCaps);
        }
        if (typeface != null) {
            // With no explicit weight, the style bits such as bold and italic are passed together
            // with the typeface.
            if (fontWeight == -1) {
                view.setTypeface(typeface, textStyle);
            } else {
                // The weight is already part of the typeface.
                view.setTypeface(typeface);
            }
        }
        if (fontVariationSettings != null) {
            TextViewFeatures.setFontVariationSettings(view, fontVariationSettings);
        }
        if (fontFamilyName != null) {
            TextOptionApplier.apply(view, TextOptionApplier.parse(fontFamilyName));
        }

        // Auto-size configuration
        final TextAutoSizeState autoSize = this.autoSizeState;
        final Context autoSizeContext = autoSize.context;
        final int[] textViewAttrs = StyleableAttrs.textViewAttrs;
        // textViewAttrs indexes for auto-size are 5 type, 4 granularity, 2 min, 1 max and 3 preset
        // array; unset dimensions stay -1.
        final TypedArray autoSizeValues = autoSizeContext.obtainStyledAttributes(attrs, textViewAttrs, defStyleAttr, 0);
        final View autoSizeView = autoSize.textView;
        ViewAttributes.saveAttributeData(autoSizeView, autoSizeView.getContext(), textViewAttrs, attrs, autoSizeValues,
                defStyleAttr, 0);
        if (autoSizeValues.hasValue(5)) {
            autoSize.autoSizeType = autoSizeValues.getInt(5, 0);
        }
        float stepGranularity = autoSizeValues.hasValue(4) ? autoSizeValues.getDimension(4, -1.0F) : -1.0F;
        float minTextSize = autoSizeValues.hasValue(2) ? autoSizeValues.getDimension(2, -1.0F) : -1.0F;
        float maxTextSize = autoSizeValues.hasValue(1) ? autoSizeValues.getDimension(1, -1.0F) : -1.0F;
        if (autoSizeValues.hasValue(3)) {
            final int presetSizesId = autoSizeValues.getResourceId(3, 0);
            // A zero id is skipped, so only a real array resource is read.
            if (presetSizesId > 0) {
                final TypedArray presetValues = autoSizeValues.getResources().obtainTypedArray(presetSizesId);
                final int presetCount = presetValues.length();
                final int[] presetSizes = new int[presetCount];
                // An empty array leaves the presets as they were.
                if (presetCount > 0) {
                    for (int index = 0; index < presetCount; index++) {
                        presetSizes[index] = presetValues.getDimensionPixelSize(index, -1);
                    }
                    // Min and max come from the first and last normalized entry. Granularity is
                    // reset to -1 so the presets, not steps, define the sizes.
                    final int[] normalizedSizes = TextAutoSizeState.normalizeSizes(presetSizes);
                    autoSize.presetSizes = normalizedSizes;
                    final int sizeCount = normalizedSizes.length;
                    final boolean hasPresetSizes = sizeCount > 0;
                    autoSize.hasPresetSizes = hasPresetSizes;
                    if (hasPresetSizes) {
                        autoSize.autoSizeType = 1;
                        autoSize.minTextSize = normalizedSizes[0];
                        autoSize.maxTextSize = normalizedSizes[sizeCount - 1];
                        autoSize.stepGranularity = -1.0F;
                    }
                }
                presetValues.recycle();
            }
        }
        autoSizeValues.recycle();
        // Only a supported uniform type without presets gets defaults: 12sp min, 112sp max and 1px
        // granularity. They are checked afterwards: min must be above 0, max above min, and step
        // above 0.
        if (autoSize.supportsAutoSize()) {
            if (autoSize.autoSizeType == 1) {
                if (!autoSize.hasPresetSizes) {
                    final DisplayMetrics displayMetrics = autoSizeContext.getResources().getDisplayMetrics();
                    if (minTextSize == -1.0F) {
                        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, displayMetrics);
                    }
                    if (maxTextSize == -1.0F) {
                        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112.0F, displayMetrics);
                    }
                    if (stepGranularity == -1.0F) {
                        stepGranularity = 1.0F;
                    }
                    if (minTextSize <= 0.0F) {
                        throw new IllegalArgumentException("Minimum auto-size text size (" + minTextSize
                                + "px) is less or equal to (0px)");
                    }
                    if (maxTextSize <= minTextSize) {
                        throw new IllegalArgumentException("Maximum auto-size text size (" + maxTextSize
                                + "px) is less or equal to minimum auto-size text size (" + minTextSize + "px)");
                    }
                    if (stepGranularity <= 0.0F) {
                        throw new IllegalArgumentException("The auto-size step granularity (" + stepGranularity
                                + "px) is less or equal to (0px)");
                    }
                    autoSize.autoSizeType = 1;
                    autoSize.minTextSize = minTextSize;
                    autoSize.maxTextSize = maxTextSize;
                    autoSize.stepGranularity = stepGranularity;
                    autoSize.hasPresetSizes = false;
                }
                if (autoSize.supportsAutoSize() && autoSize.autoSizeType == 1
                        && (!autoSize.hasPresetSizes || autoSize.presetSizes.length == 0)) {
                    // Build the size steps from min to max
                    final int stepCount = (int) Math.floor((autoSize.maxTextSize - autoSize.minTextSize)
                            / autoSize.stepGranularity) + 1;
                    // stepCount is floor((max - min) / step) + 1. For example, min 24, max 224 and
                    // step 3 give floor(66.67) + 1 = 67 sizes (24, 27, …, 222), so max is left out
                    // when the range is not a multiple of the step.
                    final int[] steppedSizes = new int[stepCount];
                    for (int index = 0; index < stepCount; index++) {
                        final float minSize = autoSize.minTextSize;
                        // Each float step is rounded to whole pixels; 24.5 becomes 25.
                        steppedSizes[index] = Math.round(index * autoSize.stepGranularity + minSize);
                    }
                    autoSize.presetSizes = TextAutoSizeState.normalizeSizes(steppedSizes);
                }
            }
        } else {
            // Unsupported auto-size forces the disabled type, whatever the attributes said.
            autoSize.autoSizeType = 0;
        }
        // value unused; only read from the cache
        final Method reflectionMethod = ReflectionCache.method;
        // Settings reach the view only when auto-size is enabled and at least one size exists.
        if (autoSizeState.autoSizeType != 0) {
            final int[] autoSizeTextSizesInPx = autoSizeState.presetSizes;
            if (autoSizeTextSizesInPx.length > 0) {
                // The branch follows the granularity the view currently reports, not
                // autoSizeState; the float sizes are rounded to whole pixels.
                if (TextViewFeatures.getAutoSizeStepGranularity(view) != -1.0F) {
                    // Configure autosize with granularity.
                    TextViewFeatures.setAutoSizeUniformWithConfiguration(view, Math.round(autoSizeState.minTextSize),
                            Math.round(autoSizeState.maxTextSize), Math.round(autoSizeState.stepGranularity),
                            TypedValue.COMPLEX_UNIT_PX);
                } else {
                    // Autosize presets support.
                    TextViewFeatures.setAutoSizeUniformWithPresetSizes(view, autoSizeTextSizesInPx, 0);
                }
            }
        }

        // A second read of textViewAttrs without defStyleAttr. Indexes are 8 left, 13 top, 9
        // right, 6 bottom, 10 start and 7 end; 11 is tint and 12 tint mode; 15, 18 and 19 are
        // spacing. -1 marks absent.
        final TypedArray ta = context.obtainStyledAttributes(attrs, textViewAttrs);
        final int drawableLeftId = ta.getResourceId(8, -1);
        final Drawable drawableLeft = drawableLeftId != -1 ?
                drawableManager.getDrawable(context, drawableLeftId) : null;
        final int drawableTopId = ta.getResourceId(13, -1);
        final Drawable drawableTop = drawableTopId != -1 ?
                drawableManager.getDrawable(context, drawableTopId) : null;
        final int drawableRightId = ta.getResourceId(9, -1);
        final Drawable drawableRight = drawableRightId != -1 ?
                drawableManager.getDrawable(context, drawableRightId) : null;
        final int drawableBottomId = ta.getResourceId(6, -1);
        final Drawable drawableBottom = drawableBottomId != -1 ?
                drawableManager.getDrawable(context, drawableBottomId) : null;
        final int drawableStartId = ta.getResourceId(10, -1);
        final Drawable drawableStart = drawableStartId != -1 ?
                drawableManager.getDrawable(context, drawableStartId) : null;
        final int drawableEndId = ta.getResourceId(7, -1);
        final Drawable drawableEnd = drawableEndId != -1 ?
                drawableManager.getDrawable(context, drawableEndId) : null;

        // Start and end take priority: if either is present, all four sides go through the
        // relative setter, and missing sides are kept from the view's current relative drawables.
        if (drawableStart != null || drawableEnd != null) {
            final Drawable[] compoundDrawables = RelativeDrawables.get(view);
            RelativeDrawables.setWithIntrinsicBounds(view,
                    drawableStart != null ? drawableStart : compoundDrawables[0],
                    drawableTop != null ? drawableTop : compoundDrawables[1],
                    drawableEnd != null ? drawableEnd : compoundDrawables[2],
                    drawableBottom != null ? drawableBottom : compoundDrawables[3]);
        } else if (drawableLeft != null || drawableTop != null
                || drawableRight != null || drawableBottom != null) {
            final Drawable[] compoundDrawables = RelativeDrawables.get(view);
            // If the view already has relative start or end drawables, left and right attributes
            // are dropped and only top and bottom are replaced, so the relative ones survive.
            if (compoundDrawables[0] != null || compoundDrawables[2] != null) {
                RelativeDrawables.setWithIntrinsicBounds(view,
                        compoundDrawables[0],
                        drawableTop != null ? drawableTop : compoundDrawables[1],
                        compoundDrawables[2],
                        drawableBottom != null ? drawableBottom : compoundDrawables[3]);
            } else {
                // Otherwise each side given in XML replaces the view's current physical drawable,
                // and the others are kept.
                final Drawable[] compoundDrawables2 = view.getCompoundDrawables();
                view.setCompoundDrawablesWithIntrinsicBounds(
                        drawableLeft != null ? drawableLeft : compoundDrawables2[0],
                        drawableTop != null ? drawableTop : compoundDrawables2[1],
                        drawableRight != null ? drawableRight : compoundDrawables2[2],
                        drawableBottom != null ? drawableBottom : compoundDrawables2[3]);
            }
        }

        // Tries the value as a color state list resource first, then falls back to the array's own
        // value, such as a plain color literal.
        if (ta.hasValue(11)) {
            ColorStateList compoundTintList = null;
            final int compoundTintId = ta.getResourceId(11, 0);
            if (compoundTintId != 0) {
                compoundTintList = ColorResources.getColorStateList(context, compoundTintId);
            }
            if (compoundTintList == null) {
                compoundTintList = ta.getColorStateList(11);
            }
            TextViewHelper.setCompoundDrawableTintList(view, compoundTintList);
        }
        if (ta.hasValue(12)) {
            // An unknown or absent mode value maps to the null default.
            TextViewHelper.setCompoundDrawableTintMode(view,
                    TintModes.parseTintMode(ta.getInt(12, -1), null));
        }
        final int firstBaselineToTopHeight = ta.getDimensionPixelSize(15, -1);
        final int lastBaselineToBottomHeight = ta.getDimensionPixelSize(18, -1);
        final int lineHeight = ta.getDimensionPixelSize(19, -1);

        // Recycled once the three spacing values are copied out.
        ta.recycle();

        // A negative value logs and returns, which skips the remaining spacing attributes; -1 is
        // reserved for absent.
        if (firstBaselineToTopHeight != -1) {
            if (firstBaselineToTopHeight < 0) {
                DebugLog.e();
                return;
            }
            TextCompat.setFirstBaselineToTopHeightCompat(view, firstBaselineToTopHeight);
        }
        if (lastBaselineToBottomHeight != -1) {
            if (lastBaselineToBottomHeight < 0) {
                DebugLog.e();
                return;
            }
            final Paint.FontMetricsInt fontMetrics = view.getPaint().getFontMetricsInt();
            // fontBottom is the bottom or the descent, depending on font padding. Bottom padding
            // makes the last baseline sit the requested distance above the bottom. For example, 20
            // with a descent of 5 pads by 15. Padding is set only when the request exceeds
            // |fontBottom|.
            final int fontBottom = view.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
            if (lastBaselineToBottomHeight > Math.abs(fontBottom)) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                        lastBaselineToBottomHeight - fontBottom);
            }
        }
        if (lineHeight != -1) {
            if (lineHeight < 0) {
                DebugLog.e();
                return;
            }
            final int fontHeight = view.getPaint().getFontMetricsInt(null);
            // Extra spacing is the requested height minus the font's natural line height. For
            // example, 40 with a font height of 32 adds 8px with a multiplier of 1.
            if (lineHeight != fontHeight) {
                view.setLineSpacing(lineHeight - fontHeight, 1.0F);
            }
        }
    }

    /**
     * Applies a text appearance to the view at once: allCaps (not suppressed for password fields
     * here), zero text size, fonts and variation settings. The typeface is set together with
     * textStyle even when a weight was read.
     */
    public final void loadFromTextAppearance(Context context, int resId) {
        final TypedArray values = context.obtainStyledAttributes(resId, StyleableAttrs.textAppearanceAttrs);
        final ComponentHolder a = new ComponentHolder(context, values);
        if (values.hasValue(14)) {
            view.setAllCaps(values.getBoolean(14, false));
        }
        if (values.hasValue(0) && values.getDimensionPixelSize(0, -1) == 0) {
            // An explicit text size of 0 is applied as is
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
        }
        readFontAttributes(context, a);
        if (values.hasValue(13)) {
            final String fontVariation = values.getString(13);
            if (fontVariation != null) {
                TextViewFeatures.setFontVariationSettings(view, fontVariation);
            }
        }
        a.recycleAttributes();
        if (typeface != null) {
            view.setTypeface(typeface, textStyle);
        }
    }

    /**
     * Indexes are 2 textStyle, 11 weight, 12 and 10 font family (12 preferred) and 1 generic
     * typeface. An explicit family clears the typeface and tries the font resource unless the
     * context is restricted, then falls back to the family name string.
     */
    public final void readFontAttributes(final Context context, final ComponentHolder ta) {
        final TypedArray values = (TypedArray) ta.array;
        textStyle = values.getInt(2, textStyle);
        fontWeight = values.getInt(11, -1);
        // For example, BOLD|ITALIC (3) with weight 700 becomes ITALIC (2); the boldness then comes
        // from the weight.
        if (fontWeight != -1) {
            // Only the italic bit is kept; the weight is applied to the typeface
            textStyle &= Typeface.ITALIC;
        }
        if (values.hasValue(10)
                || values.hasValue(12)) {
            typeface = null;
            final int fontFamilyId = values.hasValue(12) ? 12 : 10;
            final int finalFontWeight = fontWeight;
            final int finalTextStyle = textStyle;
            if (context.isRestricted()) {
                // Don't attempt to load font on a restricted context.
            } else {
                // The callback holds the view only weakly and gets copies of weight and style as
                // they are at this call.
                final WeakReference<TextView> viewRef = new WeakReference<>(view);
                final FontLoadCallback fontCallback = new FontLoadCallback(0);
                fontCallback.helper = this;
                fontCallback.fontWeight = finalFontWeight;
                fontCallback.textStyle = finalTextStyle;
                fontCallback.viewRef = viewRef;

                try {
                    // With a weight, the loaded family is reset to NORMAL style and rebuilt at
                    // that weight, keeping only the italic bit.
                    final Typeface loadedTypeface = ta.loadFont(fontFamilyId, textStyle, fontCallback);
                    if (loadedTypeface != null) {
                        if (fontWeight != -1) {
                            typeface = WeightedTypefaces.create(
                                    Typeface.create(loadedTypeface, Typeface.NORMAL),
                                    fontWeight, (textStyle & Typeface.ITALIC) != 0);
                        } else {
                            typeface = loadedTypeface;
                        }
                    }
                    typefaceMissing = typeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                    // Expected if it is not a font resource.
                }
            }
            // Reached when the context is restricted, when loading threw, or when it gave nothing;
            // a string value is then used as a family name.
            if (typeface == null) {
                // Fall back to the family name.
                final String familyName = values.getString(fontFamilyId);
                if (familyName != null) {
                    if (fontWeight != -1) {
                        typeface = WeightedTypefaces.create(
                                Typeface.create(familyName, Typeface.NORMAL),
                                fontWeight, (textStyle & Typeface.ITALIC) != 0);
                    } else {
                        typeface = Typeface.create(familyName, textStyle);
                    }
                }
            }

        } else if (values.hasValue(1)) {
            // Index 1 maps 1 to sans, 2 to serif and 3 to monospace; any other value leaves the
            // typeface as it was, since this branch does not clear it first.
            typefaceMissing = false;
            final int typefaceIndex = values.getInt(1, 1);
            switch (typefaceIndex) {
                case SANS:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case SERIF:
                    typeface = Typeface.SERIF;
                    break;
                case MONOSPACE:
                    typeface = Typeface.MONOSPACE;
                    break;
            }
        }
    }

    private static final int SANS = 1;

    private static final int SERIF = 2;

    private static final int MONOSPACE = 3;
}
