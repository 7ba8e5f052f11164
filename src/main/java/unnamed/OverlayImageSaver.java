/*
 * Turns a live-view frame into a JPEG in the shared image collection, and can frame it with a band
 * of camera settings. The single static method first checks free storage, then transforms the
 * frame with one Matrix: de-squeeze, screen rotation and horizontal flip. When the snapshot
 * settings ask for metadata below the image and are not monitor-only, the frame is letterboxed
 * into a 1280x720 canvas and a 96-pixel band is drawn beneath it. The band's values come from
 * ScreenState, ShootingStateUpdater and FocusBarSettingsLoader: a left-to-right cursor lays out
 * exposure values, and a right-to-left cursor lays out recording format, date and labels. The
 * finished bitmap is inserted through MediaStore and compressed into it, and the outcome is
 * returned as a MediaCodecHelper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;

/**
 * Holds only static members; all work happens in one call to saveOverlayImage, so no state
 * survives between saves.
 */
public final class OverlayImageSaver {

    /**
     * Shared logger for the low-storage warning, the missing-stream warning and write exceptions.
     */
    public static final Logger2 logger = LoggerFactory.getLogger(OverlayImageSaver.class.getName());

    /**
     * Weight-500, non-italic variant of the default family, used for the title, the colour profile
     * name and the date row.
     */
    public static final Typeface mediumTypeface = Typeface.create(null, 500, false);

    /**
     * Returns a MediaCodecHelper built from (success flag, saved bitmap, content Uri); the bitmap
     * and Uri are null unless the JPEG was written. Low storage or a null originalBitmap yields
     * (false, null, null) without touching MediaStore. The one case that returns null instead of a
     * result object is a focus unit whose ordinal is neither 0 nor 1 while the FOCUS flag is set.
     * assist is dereferenced without a null check whenever a bitmap is given, and updater and
     * loader are dereferenced without null checks on the band path.
     */
    public static MediaCodecHelper saveOverlayImage(Bitmap originalBitmap, String caption, Context context, ScreenState assist, ShootingStateUpdater updater, FocusBarSettingsLoader loader) {
        Uri downloadedUri = null;
        boolean hasDownloadedUri = false;
        long availableBytes = StorageUtil.getCurrentStorage();
        // The free-space check runs before the null check on originalBitmap, so storage below
        // 2097152 bytes reports failure even when there is nothing to save, and no bitmap is
        // created.
        if (availableBytes < 2097152L) {
            logger.warn("Not enough storage space. Available size: {} bytes", availableBytes);
            return new MediaCodecHelper(false, null, null);
        }

        Bitmap displayedBitmap = null;
        if (originalBitmap != null) {
            AssistSettings assistSettings = assist.assistSettings;
            // One Date instance feeds both the band's "yyyy/MM/dd HH:mm" text and the
            // "yyyyMMdd_HHmmss" file name, so the two describe the same instant however long
            // drawing takes.
            Date date = new Date();

            Matrix matrix = new Matrix();
            ScaleSetting assistDeSqueezeSetting = assistSettings.deSqueeze;
            // postScale and postRotate append to the matrix, so order matters: the de-squeeze
            // stretch acts on the frame's own horizontal axis before rotation. With getRatio()
            // returning 2.0, a 1920x1080 frame becomes 3840x1080 and only then is rotated.
            if (assistDeSqueezeSetting.enabled) {
                matrix.postScale(assistDeSqueezeSetting.getRatio(), 1.0F);
            }

            matrix.postRotate(ScreenState.getScreenDegree());
            // The flip is appended after rotation, so it mirrors the image across the vertical
            // axis as it is finally shown, not the unrotated frame's axis.
            if (assistSettings.horizontalFlip.enabled) {
                matrix.postScale(-1.0F, 1.0F);
            }

            // createBitmap with a matrix produces a new bitmap sized to the transformed bounds (a
            // 90-degree rotation swaps width and height); the final true turns on bilinear
            // filtering for the scaling.
            displayedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            AssistTypeSetting assistTypeSetting = assistSettings.snapshot;
            // The band is composited only when metadata goes below images and the app is not
            // monitor-only; otherwise the transformed frame alone is saved.
            if (assistTypeSetting.metadataBelowImages && !assistTypeSetting.forMonitorOnly) {
                // Letterbox the frame into a 16:9 canvas and append an info band below it
                int overlayWidth = 1280;
                // 1280 * 9 / 16 gives 720, so the image area is a fixed 1280x720 whatever the
                // source resolution.
                int overlayedBitmapHeight = overlayWidth * 9 / 16;
                Bitmap.Config ARGB = Bitmap.Config.ARGB_8888;
                Bitmap croppedBitmap = Bitmap.createBitmap(overlayWidth, overlayedBitmapHeight, ARGB);
                Canvas canvas = new Canvas(croppedBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.DKGRAY);
                // Dark grey fills the whole 16:9 canvas first, so any area the scaled frame
                // doesn't cover shows as grey bars.
                canvas.drawRect(0, 0, overlayWidth, overlayedBitmapHeight, paint);
                // Fit-inside scale: the smaller ratio keeps the aspect ratio without cropping. A
                // 1920x1080 frame gives min(0.667, 0.667) and fills 1280x720 exactly; a rotated
                // 1080x1920 frame gives min(1.185, 0.375) = 0.375 and is drawn at 405x720.
                double scale = Math.min((double) overlayWidth / displayedBitmap.getWidth(), (double) overlayedBitmapHeight / displayedBitmap.getHeight());
                int scaledWidth = (int) (displayedBitmap.getWidth() * scale);
                int scaledHeight = (int) (displayedBitmap.getHeight() * scale);

                // Centring offsets: for the 405x720 case offsetX is (1280 - 405) / 2 = 437 and
                // offsetY is 0; integer division drops an odd half pixel.
                int offsetX = (overlayWidth - scaledWidth) / 2;
                int offsetY = (overlayedBitmapHeight - scaledHeight) / 2;
                Rect aSrcRect = new Rect(0, 0, displayedBitmap.getWidth(), displayedBitmap.getHeight());
                Rect aDstRect = new Rect(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight);

                canvas.drawBitmap(displayedBitmap, aSrcRect, aDstRect, null);

                int bandHeight = 96;
                // displayedBitmap is replaced by a 1280x816 bitmap (720 + 96). From here on it is
                // the image that gets saved, and croppedBitmap only supplies its top part.
                displayedBitmap = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight() + bandHeight, ARGB);

                Canvas overlayCanvas = new Canvas(displayedBitmap);
                overlayCanvas.drawBitmap(croppedBitmap, 0.0F, 0.0F, null);

                Paint basebarPaint = new Paint();
                basebarPaint.setColor(ContextColors.getColor(context, R.color.overlay_band_background));
                // The band rectangle spans y = 720 to 816 across the full 1280 width in the
                // overlay_band_background colour.
                overlayCanvas.drawRect(0F, croppedBitmap.getHeight(), croppedBitmap.getWidth(), croppedBitmap.getHeight() + bandHeight, basebarPaint);

                TextPaint labelPaint = new TextPaint();
                labelPaint.setColor(ContextColors.getColor(context, R.color.overlay_band_text));
                // Labels and units use 18 px regular text and values use 24 px bold text. Most
                // items below pair one of each, measuring every piece so the next starts where the
                // previous one ended.
                labelPaint.setTextSize(18F);

                Paint valuePaint = new TextPaint();
                valuePaint.setColor(ContextColors.getColor(context, R.color.overlay_band_text));
                valuePaint.setTextSize(24F);
                valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                // Clearing the night bits and setting UI_MODE_NIGHT_NO builds a context whose
                // resources resolve as in day mode. overlayContext is used only to load the
                // shutter-angle and white-balance drawables, so they don't follow the device's
                // dark theme; text colours still come from context.
                configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
                Context overlayContext = context.createConfigurationContext(configuration);

                // featureFlags is a raw map keyed by CameraSettingKey. Each section checks
                // Boolean.TRUE.equals(...), so a missing key, a null value and FALSE all hide that
                // section.
                HashMap featureFlags = updater.featureFlags;
                Paint.FontMetrics labelFontMetrics = labelPaint.getFontMetrics();
                // In Android FontMetrics ascent is negative and descent positive, so ascent +
                // descent is normally negative; the layout formulas below rely on that sign when
                // they subtract half of it.
                float labelTextHeight = labelFontMetrics.ascent + labelFontMetrics.descent;
                Paint.FontMetrics paramValeFontMetrics = valuePaint.getFontMetrics();
                float paramValueHeight = paramValeFontMetrics.ascent + paramValeFontMetrics.descent;
                int baseTextTopMargin = context.getResources().getDimensionPixelSize(R.dimen.overlay_text_top_margin);
                // baseTextTop is the band top moved up by overlay_text_top_margin: 816 - 96 -
                // margin = 720 - margin.
                float baseTextTop = overlayCanvas.getHeight() - bandHeight - baseTextTopMargin;
                // First-row baseline: band middle plus half the (negative) text height. For
                // example, with a margin of 0 and labelTextHeight of -14, parameterTextTop = 720 +
                // 48 + 7 = 775.
                float parameterTextTop = baseTextTop + bandHeight / 2F - labelTextHeight / 2F;

                int basePadding = 16;
                // Title baseline lies about midway between the band top and the first row's ascent
                // line, pushed down by half the label height. Continuing the example with ascent
                // -17: (720 + 775 - 17) / 2 + 7 = 746.
                float titleTextTop = (baseTextTop + parameterTextTop + labelFontMetrics.ascent) / 2F - labelTextHeight / 2F;
                // Second-row baseline is centred in the space between the first row and the band
                // bottom (baseTextTop + 96), corrected by the value font's height. With
                // paramValueHeight -18: 775 + (816 - 775 + 18) / 2 = 804.5.
                float parameterValueTextTop = parameterTextTop + (baseTextTop + bandHeight - parameterTextTop - paramValueHeight) / 2F;

                labelPaint.setTypeface(mediumTypeface);
                labelPaint.setTextSize(16F);
                // The snapshot title is drawn at the left padding in the medium face at 16 px. The
                // paint goes back to regular 18 px right after, because the later label text
                // shares this paint.
                overlayCanvas.drawText(assist.assistSettings.snapshot.title, basePadding, titleTextTop, labelPaint);

                labelPaint.setTypeface(Typeface.DEFAULT);
                labelPaint.setTextSize(18F);

                // textStartX is the first row's left-to-right cursor. Each item adds its measured
                // widths plus a 14 px gap, so a hidden item closes up instead of leaving a hole.
                float textStartX = basePadding;
                boolean fpsEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.FPS));
                if (fpsEnabled) {
                    VariableParameter frameRateUi = updater.frameRateUi;
                    // A frame rate whose displayText equals the lv2 string is left out completely.
                    if (!frameRateUi.displayText.equals(context.getString(R.string.lv2))) {
                        // Variable rate: the numeric value is drawn bold, followed by the
                        // live_view_fps_text unit in label style.
                        if (frameRateUi.type == ExposureValueType.Variable) {
                            String text1 = String.valueOf(frameRateUi.value);
                            String text1postfix = context.getString(R.string.live_view_fps_text);

                            overlayCanvas.drawText(text1, textStartX, parameterTextTop, valuePaint);
                            textStartX += valuePaint.measureText(text1);

                            overlayCanvas.drawText(text1postfix, textStartX, parameterTextTop, labelPaint);
                            textStartX += labelPaint.measureText(text1postfix) + 14F;
                        } else {
                            // Other frame-rate types reuse the display text with the
                            // overlay_fps_unit string removed and put overlay_fps_label before it,
                            // so the order is label then value.
                            String text2 = frameRateUi.displayText.replace(context.getString(R.string.overlay_fps_unit), "");
                            String text2prefix = context.getString(R.string.overlay_fps_label);

                            overlayCanvas.drawText(text2prefix, textStartX, parameterTextTop, labelPaint);
                            textStartX += labelPaint.measureText(text2prefix);

                            overlayCanvas.drawText(text2, textStartX, parameterTextTop, valuePaint);
                            textStartX += valuePaint.measureText(text2) + 14F;
                        }
                    }
                }

                // Sensitivity has three layouts chosen by isoUiState.mType: ISO, GAIN, and any
                // other type, which shows mCurrentEIValue.
                boolean gainEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.GAIN));
                if (gainEnabled) {
                    GainData isoUiState = updater.isoUiState;
                    String text3;
                    String text4;
                    SensitivityType sensitivityType = isoUiState.mType;
                    boolean isIsoMode = sensitivityType == SensitivityType.ISO;
                    // In ISO mode the gain_name_022d label comes first, and the value is either
                    // the overlay_iso_auto text or the numeric ISO value.
                    if (isIsoMode) {
                        text3 = context.getString(R.string.gain_name_022d);

                        IsoValue isoVal = isoUiState.mCurrentIsoValue;
                        if (isoVal.isAuto) {
                            text4 = context.getString(R.string.overlay_iso_auto);
                        } else {
                            text4 = String.valueOf(isoVal.value);
                        }
                    } else {
                        boolean isGainMode = sensitivityType == SensitivityType.GAIN;
                        if (isGainMode) {
                            String label = context.getString(R.string.overlay_gain_label);
                            text3 = label;
                            // The gain label is stripped from mCurrentGainValue so that it can be
                            // drawn separately after the value in label style; replace removes
                            // every occurrence, not only a suffix.
                            text4 = isoUiState.mCurrentGainValue.replace(text3, "");
                        } else {
                            text3 = context.getString(R.string.gain_name);
                            text4 = isoUiState.mCurrentEIValue;
                        }
                    }
                    // ISO draws label then value, while the other two modes draw value then label.
                    if (isIsoMode) {
                        overlayCanvas.drawText(text3, textStartX, parameterTextTop, labelPaint);
                        textStartX += labelPaint.measureText(text3);

                        overlayCanvas.drawText(text4, textStartX, parameterTextTop, valuePaint);

                        // Lines above and below the value
                        if (isoUiState.mCurrentIsoValue.isExtended) {
                            // For an extended ISO value, two horizontal lines span the value's
                            // measured width. One sits at the baseline minus the text size plus
                            // overlay_line_offset, the other at the baseline plus that offset.
                            // drawLines reads the eight floats as two (x0, y0, x1, y1) segments.
                            int lineOffsetPx = context.getResources().getDimensionPixelSize(R.dimen.overlay_line_offset);
                            float topLineBase = parameterTextTop - valuePaint.getTextSize();
                            float lineOffset = (float) lineOffsetPx;
                            float topLineEnd = textStartX + valuePaint.measureText(text4);
                            float topLineY = parameterTextTop - valuePaint.getTextSize() + lineOffset;
                            float bottomLineEnd = textStartX + valuePaint.measureText(text4);

                            overlayCanvas.drawLines(new float[]{textStartX, topLineBase + lineOffset, topLineEnd, topLineY, textStartX, parameterTextTop + lineOffset, bottomLineEnd, parameterTextTop + lineOffset}, valuePaint);
                        }

                        // The cursor moves only after the lines are drawn, because their end
                        // points are computed from the value's start position.
                        textStartX += valuePaint.measureText(text4) + 14F;

                    } else {
                        overlayCanvas.drawText(text4, textStartX, parameterTextTop, valuePaint);
                        textStartX += valuePaint.measureText(text4);

                        overlayCanvas.drawText(text3, textStartX, parameterTextTop, labelPaint);
                        textStartX += labelPaint.measureText(text3) + 14F;
                    }

                    // Base sensitivity takes precedence: when mIsAvailableBaseSense is set, the
                    // base ISO text is not drawn even if mIsAvailableBaseIso is also true.
                    if (isoUiState.mIsAvailableBaseSense) {
                        String baseSensText = "Base sens. " + isoUiState.mBaseSensitivityValue;
                        overlayCanvas.drawText(baseSensText, textStartX, parameterTextTop, labelPaint);
                        float baseSensWidth = labelPaint.measureText(baseSensText);
                        textStartX += 14F + baseSensWidth;
                    } else if (isoUiState.mIsAvailableBaseIso) {
                        String baseIsoText = "Base " + isoUiState.mBaseIsoValue;
                        overlayCanvas.drawText(baseIsoText, textStartX, parameterTextTop, labelPaint);
                        float baseIsoWidth = labelPaint.measureText(baseIsoText);
                        textStartX += 14F + baseIsoWidth;
                    }
                }

                boolean shutterKeyEnables = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.SHUTTER));
                if (shutterKeyEnables) {
                    ExposureSettings zoomUi = updater.zoomUiState;
                    String shutter = zoomUi.shutterText;
                    // A shutter text of exactly "-" hides the shutter section. A ShutterModeType
                    // outside the six handled modes also draws nothing and leaves the cursor
                    // unchanged.
                    if (!shutter.equals("-")) {
                        // Icon size and vertical offset are read once here and shared by the three
                        // icon branches below.
                        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.overlay_icon_size);
                        int iconOffset = context.getResources().getDimensionPixelSize(R.dimen.overlay_icon_offset);
                        ShutterModeType shutterMode = zoomUi.mode;
                        String shutterPostfix = context.getString(R.string.overlay_shutter_unit);
                        // Auto, Off without icon and SpeedContinuous all draw the bold value
                        // followed by the overlay_shutter_unit text.
                        if (shutterMode == ShutterModeType.Auto) {
                            overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            float postfixX = textStartX + valuePaint.measureText(shutter);
                            overlayCanvas.drawText(shutterPostfix, postfixX, parameterTextTop, labelPaint);
                            float postfixWidth = labelPaint.measureText(shutterPostfix);
                            textStartX = postfixWidth + 14F + postfixX;
                        } else if (shutterMode == ShutterModeType.Off) {
                            if (zoomUi.showIcon) {
                                Drawable shutterIcon = DrawableUtils.getDrawable(overlayContext, R.drawable.shutter_angle_icon);
                                int iconLeft = (int) textStartX;
                                textStartX += (float) iconSize;
                                // The bounds put the icon's bottom edge at the baseline plus
                                // iconOffset and its top iconSize above that. For example,
                                // iconSize 24, iconOffset 4 and baseline 775 give top 755 and
                                // bottom 779. The cursor has already moved past the icon, so the
                                // value starts right after it.
                                shutterIcon.setBounds(iconLeft, (int) (parameterTextTop - (float) iconSize + (float) iconOffset), (int) textStartX, (int) parameterTextTop + iconOffset);
                                shutterIcon.draw(overlayCanvas);
                                overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                                float shutterWidth = valuePaint.measureText(shutter);
                                textStartX += 14F + shutterWidth;
                            } else {
                                overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                                float postfixX = textStartX + valuePaint.measureText(shutter);
                                overlayCanvas.drawText(shutterPostfix, postfixX, parameterTextTop, labelPaint);
                                float postfixWidth = labelPaint.measureText(shutterPostfix);
                                textStartX = postfixWidth + 14F + postfixX;
                            }
                        } else if (shutterMode == ShutterModeType.SpeedStep) {
                            overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            float valueEnd = textStartX + valuePaint.measureText(shutter);
                            // SpeedStep omits the unit when either unitSuppressed or unitHidden is
                            // set, but still keeps the 14 px gap after the value.
                            if (!zoomUi.unitSuppressed && !zoomUi.unitHidden) {
                                overlayCanvas.drawText(shutterPostfix, valueEnd, parameterTextTop, labelPaint);
                                float postfixWidth = labelPaint.measureText(shutterPostfix);
                                valueEnd += postfixWidth;
                            }

                            textStartX = valueEnd + 14F;
                        } else if (shutterMode == ShutterModeType.AngleStep) {
                            // AngleStep draws the icon only when showIcon is set and draws no
                            // unit.
                            if (zoomUi.showIcon) {
                                Drawable shutterIcon = DrawableUtils.getDrawable(overlayContext, R.drawable.shutter_angle_icon);
                                int iconLeft = (int) textStartX;
                                textStartX += (float) iconSize;
                                shutterIcon.setBounds(iconLeft, (int) (parameterTextTop - (float) iconSize + (float) iconOffset), (int) textStartX, (int) parameterTextTop + iconOffset);
                                shutterIcon.draw(overlayCanvas);
                                overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            } else {
                                overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            }

                            float shutterWidth = valuePaint.measureText(shutter);
                            textStartX += 14F + shutterWidth;
                        } else if (shutterMode == ShutterModeType.SpeedContinuous) {
                            overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            float postfixX = textStartX + valuePaint.measureText(shutter);
                            overlayCanvas.drawText(shutterPostfix, postfixX, parameterTextTop, labelPaint);
                            float postfixWidth = labelPaint.measureText(shutterPostfix);
                            textStartX = postfixX + postfixWidth + 14F;
                        } else if (shutterMode == ShutterModeType.AngleContinuous) {
                            // AngleContinuous draws the icon without checking showIcon.
                            Drawable shutterIcon = DrawableUtils.getDrawable(overlayContext, R.drawable.shutter_angle_icon);
                            int iconLeft = (int) textStartX;
                            textStartX += (float) iconSize;
                            shutterIcon.setBounds(iconLeft, (int) (parameterTextTop - (float) iconSize + (float) iconOffset), (int) textStartX, (int) parameterTextTop + iconOffset);
                            shutterIcon.draw(overlayCanvas);
                            overlayCanvas.drawText(shutter, textStartX, parameterTextTop, valuePaint);
                            float shutterWidth = valuePaint.measureText(shutter);
                            textStartX += 14F + shutterWidth;
                        } else if (shutterMode == ShutterModeType.ECS) {
                            String ecsUnit = context.getString(R.string.overlay_ecs_unit);
                            // ECS values arrive with their unit inside the text; the unit is
                            // removed, and then drawn again in label style after the bold value.
                            String ecsValue = shutter.replace(ecsUnit, "");
                            overlayCanvas.drawText(ecsValue, textStartX, parameterTextTop, valuePaint);
                            float ecsValueWidth = valuePaint.measureText(ecsValue);
                            float ecsUnitX = textStartX + ecsValueWidth;
                            overlayCanvas.drawText(ecsUnit, ecsUnitX, parameterTextTop, labelPaint);
                            float ecsUnitWidth = labelPaint.measureText(ecsUnit);
                            textStartX = ecsUnitWidth + 14F + ecsUnitX;
                        }
                    }
                }
                // ND shows an overlay_nd_label prefix and a value; isEnabled decides whether
                // anything at all is drawn for this section.
                boolean ndEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.ND));
                if (ndEnabled) {
                    NdFilterData shutterUi = updater.ndData;
                    String ndText;
                    boolean isEnabled = true;
                    // The clear state is checked before adjustMode and is shown with the
                    // overlay_nd_clear text.
                    if (shutterUi.isNdClear) {
                        ndText = context.getString(R.string.overlay_nd_clear);
                    } else if (shutterUi.adjustMode == NdFilter.Variable || shutterUi.adjustMode == NdFilter.Step) {
                        // For Variable and Step, a currentValue of -1 means no value, and the
                        // whole ND item is hidden.
                        boolean ndEnable = shutterUi.currentValue != -1L;
                        isEnabled = ndEnable;
                        if (ndEnable) {
                            ndText = shutterUi.describe();
                        } else {
                            ndText = "";
                        }
                    } else if (shutterUi.adjustMode == NdFilter.Preset) {
                        int ndSelectedPos = shutterUi.selectedIndex();
                        // Preset prefers the label of the selected entry. When selectedIndex is -1
                        // or out of range, the raw currentValue is formatted instead: as a value
                        // when showDensity is set, otherwise as a label.
                        if (ndSelectedPos > -1 && ndSelectedPos < shutterUi.values.size()) {
                            ndText = shutterUi.values.get(ndSelectedPos).label;
                        } else {
                            boolean useDecimal = shutterUi.showDensity;
                            if (useDecimal) {
                                ndText = ShutterValueFormatter.formatValue(shutterUi.currentValue);
                            } else {
                                ndText = ShutterValueFormatter.formatLabel(shutterUi.currentValue);
                            }
                        }
                    } else {
                        // Any other adjust mode hides the ND item.
                        ndText = "";
                        isEnabled = false;
                    }
                    if (isEnabled) {
                        String ndLabel = context.getString(R.string.overlay_nd_label);
                        overlayCanvas.drawText(ndLabel, textStartX, parameterTextTop, labelPaint);
                        float ndLabelWidth = labelPaint.measureText(ndLabel);
                        textStartX += ndLabelWidth;

                        overlayCanvas.drawText(ndText, textStartX, parameterTextTop, valuePaint);
                        textStartX += valuePaint.measureText(ndText) + 14F;
                    }
                }
                boolean irisEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.IRIS));
                if (irisEnabled) {
                    AdvancedIrisData irisUi = updater.irisUi;
                    // Iris text has two sources: the absolute index when enableAbsoluteValue is
                    // set, otherwise the preformatted irisUi.label.
                    boolean apertureEnabled = irisUi.enableAbsoluteValue;
                    if (apertureEnabled) {
                        // INVALID_INDEX hides the iris item and leaves the cursor where it is.
                        if (irisUi.currentAbsoluteValue != AdvancedIrisData.INVALID_INDEX) {
                            long labelIndex = irisUi.getExtendedMaxValue();
                            long valueIndex = irisUi.currentAbsoluteValue;
                            float irisWidth;
                            // When the current index equals getExtendedMaxValue(), the
                            // display_label string replaces the F-number and is drawn whole in
                            // value style.
                            if (labelIndex == valueIndex) {
                                String irisLabel = context.getString(R.string.display_label);

                                overlayCanvas.drawText(irisLabel, textStartX, parameterTextTop, valuePaint);
                                irisWidth = valuePaint.measureText(irisLabel);
                            } else {
                                boolean isTStop = irisUi.isTStop;
                                String fStop = "F";
                                if (isTStop) {
                                    fStop = "T";
                                }

                                String irisValue = AdvancedIrisData.labelForValue(valueIndex, irisUi.absoluteValueThresholdTable);
                                // The label from absoluteValueThresholdTable is split into a small
                                // F or T prefix (T when isTStop) and the remaining number; replace
                                // removes every occurrence of the letter. If the letter is absent,
                                // the text is drawn as a single value.
                                if (irisValue.contains(fStop)) {
                                    String strippedValue = irisValue.replace(fStop, "");
                                    overlayCanvas.drawText(fStop, textStartX, parameterTextTop, labelPaint);
                                    float prefixWidth = labelPaint.measureText(fStop);
                                    textStartX += prefixWidth;
                                    irisValue = strippedValue;
                                }
                                overlayCanvas.drawText(irisValue, textStartX, parameterTextTop, valuePaint);
                                irisWidth = valuePaint.measureText(irisValue);
                            }
                            // irisWidth covers only the value part, because any prefix width was
                            // already added to textStartX.
                            textStartX = irisWidth + 14F + textStartX;
                        }

                    } else {
                        String irisSetting = irisUi.label;
                        // On the label path, lv2 text hides the item, and display_label text is
                        // drawn as one piece.
                        if (!irisSetting.equals(context.getString(R.string.lv2))) {
                            String prefix;
                            if (irisSetting.equals(context.getString(R.string.display_label))) {
                                overlayCanvas.drawText(irisSetting, textStartX, parameterTextTop, valuePaint);
                                float irisWidth = valuePaint.measureText(irisSetting);
                                textStartX += 14F + irisWidth;
                            } else {
                                boolean isTStop = irisUi.isTStop;
                                prefix = "F";
                                if (isTStop) {
                                    prefix = "T";
                                }
                                String irisValue = irisSetting.replace(prefix, "");
                                // Unlike the absolute path, this prefix is drawn even when the
                                // label does not contain it.
                                overlayCanvas.drawText(prefix, textStartX, parameterTextTop, labelPaint);
                                float prefixWidth = labelPaint.measureText(prefix);
                                textStartX += prefixWidth;

                                overlayCanvas.drawText(irisValue, textStartX, parameterTextTop, valuePaint);
                                float irisWidth = valuePaint.measureText(irisValue);
                                textStartX += 14F + irisWidth;
                            }
                        }
                    }
                }
                boolean whiteBalanceEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.WB));
                if (whiteBalanceEnabled) {
                    ShootingSettings whiteBalance = updater.colorTempState;
                    // White balance is the first row's last item; none of its branches advance
                    // textStartX, because the cursor is reset for the second row right after.
                    WhiteBalanceMode wbMode = whiteBalance.exposureMode;
                    if (wbMode == WhiteBalanceMode.Preset) {
                        int iconRes = whiteBalance.focusState.getIconRes();
                        // An icon resource of 0 means no icon, and nothing is drawn in Preset
                        // mode.
                        if (iconRes != 0) {
                            Drawable wbIcon = DrawableUtils.getDrawable(overlayContext, iconRes);
                            Paint.FontMetrics valueFontMetrics = valuePaint.getFontMetrics();
                            float valueTextHeight = valueFontMetrics.ascent + valueFontMetrics.descent;
                            // The icon centre is the baseline plus half of the value font's
                            // (ascent + descent), which is the middle of the glyph box above the
                            // baseline. The overlay_wb_icon_size square is centred on that point.
                            float iconCenterY = (parameterTextTop + valueTextHeight / 2F);
                            float wbIconSize = (float) context.getResources().getDimensionPixelSize(R.dimen.overlay_wb_icon_size);
                            float halfIconSize = wbIconSize / 2F;
                            wbIcon.setBounds((int) textStartX, (int) (iconCenterY - halfIconSize), (int) (textStartX + wbIconSize), (int) (iconCenterY + halfIconSize));
                            wbIcon.draw(overlayCanvas);
                        }
                    } else {
                        String unitText = context.getString(R.string.color_temperature_unit);
                        String displayText = whiteBalance.getDisplayText(context);
                        // The colour-temperature unit is removed from the display text so that it
                        // can be drawn separately in label style.
                        String baseText = displayText.replace(unitText, "");
                        if (wbMode == WhiteBalanceMode.Manual) {
                            overlayCanvas.drawText(baseText, textStartX, parameterTextTop, valuePaint);
                            String tint = ShootingSettings.formatExposureCompensation(whiteBalance.tint, false);
                            // The tint text comes from formatExposureCompensation with false, and
                            // every "T" is removed. The rest is drawn directly after the unit with
                            // no gap.
                            String tintValue = tint.replace("T", "");
                            float baseWidth = valuePaint.measureText(baseText);
                            float unitX = textStartX + baseWidth;
                            overlayCanvas.drawText(unitText, unitX, parameterTextTop, labelPaint);
                            float unitWidth = labelPaint.measureText(unitText);
                            overlayCanvas.drawText(tintValue, unitX + unitWidth, parameterTextTop, labelPaint);
                        } else if (wbMode == WhiteBalanceMode.Auto) {
                            boolean useAltLabel = whiteBalance.modeDisplay;
                            // In Auto mode, modeDisplay swaps the temperature for the display_text
                            // string; other white-balance modes draw nothing.
                            if (useAltLabel) {
                                String autoText = context.getString(R.string.display_text);
                                overlayCanvas.drawText(autoText, textStartX, parameterTextTop, valuePaint);
                            } else {
                                overlayCanvas.drawText(baseText, textStartX, parameterTextTop, valuePaint);
                                float baseWidth = valuePaint.measureText(baseText);
                                float unitX = textStartX + baseWidth;
                                overlayCanvas.drawText(unitText, unitX, parameterTextTop, labelPaint);
                            }
                        }
                    }
                }

                // Second row starts again at the left padding
                textStartX = basePadding;
                // Focus and zoom open the second row, drawn on the parameterValueTextTop baseline
                // and followed by the camera profile name.
                boolean focusEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.FOCUS));
                if (focusEnabled) {
                    AdvancedFocusData afSettings = updater.afSettings;
                    // The focus unit comes from the loader's stored settings rather than the
                    // camera state, and it picks which table turns the focus index into text.
                    FocusUnit focusUnit = loader.loadSettings().focusUnit;
                    List valueTable;
                    // Ordinal 0 selects the metre table and 1 the feet table. The unit text below
                    // is chosen by comparing with FocusUnit.Meter, so these two choices must stay
                    // in step.
                    switch (focusUnit.ordinal()) {
                        case 1:
                            valueTable = afSettings.mFeetValueTable;
                            break;
                        case 0:
                            valueTable = afSettings.mMeterValueTable;
                            break;
                        default:
                            // Any other ordinal reports the unexpected branch and leaves the
                            // method with null: no file is written and the caller gets no result
                            // object.
                            ErrorHandler.unexpectedBranch();
                            return null;
                    }
                    String focusText = "";
                    long currentValue = afSettings.mCurrentAdvFocusValue;
                    // An empty table or a current value of -1 leaves focusText empty, which hides
                    // the focus item.
                    if (!valueTable.isEmpty() && currentValue != -1L) {
                        focusText = FocusMapUtil.formatDisplayValue(valueTable, (int) currentValue, focusUnit, true);
                    }
                    String focusUnitText;
                    if (focusUnit == FocusUnit.Meter) {
                        focusUnitText = context.getString(R.string.overlay_focus_unit_meter);
                    } else {
                        focusUnitText = context.getString(R.string.overlay_focus_unit_feet);
                    }
                    if (!focusText.isEmpty()) {
                        // The unit string is stripped from the formatted text and drawn again in
                        // label style after the bold number.
                        String focusValue = focusText.replace(focusUnitText, "");
                        overlayCanvas.drawText(focusValue, textStartX, parameterValueTextTop, valuePaint);
                        float focusValueWidth = valuePaint.measureText(focusValue);
                        float focusUnitX = textStartX + focusValueWidth;
                        overlayCanvas.drawText(focusUnitText, focusUnitX, parameterValueTextTop, labelPaint);
                        float focusUnitWidth = labelPaint.measureText(focusUnitText);
                        textStartX = focusUnitX + (focusUnitWidth + 14F);
                    }
                }
                boolean zoomEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.ZOOM));
                if (zoomEnabled) {
                    String zoomValue = updater.zoomControlState.value;
                    // A zoom value of exactly "0" hides the item; otherwise the value is drawn
                    // bold, followed by overlay_zoom_unit.
                    boolean isZero = Objects.equals(zoomValue, "0");
                    if (!isZero) {
                        String zoomUnit = context.getString(R.string.overlay_zoom_unit);
                        String zoomText = String.valueOf(zoomValue);

                        overlayCanvas.drawText(zoomText, textStartX, parameterValueTextTop, valuePaint);
                        float zoomTextWidth = valuePaint.measureText(zoomText);
                        float zoomUnitX = textStartX + zoomTextWidth;
                        overlayCanvas.drawText(zoomUnit, zoomUnitX, parameterValueTextTop, labelPaint);
                        float zoomUnitWidth = labelPaint.measureText(zoomUnit);
                        textStartX = zoomUnitWidth + 14F + zoomUnitX;
                    }
                }
                // rightEdgeX is the right-to-left cursor, starting 16 px from the right edge, at
                // 1264. Each right-aligned item subtracts its width and is then drawn at the new
                // position.
                float rightEdgeX = overlayCanvas.getWidth() - 16F;
                boolean colorEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.GAMUT_GAMMA));
                boolean monitorLutEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.MONITOR_LUT));
                boolean sceneFileEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.SCENEFILE));
                boolean basicLookEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.BASELOOK));
                boolean pictureProfileEnabled = Boolean.TRUE.equals(featureFlags.get(CameraSettingKey.PICTURE_PROFILE));
                // Any one of the five colour-related flags enables the profile name on the title
                // line.
                if (colorEnabled || monitorLutEnabled || sceneFileEnabled || basicLookEnabled || pictureProfileEnabled) {
                    String profileName = updater.gamutGamma.displayValue;
                    boolean hasProfile = profileName != null;
                    if (hasProfile) {
                        boolean isEmptyLabel = profileName.equals(context.getString(R.string.lv2));
                        if (!isEmptyLabel) {
                            int maxProfileLength = 70;
                            // Names longer than 70 characters are cut to 70 and given "...", so at
                            // most 73 characters are drawn.
                            if (profileName.length() > maxProfileLength) {
                                String truncated = profileName.substring(0, maxProfileLength);
                                String ellipsis = "...";
                                profileName = truncated.concat(ellipsis);
                            }
                            // The width is measured with the regular face before the paint
                            // switches to the medium face for drawing. The regular face is
                            // restored afterwards for later labels.
                            float profileWidth = labelPaint.measureText(profileName);
                            rightEdgeX -= profileWidth;

                            labelPaint.setTypeface(mediumTypeface);
                            overlayCanvas.drawText(profileName, rightEdgeX, titleTextTop, labelPaint);

                            labelPaint.setTypeface(Typeface.DEFAULT);

                        }
                    }
                }

                // The recording-format line restarts at the right margin in bold and runs right to
                // left: codec rightmost, then resolution, frame rate and the media slot label.
                // Each format is skipped when its list is empty or its name equals lv2.
                rightEdgeX = overlayCanvas.getWidth() - 16F;
                labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
                RecordingFormats recordingUi = updater.recordingFormats;
                String video = recordingUi._codecName;
                boolean videoEnabel = !recordingUi._codecs.isEmpty();
                if (videoEnabel && !video.equals(context.getString(R.string.lv2))) {
                    float videoWidth = labelPaint.measureText(video);
                    rightEdgeX -= videoWidth;
                    float videoX = rightEdgeX;
                    overlayCanvas.drawText(video, videoX, parameterTextTop, labelPaint);

                    // The 14 px gap is taken only after an item was drawn, so skipped items leave
                    // no space.
                    rightEdgeX -= 14F;

                }
                String resolution = recordingUi._resolutionName;
                boolean resolutionEnabled = !recordingUi._resolutions.isEmpty();
                if (resolutionEnabled && !resolution.equals(context.getString(R.string.lv2))) {
                    float resolutionWidth = labelPaint.measureText(resolution);
                    rightEdgeX -= resolutionWidth;
                    float resolutionX = rightEdgeX;
                    overlayCanvas.drawText(resolution, resolutionX, parameterTextTop, labelPaint);
                    rightEdgeX -= 14F;
                }
                String frameRate = recordingUi._frameRateName;
                boolean frameRateEnabled = !recordingUi._frameRates.isEmpty();
                if (frameRateEnabled && !frameRate.equals(context.getString(R.string.lv2))) {
                    float frameRateWidth = labelPaint.measureText(frameRate);
                    rightEdgeX -= frameRateWidth;
                    float frameRateX = rightEdgeX;
                    overlayCanvas.drawText(frameRate, frameRateX, parameterTextTop, labelPaint);
                    rightEdgeX -= 14F;
                }
                // The media slot label is not checked and is drawn left of whichever formats were
                // shown.
                String mediaLabel = assist.mediaSlotLabel;
                float mediaLabelWidth = labelPaint.measureText(mediaLabel);
                rightEdgeX -= mediaLabelWidth;
                overlayCanvas.drawText(mediaLabel, rightEdgeX, parameterTextTop, labelPaint);

                // The second row's right side restarts at the margin in the medium face squeezed
                // to 90% width. textScaleX stays 0.9 for all remaining text, including the camera
                // profile name.
                rightEdgeX = overlayCanvas.getWidth() - 16F;
                labelPaint.setTypeface(mediumTypeface);
                labelPaint.setTextScaleX(0.9F);

                // The date sits at the far right of the second row.
                String dateText = ByteStrings.formatDate(date, "yyyy/MM/dd HH:mm");
                float dateWidth = labelPaint.measureText(dateText);
                rightEdgeX -= dateWidth;
                overlayCanvas.drawText(dateText, rightEdgeX, parameterValueTextTop, labelPaint);
                int captionColor = context.getColor(R.color.overlay_caption);
                // The caption colour is set before the caption check, so the logo title and camera
                // profile name below use it too, whether or not a caption is drawn.
                labelPaint.setColor(captionColor);
                // A null or empty caption is skipped; otherwise the caption sits 14 px left of the
                // date.
                if (caption != null && caption.length() > 0) {
                    float captionWidth = labelPaint.measureText(caption);
                    rightEdgeX -= captionWidth + 14F;
                    overlayCanvas.drawText(caption, rightEdgeX, parameterValueTextTop, labelPaint);
                }
                String classicLogoTitle = assist.logoTitle;
                // The logo title is skipped when empty or equal to the placeholder_text string,
                // and is cut to 32 characters plus "..." when longer.
                if (!classicLogoTitle.isEmpty() && !classicLogoTitle.equals(context.getString(R.string.placeholder_text))) {
                    if (classicLogoTitle.length() > 32)
                        classicLogoTitle = classicLogoTitle.substring(0, 32).concat("...");

                    rightEdgeX -= labelPaint.measureText(classicLogoTitle) + 14F;
                    overlayCanvas.drawText(classicLogoTitle, rightEdgeX, parameterValueTextTop, labelPaint);
                }

                labelPaint.setTypeface(Typeface.DEFAULT);
                String profileName = assist.cameraProfileName;
                if (!profileName.isEmpty() && !profileName.equals("----")) {
                    // The camera profile name gets the space left between the second row's left
                    // cursor (after focus and zoom) and the right-side items, minus a 14 px gap.
                    // For example, textStartX 200 and rightEdgeX 900 leave 686 px; zero or
                    // negative space hides the name.
                    float profileNameAvailableWidth = rightEdgeX - 14F - textStartX;
                    if (profileNameAvailableWidth > 0.0F) {
                        // TextUtils.ellipsize shortens the name with a trailing ellipsis so that
                        // it fits that width with the paint's current face, size and scale.
                        profileName = TextUtils.ellipsize(profileName, labelPaint, profileNameAvailableWidth, TextUtils.TruncateAt.END).toString();
                        overlayCanvas.drawText(profileName, textStartX, parameterValueTextTop, labelPaint);
                    }
                }
            }

            // The file name is "MC_" plus the second-resolution timestamp, and MediaStore column
            // names set the relative path, display name and MIME type.
            String timestamp = ByteStrings.formatDate(date, "yyyyMMdd_HHmmss");
            ContentValues values = new ContentValues();
            // relative_path places the image under MonitorConstants.DCIM_SNAPSHOT_DIR inside the
            // shared storage.
            values.put("relative_path", MonitorConstants.DCIM_SNAPSHOT_DIR);
            values.put("_display_name", "MC_" + timestamp);
            values.put("mime_type", "image/jpeg");
            ContentResolver contentResolver = context.getContentResolver();
            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // insert returns null when no row could be created; the method then reports failure
            // without writing anything.
            downloadedUri = contentResolver.insert(externalUri, values);
            if (downloadedUri != null) {
                OutputStream outputStream = null;
                try {
                    // The stream is opened on the Uri just inserted. A null stream leaves the flag
                    // false, so the finally block deletes the empty entry.
                    outputStream = context.getContentResolver().openOutputStream(downloadedUri);
                    if (outputStream == null) {
                        logger.warn("Failed to open output stream for URI: {}", downloadedUri);
                        hasDownloadedUri = false;
                    } else {
                        // compress writes the final bitmap (banded or just transformed) as JPEG at
                        // quality 100, and its boolean return becomes the success flag.
                        hasDownloadedUri = displayedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    }
                } catch (IOException e) {
                    Logger2 log = logger;
                    String message = e.getMessage();
                    // An IOException is logged with its message. The flag stays false unless
                    // compress had already returned true, and the finally block runs either way.
                    log.error(message, e);
                } finally {
                    // Closing sits in finally, so the stream is released after success, failure or
                    // an exception, before any failed entry is removed.
                    IoUtil.closeQuietly(outputStream);
                    // Remove the MediaStore entry if the image could not be written
                    if (!hasDownloadedUri) {
                        MediaStoreUtils.deleteUri(context, downloadedUri);
                    }
                }
            }
        }
        // On failure both the bitmap and the Uri are returned as null, so callers can count on a
        // Uri only when the flag is true.
        Bitmap resultBitmap = hasDownloadedUri ? displayedBitmap : null;
        return new MediaCodecHelper(hasDownloadedUri, resultBitmap, hasDownloadedUri ? downloadedUri : null);
    }

}
