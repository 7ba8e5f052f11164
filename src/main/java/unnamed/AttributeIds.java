/*
 * Holds the attribute IDs used to read a Lottie animation view's styled attributes, in one fixed
 * order. An index into values obtained with this array is a position in this list. Adding,
 * removing or reordering entries therefore shifts every index after the change.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class AttributeIds {
    public static final int[] attributeIds = new int[]{
            R.attr.lottie_applyOpacityToLayers, R.attr.lottie_applyShadowToLayers, R.attr.lottie_asyncUpdates, R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_clipTextToBoundingBox, R.attr.lottie_clipToCompositionBounds,
            R.attr.lottie_colorFilter, R.attr.lottie_defaultFontFileExtension, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed,
            R.attr.lottie_url, R.attr.lottie_useCompositionFrameRate
    };
}
