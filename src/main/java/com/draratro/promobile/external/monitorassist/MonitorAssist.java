/*
 * Wraps MonitorAssistLibrary for monitoring overlays: storePixels passes YUV frames to it, a
 * getter per overlay has it draw into a bitmap, and two queries return depth-of-field and
 * colour-bar data as value objects. Each overlay getter takes a writable bitmap from its own
 * CachedBitmapManager, has the library draw into it on one shared worker thread while the caller
 * blocks, publishes it as that manager's newest readable bitmap and returns it with its reference
 * count raised. Focus maps are drawn on the calling thread under mSyncFocusMap and are published
 * only when the library reports OK. A caller must release every ReferencedBitmap it gets; the
 * release callback lets the manager move bitmaps no one holds back to its writable pool, and a
 * manager will not grow past ten bitmaps. A change of pixel size, waveform angle or focus-map
 * decode size drops the affected managers, which re-create their bitmaps on the next getter call.
 */
package com.draratro.promobile.external.monitorassist;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MonitorAssistクラス.
 */
public class MonitorAssist {
    // ロード
    static {
        // libmonitorassist cannot be had: its functions are MonitorAssistLibrary's (stubs/).
    }

    // キャッシュマネージャー
    // @formatter:off
    private static final CachedBitmapManager mNormalBitmapCache = new CachedBitmapManager("Normal");
    /**
     * As with the Normal manager above, each overlay has its own manager because each sizes its
     * bitmaps from a different source (image size, histogram size, vector scope size, waveform
     * width or JPEG decode size), and one manager can only hold bitmaps of one size; the string
     * only tags reportLog lines.
     */
    private static final CachedBitmapManager mZebraBitmapCache = new CachedBitmapManager("Zebra");
    private static final CachedBitmapManager mElZoneBitmapCache = new CachedBitmapManager("ElZone");
    private static final CachedBitmapManager mFalseColorBitmapCache = new CachedBitmapManager("FalseColor");
    private static final CachedBitmapManager mWaveformBitmapCache = new CachedBitmapManager("Waveform");
    private static final CachedBitmapManager mHistogramBitmapCache = new CachedBitmapManager("Histogram");
    private static final CachedBitmapManager mGammaAssistBitmapCache = new CachedBitmapManager("GDA");
    private static final CachedBitmapManager mVectorScopeBitmapCache = new CachedBitmapManager("VectorScope");
    private static final CachedBitmapManager mFocusMapBitmapCache = new CachedBitmapManager("FocusMap");
    /**
     * Lock shared by clearFocusMap and both focus-map getters, so a clear can never land between a
     * focus-map render and its publish. getBitmapFocusMapCache and clearFocusMapCacheOnly do not
     * take it and rely only on the manager's own lock.
     */
    private static Object mSyncFocusMap = new Object();
    // @formatter:on

    // 幅
    private static int mPixelWidth;

    // 高さ
    private static int mPixelHeight;

    // デバッグ
    private static boolean mIsDebug;

    // 描画用スレッド
    private static ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    // Waveform角度
    private static float mDegree;

    // フォーカスマップ幅
    private static int mFocusMapWidth;

    // フォーカスマップ高さ
    private static int mFocusMapHeight;

    /**
     * キャッシュ一括削除.
     */
    public static void clearCaches() {
        // Unlike storePixels, this empties all nine managers, including histogram, vector scope
        // and focus map, whose sizes do not come from the pixel size. Each getter re-initialises
        // its manager on its next call. Bitmaps already handed out stay usable by their holders
        // but are no longer in any of the manager's lists.
        mNormalBitmapCache.clear();
        mZebraBitmapCache.clear();
        mElZoneBitmapCache.clear();
        mFalseColorBitmapCache.clear();
        mWaveformBitmapCache.clear();
        mHistogramBitmapCache.clear();
        mGammaAssistBitmapCache.clear();
        mFocusMapBitmapCache.clear();
        mVectorScopeBitmapCache.clear();
    }

    /**
     * Waits until the render task has counted the latch down. An interrupt does not end the wait,
     * so the caller never reads a bitmap the task is still drawing; the interrupt is restored once
     * the task is done.
     */
    private static void awaitUninterruptibly(CountDownLatch latch) {
        // The interrupt is remembered instead of being restored at once, because await throws
        // again straight away on a thread whose interrupt status is set, and the loop would then
        // spin; the status is put back only after the count reaches zero.
        boolean isInterrupted = false;
        while (latch.getCount() > 0) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                isInterrupted = true;
            }
        }
        if (isInterrupted) {
            // Restoring the flag here lets code after the getter still see the interrupt, even
            // though the wait itself ignored it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * フォーカスマップキャッシュ削除
     */
    public static void clearFocusMap() {
        // Taking the focus-map lock means this clear runs either wholly before or wholly after a
        // render-and-publish in getBitmapFocusMap or getBitmapFocusMapExpand.
        synchronized (mSyncFocusMap) {
            clearFocusMapCore();
        }
    }

    /**
     * L-O-A保存前要請 <br>
     * 不要なフォーカスマップキャッシュを削除する。L-O-A保存時にこの関数を呼び出しておくと、次回フォーカスマップを描画したときに最新のキャッシュが返る。（キャッシュ未使用で更新される）
     */
    public static void clearFocusMapCacheOnly() {
        // Only raises the keep-referenced-only flag: no library clear and no focus-map lock.
        // Nothing moves until the manager next refreshes, on the next popWritableCache or on a
        // release that leaves a count at 0. Then every readable focus map that no one holds, the
        // newest included, returns to the writable pool, so getBitmapFocusMapCache can only return
        // a map someone still holds, or null.
        mFocusMapBitmapCache.setKeepReferencedCacheOnly(true);
    }

    /**
     * フォーカスマップキャッシュ削除
     */
    private static void clearFocusMapCore() {
        // フォーカスマップキャッシュ削除
        maClearFocusMap();

        // フォーカスマップキャッシュ削除指示
        mFocusMapBitmapCache.setKeepReferencedCacheOnly(true);
    }

    /**
     * フォーカスマップログ記録終了
     *
     * @param nearCoefficient                   NEAR_LORA
     * @param farCoefficient                    FAR_LORA
     * @param nearFocusNormalizedPosition       NEAR_NORMALIZED_POSITION
     * @param farFocusNormalizedPosition        FAR_NORMALIZED_POSITION
     * @param commandNearNormalizedPosition     コマンド値_NEAR
     * @param commandFarNormalizedPosition      コマンド値_FAR
     * @param isGeneralFilm                     一般フィルムか否か
     */
    public static void endFocusMapLog(
            int nearCoefficient,
            int farCoefficient,
            int nearFocusNormalizedPosition,
            int farFocusNormalizedPosition,
            int commandNearNormalizedPosition,
            int commandFarNormalizedPosition,
            int isGeneralFilm) {
        // フォーカスマップログ記録終了
        maEndFocusMapLog(nearCoefficient,
                farCoefficient,
                nearFocusNormalizedPosition,
                farFocusNormalizedPosition,
                commandNearNormalizedPosition,
                commandFarNormalizedPosition,
                isGeneralFilm);
    }

    /**
     * Elzone取得.
     *
     * @return 画像化されたElzone
     */
    public static ReferencedBitmap getBitmapElZone() {
        // Shared sequence of the overlay getters, here for the EL zone: initialise the manager
        // once with the image size, take a writable bitmap, draw it on the shared executor, wait,
        // publish it, then return the newest readable bitmap with one more reference. The other
        // overlay getters below differ only in the size query and the render call.
        final CachedBitmapManager cacheManager = mElZoneBitmapCache;

        // Bitmap生成
        if (!cacheManager.isInitialized()) {
            Log.d("MonitorAssist", "getBitmapElZone create Bitmap");
            // Camera Agentの画像サイズを取得
            int w = maGetImageWidth();
            int h = maGetImageHeight();
            // initialize re-checks under the manager lock, so if another thread initialised the
            // manager after the check above, this call returns false and adds no bitmaps.
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュを取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // popWritableCache returns null once all ten bitmaps of this manager are out of the
        // writable pool. Nothing is drawn then, and the caller gets the newest bitmap already
        // published, which can be from an earlier frame, or null if none was ever published.
        if (referencedBitmap != null) {
            // 同期用カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 別スレッドで描画
            mExecutorService.submit(new Runnable() {
                // The render runs on the single-thread executor, so draws of the overlays that use
                // it never overlap each other; the calling thread only waits on the latch and does
                // the cache bookkeeping afterwards.
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();
                    // ElZone描画
                    maRenderBitmapElZone(referencedBitmap.getBitmap());
                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;
                    // ログ
                    if (mIsDebug) {
                        // Elapsed nanoseconds divided by 1,000,000 give milliseconds with one
                        // decimal: a render that took 2,500,000 ns logs as 2.5. Locale.US keeps
                        // the decimal point a dot on every device locale.
                        Log.d("MonitorAssist", String.format(Locale.US, "maRenderBitmapElZone %.1f", performTime));
                    }

                    // 完了通知
                    latch.countDown();
                }
            });

            // 完了まで待機
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュに登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュを返す
        return cacheManager.referReferencableCache();
    }

    /**
     * Elzoneキャッシュ取得.
     *
     * @return 画像化された最新のElzone
     */
    public static ReferencedBitmap getBitmapElZoneCache() {
        // Returns the newest published EL zone bitmap without drawing, with its count raised by
        // one, or null if none is readable. The caller must release it just like a getter result.
        return mElZoneBitmapCache.referReferencableCache();
    }

    /**
     * Bitmap False Color.
     *
     * @param falseColorPattern 偽色パターン
     * @return 画像化された偽色
     */
    public static ReferencedBitmap getBitmapFalseColor(final FalseColorPattern falseColorPattern) {
        // キャッシュマネージャー取得
        final CachedBitmapManager cacheManager = mFalseColorBitmapCache;

        // ビットマップ生成
        if (!cacheManager.isInitialized()) {
            // Same render-and-publish sequence as getBitmapElZone, sized from the image size.
            Log.d("MonitorAssist", "getBitmapFalseColor create Bitmap");
            int w = maGetImageWidth();
            int h = maGetImageHeight();
            // Runs once per manager lifetime; after a clear by storePixels or clearCaches, the
            // next call here picks up the current image size.
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // A null here means all ten bitmaps are out of the pool; the last published false colour
        // image, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                // The pattern is captured by the task and passed to the library as its id, 0 for
                // Pattern1 or 1 for Pattern2.
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();
                    // 偽色描画
                    maRenderBitmapFalseColor(referencedBitmap.getBitmap(), falseColorPattern.getId());
                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;
                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "saRenderBitmapFalseColor %.1f", performTime));
                    }

                    // カウントダウン
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュ登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * Bitmap False Color キャッシュ取得.
     *
     * @return 最新の偽色
     */
    public static ReferencedBitmap getBitmapFalseColorCache() {
        // No render: the newest published false colour bitmap with one more reference, or null
        // when none is readable. The caller must release it.
        return mFalseColorBitmapCache.referReferencableCache();
    }

    /**
     * Bitmap フォーカスマップ
     *
     * @param jpegData           JPEGデータ
     * @param metaDataDecoded    decode済METADATA
     * @param metaData           METADATA
     * @param decodeWidth        JPEGデコード時の幅
     * @param decodeHeight       JPEGデコード時の高さ
     * @param monitoringMetaData Monitoring S1 META
     * @param alphaRate          ブレンド率 0～100
     * @param isForceRefresh     キャッシュ使用の有効/無効(使用しない:true)
     * @param calibrationParam   FM補正パラメータ
     * @return 画像化されたフォーカスマップ
     */
    public static Pair<FocusMapResult, ReferencedBitmap> getBitmapFocusMap(
            byte[] jpegData,
            byte[] metaDataDecoded,
            byte[] metaData,
            int decodeWidth,
            int decodeHeight,
            byte[] monitoringMetaData,
            int alphaRate,
            final boolean isForceRefresh,
            float[] calibrationParam) {
        // Everything below, the render included, runs on the calling thread under mSyncFocusMap
        // rather than on the shared executor, so a focus map render never waits behind the other
        // overlays and only one focus map render runs at a time.
        synchronized (mSyncFocusMap) {
            // 幅高さチェック
            if (decodeWidth == 0 || decodeHeight == 0) {
                // Every rejected input also clears the library's focus map state and flags the
                // manager to drop readable bitmaps that no one holds, so a map from earlier input
                // stops being served once the manager next refreshes.
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMap", "jpegDecodeSizeError.");
                // Unknown with a null bitmap is also what a render returning an unmapped code or a
                // full cache produces, so callers cannot tell these cases apart by the result
                // alone.
                return Pair.create(FocusMapResult.Unknown, null);
            }

            // バッファチェック
            if (jpegData == null || metaDataDecoded == null || metaData == null) {
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMap", "jpegDecodeError.");
                return Pair.create(FocusMapResult.Unknown, null);
            }

            // Monitoring METAチェック
            if (monitoringMetaData == null || monitoringMetaData.length == 0) {
                // An empty monitoring array is rejected like a null one, because its length is
                // passed to the render as the size of the data.
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMap", "ExtendedDataSize is zero.");
                return Pair.create(FocusMapResult.Unknown, (ReferencedBitmap) null);
            }

            // ALPHA値をJNI側に伝える。
            // 0～100を0～255に換算しJNIへ渡す。
            int alpha = 0;
            // Scales a 0-100 rate to 0-255 with integer division: 50 gives 12750 / 100 = 127, 100
            // gives 255. Out-of-range rates are clamped below: 120 gives 306, which becomes 255,
            // and -10 gives -25, which becomes 0.
            alpha = alphaRate * 255 / 100;
            if (alpha < 0) {
                Log.e("FocusMap getBitmapFocusMap", "Alpha value is less than 0.");
                alpha = 0;
            } else if (alpha > 255) {
                Log.e("FocusMap getBitmapFocusMap", "Alpha value is greater than 255.");
                alpha = 255;
            }

            // 画像サイズ変化チェック
            if (mFocusMapWidth != decodeWidth || mFocusMapHeight != decodeHeight) {
                // サイズを設定
                mFocusMapWidth = decodeWidth;
                // The stored size starts at 0 and zero sizes were rejected above, so the first
                // accepted call always lands here. Any later change of decode size drops every
                // focus map bitmap, since the manager can only hold bitmaps of one size.
                mFocusMapHeight = decodeHeight;

                // キャッシュをクリアして最初から作り直し
                mFocusMapBitmapCache.clear();
            }

            // This manager is shared with getBitmapFocusMapExpand, so maps from either getter
            // replace each other as the newest readable bitmap.
            final CachedBitmapManager cacheManager = mFocusMapBitmapCache;

            if (!cacheManager.isInitialized()) {
                // ビットマップ生成
                Log.d("MonitorAssist", "getBitmapFocusMap create Bitmap");
                // The bitmap takes the JPEG decode size, not the library's image size that the
                // other overlays use.
                cacheManager.initialize(decodeWidth, decodeHeight);
            }
            // Stays Unknown when no writable bitmap could be had, so a full cache also ends with a
            // null bitmap in the pair.
            FocusMapResult focusMapResult = FocusMapResult.Unknown;

            // FocusMap作成
            final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
            if (referencedBitmap != null) {
                // 開始
                long performStart = System.nanoTime();

                // FocusMap描画
                int focusMapResultInt= maRenderBitmapFocusMap(
                        referencedBitmap.getBitmap(),
                        jpegData,
                        metaDataDecoded,
                        metaData,
                        decodeWidth,
                        decodeHeight,
                        monitoringMetaData,
                        monitoringMetaData.length,
                        alpha,
                        isForceRefresh,
                        calibrationParam);

                // 終了
                long performEnd = System.nanoTime();

                // 計測
                float performTime = ((float) (performEnd - performStart)) / 1000000f;

                // ログ
                if (mIsDebug) {
                    Log.d("MonitorAssist", String.format(Locale.US, "getBitmapFocusMap %.1f", performTime));
                }

                // valueOf maps codes 0 to 4 to their constants and any other code, for example 7,
                // to Unknown, so an unexpected code takes the rollback path below.
                focusMapResult = FocusMapResult.valueOf(focusMapResultInt);

                // エラーが無い場合は読み込み用キャッシュとして登録する
                if (focusMapResult == FocusMapResult.OK) {
                    // Only an OK map is published; publishing also turns off any
                    // keep-referenced-only request, so this bitmap is not reclaimed while
                    // unreferenced.
                    cacheManager.pushReferenceableCache(referencedBitmap);
                }
                else {
                    // A failed render must not be shown: the bitmap goes back to the writable pool
                    // and the keep-referenced-only flag is forced on, so the refresh inside
                    // rollback also moves every readable focus map no one holds, even the newest,
                    // into the writable pool.
                    cacheManager.rollbackWritableCache(referencedBitmap);
                }
            }

            // A bitmap is looked up only for OK; for any other result the pair carries null even
            // when an older readable map still exists.
            return Pair.create(
                    focusMapResult,
                    focusMapResult == FocusMapResult.OK
                            ? cacheManager.referReferencableCache()
                            : null);
        }
    }

    /**
     * フォーカスマップキャッシュ取得.
     *
     * @return 最新のフォーカスマップ
     */
    public static ReferencedBitmap getBitmapFocusMapCache() {
        // No render and no focus-map lock: the newest readable focus map with one more reference,
        // or null. After a failed render or a clear, this returns only maps some caller still
        // holds, or null.
        return mFocusMapBitmapCache.referReferencableCache();
    }

    /**
     * Bitmap フォーカスマップ格納
     * 引数が追加されている他は「getBitmapFocusMap」と処理は同一
     * @param jpegData           JPEGデータ
     * @param metaDataDecoded    decode済METADATA
     * @param metaData           METADATA
     * @param decodeWidth        JPEGデコード時の幅
     * @param decodeHeight       JPEGデコード時の高さ
     * @param monitoringMetaData Monitoring S1 META
     * @param alphaRate          ブレンド率 0～100
     * @param isForceRefresh     キャッシュ使用の有効/無効(使用しない:true)
     * @param calibrationParam   FM補正パラメータ
     * @param nearLoraAtShooting       nearLoraAtShooting
     * @param nearLoraCurrent          nearLoraCurrent
     * @param farLoraAtShooting        farLoraAtShooting
     * @param farLoraCurrent           farLoraCurrent
     * @param commandNearNormalizedPos commandNearNormalizedPos
     * @param lensId                   lensId
     * @param isLoaFocusDetection      isLoaFocusDetection
     * @param loaDataFocusMap          loaDataFocusMap
     * @return 画像化されたフォーカスマップ
     */
    public static Pair<FocusMapResult, ReferencedBitmap> getBitmapFocusMapExpand(
            byte[] jpegData,            // 01:YCbCr data. 3 separated baffers
            byte[] metaDataDecoded,     // 02:decoded metadata
            byte[] metaData,            // 03:metadata
            int decodeWidth,            // 04:decode width
            int decodeHeight,           // 05:decode height
            byte[] monitoringMetaData,  // 06:Monitoring Meta
            int alphaRate,              // 07:ブレンド率
            final boolean isForceRefresh, // 08:キャッシュする場合:false キャッシュしない場合:true
            float[] calibrationParam,   // 09:フィッティング・パラメータ
            final int nearLoraAtShooting,       // 10:NEAR_LORA_AT_SHOOTING
            final int nearLoraCurrent,          // 11:NEAR_LORA_CURRENT
            final int farLoraAtShooting,        // 12:FAR_LORA_AT_SHOOTING
            final int farLoraCurrent,           // 13:FAR_LORA_CURRENT
            final int commandNearNormalizedPos, // 14:NORMAL_positionをLORA変換せずに
            final int lensId,                   // 15:Lens ID
            final int isLoaFocusDetection,      // 16:AF障害用かどうか
            final byte[] loaDataFocusMap) {     // 17:S1META ANALYSIS MANUAL
        // Same checks, alpha scaling, size handling and publish rules as getBitmapFocusMap, under
        // the same lock; only the render call differs, taking the extra lens and position values
        // and the S1 array with its length.
        synchronized (mSyncFocusMap) {
            // 幅高さチェック
            if (decodeWidth == 0 || decodeHeight == 0) {
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMapExpand", "jpegDecodeSizeError.");
                return Pair.create(FocusMapResult.Unknown, null);
            }

            // バッファチェック
            if (jpegData == null || metaDataDecoded == null || metaData == null) {
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMapExpand", "jpegDecodeError.");
                return Pair.create(FocusMapResult.Unknown, null);
            }

            // Monitoring METAチェック
            if (monitoringMetaData == null || monitoringMetaData.length == 0) {
                clearFocusMapCore();
                Log.e("FocusMap getBitmapFocusMapExpand", "ExtendedDataSize is zero.");
                return Pair.create(FocusMapResult.Unknown, null);
            }

            // ALPHA値をJNI側に伝える。
            // 0～100を0～255に換算しJNIへ渡す。
            int alpha = 0;
            // Same scaling as in getBitmapFocusMap: 50 gives 127, 100 gives 255, and anything
            // outside 0-255 is clamped.
            alpha = alphaRate * 255 / 100;
            if (alpha < 0) {
                Log.e("FocusMap getBitmapFocusMapExpand", "Alpha value is less than 0.");
                alpha = 0;
            } else if (alpha > 255) {
                Log.e("FocusMap getBitmapFocusMapExpand", "Alpha value is greater than 255.");
                alpha = 255;
            }

            // 画像サイズ変化チェック
            if (mFocusMapWidth != decodeWidth || mFocusMapHeight != decodeHeight) {
                // サイズを設定
                mFocusMapWidth = decodeWidth;
                mFocusMapHeight = decodeHeight;

                // キャッシュをクリアして最初から作り直し
                mFocusMapBitmapCache.clear();
            }

            // Same manager as getBitmapFocusMap, so a map from either getter becomes the newest
            // readable bitmap and a size change in either drops the maps of both.
            final CachedBitmapManager cacheManager = mFocusMapBitmapCache;

            if (!cacheManager.isInitialized()) {
                // ビットマップ生成
                Log.d("MonitorAssist", "getBitmapFocusMap create Bitmap");
                cacheManager.initialize(decodeWidth, decodeHeight);
            }
            FocusMapResult focusMapResult = FocusMapResult.Unknown;

            // FocusMap作成
            final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
            if (referencedBitmap != null) {
                // 開始
                long performStart = System.nanoTime();

                // FocusMap描画
                int focusMapResultInt=
                        maRenderBitmapFocusMapExpand(
                                referencedBitmap.getBitmap(),
                                jpegData,
                                metaDataDecoded,
                                metaData,
                                decodeWidth,
                                decodeHeight,
                                monitoringMetaData,
                                monitoringMetaData.length,
                                alpha,
                                isForceRefresh,
                                calibrationParam,
                                nearLoraAtShooting,
                                nearLoraCurrent,
                                farLoraAtShooting,
                                farLoraCurrent,
                                commandNearNormalizedPos,
                                lensId,
                                isLoaFocusDetection,
                                loaDataFocusMap.length,
                                loaDataFocusMap);


                // 終了
                long performEnd = System.nanoTime();

                // 計測
                float performTime = ((float) (performEnd - performStart)) / 1000000f;

                // ログ
                if (mIsDebug) {
                    Log.d("MonitorAssist", String.format(Locale.US, "getBitmapFocusMapExpand %.1f", performTime));
                }

                // Any code outside 0 to 4 becomes Unknown and so is rolled back like an error.
                focusMapResult = FocusMapResult.valueOf(focusMapResultInt);

                // エラーが無い場合は読み込み用キャッシュとして登録する
                if (focusMapResult == FocusMapResult.OK) {
                    cacheManager.pushReferenceableCache(referencedBitmap);
                }
                else {
                    // Same rollback as in getBitmapFocusMap: the bitmap is not published and
                    // readable maps that no one holds are reclaimed.
                    cacheManager.rollbackWritableCache(referencedBitmap);
                }
            }

            return Pair.create(
                    focusMapResult,
                    focusMapResult == FocusMapResult.OK
                            ? cacheManager.referReferencableCache()
                            : null);
        }
    }

    /**
     * Gamma Assist Bitmap生成.
     *
     * @param isBt601        BT601変換を行うか否か
     * @param colorGamutType 色域タイプ
     * @return 画像化されたGammaAssist
     */
    public static ReferencedBitmap getBitmapGammaAssist(final boolean isBt601, final GammaAssistColorGamutType colorGamutType) {
        // Same render-and-publish sequence as getBitmapElZone, sized from the image size.
        final CachedBitmapManager cacheManager = mGammaAssistBitmapCache;

        // Bitmap生成
        if (!cacheManager.isInitialized()) {
            Log.d("MonitorAssist", "getBitmapGammaAssist create Bitmap");
            // Camera Agentの画像サイズ取得
            int w = maGetImageWidth();
            int h = maGetImageHeight();
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published gamma assist bitmap, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                // Both arguments are final so the task can capture them; the gamut is passed as
                // its id, 0 or 1.
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();

                    // Gamma Assist描画
                    maRenderBitmapGammaAssist(referencedBitmap.getBitmap(), isBt601, colorGamutType.getId());

                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;

                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "maRenderBitmapGammaAssist %.1f", performTime));
                    }

                    // カウントダウン
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュに登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * GammaAssistキャッシュ取得.
     *
     * @return 最新のGammaAssist
     */
    public static ReferencedBitmap getBitmapGammaAssistCache() {
        // The newest published gamma assist bitmap with one more reference, or null; the caller
        // must release it.
        return mGammaAssistBitmapCache.referReferencableCache();
    }

    /**
     * ヒストグラム取得.
     *
     * @return 画像化されたヒストグラム
     */
    public static ReferencedBitmap getBitmapHistogram() {
        // キャッシュマネージャー取得
        final CachedBitmapManager cacheManager = mHistogramBitmapCache;

        // ビットマップ生成
        if (!cacheManager.isInitialized()) {
            // Same render-and-publish sequence as getBitmapElZone, but sized by the library's
            // histogram size.
            Log.d("MonitorAssist", "getBitmapHistogram create Bitmap");
            // Because this size does not come from the image size, storePixels leaves this manager
            // alone when the pixel size changes; only clearCaches drops it.
            int w = maGetHistogramWidth();
            int h = maGetHistogramHeight();
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published histogram, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();
                    // ヒストグラム描画
                    maRenderBitmapHistogram(referencedBitmap.getBitmap());
                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;
                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "saRenderBitmapHistogram %.1f", performTime));
                    }

                    // 通知
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュ登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * ヒストグラムキャッシュ取得.
     *
     * @return 最新のヒストグラム
     */
    public static ReferencedBitmap getBitmapHistogramCache() {
        // The newest published histogram with one more reference, or null; the caller must release
        // it.
        return mHistogramBitmapCache.referReferencableCache();
    }

    /**
     * Normal Bitmap生成.
     *
     * @return 画像化されたNormal
     */
    public static ReferencedBitmap getBitmapNormal() {
        // Same render-and-publish sequence as getBitmapElZone, sized from the image size.
        final CachedBitmapManager cacheManager = mNormalBitmapCache;

        // Bitmap生成
        if (!cacheManager.isInitialized()) {
            Log.d("MonitorAssist", "getBitmapNormal create Bitmap");
            // Camera Agentの画像サイズ取得
            int w = maGetImageWidth();
            int h = maGetImageHeight();
            // After storePixels reports a new pixel size this manager is empty again, so this call
            // re-creates three bitmaps at the new image size.
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published normal bitmap, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();

                    // Normal描画
                    maRenderBitmapNormal(referencedBitmap.getBitmap());

                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;

                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "maRenderBitmapNormal %.1f", performTime));
                    }

                    // カウントダウン
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュに登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * Normalキャッシュ取得.
     *
     * @return 最新のNormal
     */
    public static ReferencedBitmap getBitmapNormalCache() {
        // The newest published normal bitmap with one more reference, or null; the caller must
        // release it.
        return mNormalBitmapCache.referReferencableCache();
    }

    /**
     * ベクトルスコープビットマップ取得.
     *
     * @return 画像化されたベクトルスコープ
     */
    public static ReferencedBitmap getBitmapVectorScope() {
        // キャッシュマネージャー取得
        final CachedBitmapManager cacheManager = mVectorScopeBitmapCache;

        // ビットマップ生成
        if (!cacheManager.isInitialized()) {
            // Same render-and-publish sequence as getBitmapElZone, but sized by the library's
            // vector scope size.
            Log.d("MonitorAssist", "getBitmapVectorScope create Bitmap");
            int w = maGetVectorScopeSize();
            // The vector scope bitmap is square: one size query gives both sides, so a size of 256
            // gives a 256x256 bitmap.
            int h = w;
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published vector scope, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();
                    // 描画
                    maRenderBitmapVectorScope(referencedBitmap.getBitmap());
                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;
                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "getBitmapVectorScope %.1f", performTime));
                    }

                    // カウント通知
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);
            // 読み込みキャッシュ登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込みキャッシュ取得
        return cacheManager.referReferencableCache();

    }

    /**
     * WaveFormキャッシュ取得.
     *
     * @return 画像化された最新のWaveForm
     */
    public static ReferencedBitmap getBitmapWaveformCache() {
        // The newest published waveform with one more reference, or null; after an angle change it
        // stays null until getBitmapWaveformY publishes again.
        return mWaveformBitmapCache.referReferencableCache();
    }

    /**
     * WaveForm取得.
     *
     * @param degree 現在の角度
     * @return 画像化されたWaveform
     */
    public static synchronized ReferencedBitmap getBitmapWaveformY(final float degree) {
        // 角度
        if (degree != mDegree) {
            // The waveform width depends on the angle, so any change of angle, even a tiny float
            // difference, drops the whole cache and the next initialise asks for the width at the
            // new angle. mDegree starts at 0, so a first call with 0 keeps the cache. The method
            // is synchronized on the class, so two callers cannot interleave this check, the clear
            // and the render.
            mDegree = degree;
            mWaveformBitmapCache.clear();
        }

        // キャッシュマネージャー取得
        final CachedBitmapManager cacheManager = mWaveformBitmapCache;

        // ビットマップ生成
        if (!cacheManager.isInitialized()) {
            Log.d("MonitorAssist", "getBitmapWaveformY create Bitmap");
            // Width is queried for the current angle; height does not take the angle.
            int w = maGetWaveformWidth(degree);
            int h = maGetWaveformHeight();
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published waveform, or null, is returned without drawing.
        if (referencedBitmap != null) {
            // カウンタ生成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                // The task reads mDegree, which equals degree here because the class lock is held
                // until the wait below ends.
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();
                    // 描画
                    maRenderBitmapWaveformY(referencedBitmap.getBitmap(), mDegree);
                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;
                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "saRenderBitmapWaveformY %.1f", performTime));
                    }

                    // カウント通知
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);
            // 読み込みキャッシュ登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込みキャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * Zebra画像生成.
     *
     * @param zebraType ZebraType
     * @param lowerLimit Zebra画像下限(0-255)
     * @param upperLimit Zebra画像上限(0-255)
     * @param screenWidth 画面幅
     * @param screenHeight 画面高さ
     * @return 画像化されたZebra
     */
    public static ReferencedBitmap getBitmapZebra(final ZebraType zebraType, final int lowerLimit, final int upperLimit, final int screenWidth, final int screenHeight) {
        // Same render-and-publish sequence as getBitmapElZone, sized from the image size.
        final CachedBitmapManager cacheManager = mZebraBitmapCache;

        // Zebraビットマップ生成
        if (!cacheManager.isInitialized()) {
            Log.d("MonitorAssist", "getBitmapZebra create Bitmap");
            // Camera Agentの画像サイズ取得
            int w = maGetImageWidth();
            int h = maGetImageHeight();
            cacheManager.initialize(w, h);
        }

        // 書き込み用キャッシュ取得
        final ReferencedBitmap referencedBitmap = cacheManager.popWritableCache();
        // On null, the last published zebra bitmap, or null, is returned without drawing.
        if (referencedBitmap !=  null) {
            // カウンタ作成
            final CountDownLatch latch = new CountDownLatch(1);

            // 描画開始
            mExecutorService.submit(new Runnable() {
                // The limits and the screen size are passed to the library unchanged; the bitmap
                // keeps the image size whatever screen size is given.
                @Override
                public void run() {
                    // 開始
                    long performStart = System.nanoTime();

                    // Zebra描画
                    maRenderBitmapZebra(referencedBitmap.getBitmap(), zebraType.getId(), lowerLimit, upperLimit, screenWidth,  screenHeight);

                    // 終了
                    long performEnd = System.nanoTime();

                    // 計測
                    float performTime = ((float) (performEnd - performStart)) / 1000000f;

                    // ログ
                    if (mIsDebug) {
                        Log.d("MonitorAssist", String.format(Locale.US, "maRenderBitmapZebra %.1f", performTime));
                    }

                    // カウントダウン
                    latch.countDown();
                }
            });

            // 完了待ち
            awaitUninterruptibly(latch);

            // 読み込み用キャッシュに登録
            cacheManager.pushReferenceableCache(referencedBitmap);
        }

        // 読み込み用キャッシュ取得
        return cacheManager.referReferencableCache();
    }

    /**
     * Zebraキャッシュ取得.
     *
     * @return 最新のZebra
     */
    public static ReferencedBitmap getBitmapZebraCache() {
        // The newest published zebra bitmap with one more reference, or null; the caller must
        // release it.
        return mZebraBitmapCache.referReferencableCache();
    }

    /**
     * getter(被写界深度).
     *
     * @param byteMeta  meta情報
     * @param arrayList LORA情報リスト
     * @param n         n
     * @return 被写界深度
     */
    public static DepthOfField getDepthOfField(final byte[] byteMeta, final List<FocusPosition> arrayList, final int n) {
        // 配列サイズ取得
        final int size = arrayList.size();

        // 入力パラメータ
        int[] distance = new int[size == 0 ? 1 : size];
        // byteMeta and arrayList are dereferenced without a null check. An empty list still gets
        // one-element arrays holding 0, while the count passed with them stays 0.
        int[] pdaf_distance = new int[size == 0 ? 1 : size];

        // list --> array 変換
        if (size != 0) {
            // Splits each FocusPosition into two parallel arrays at the same index: positions
            // (100, 3000) and (200, 1500) give distance {100, 200} and pdaf_distance {3000, 1500}.
            for (int i = 0; i < size; i++) {
                distance[i] = arrayList.get(i).mNormalizedPosition;      // 座標
                pdaf_distance[i] = arrayList.get(i).mDistance;           // 距離
            }
        } else {
            distance[0] = 0;
            pdaf_distance[0] = 0;
        }

        // 出力パラメータ
        int[] resRangeType = new int[1];
        // Single-element arrays serve as output slots for maGetDepthOfField. Each starts at 0, so
        // a slot left untouched reads as type Normal, position 0 and colour 0.
        resRangeType[0] = 0;

        // 出力パラメータ（位置/色）
        int[] resFarPosition = new int[1];
        resFarPosition[0] = 0;

        int[] resFarColor = new int[1];
        resFarColor[0] = 0;

        int[] resNearType = new int[1];
        resNearType[0] = 0;

        int[] resNearPosition = new int[1];
        resNearPosition[0] = 0;

        int[] resNearColor = new int[1];
        resNearColor[0] = 0;

        // JNI呼び出し
        int error = maGetDepthOfField(
                size,
                distance,
                pdaf_distance,
                n,
                byteMeta.length,
                byteMeta,
                resRangeType,
                resFarPosition,
                resFarColor,
                resNearType,
                resNearPosition,
                resNearColor);

        // 遠点色/近点色クラス生成
        PairOfDistanceAndColor farColor = new PairOfDistanceAndColor(resFarPosition[0], resFarColor[0]);
        // The far slots build the first info and the near slots the second, which become the front
        // and rear info of DepthOfField. The far info takes the range type and the near info takes
        // resNearType; ids without a constant give a null type, and an unknown error id gives a
        // null mErr.
        PairOfDistanceAndColor nearColor = new PairOfDistanceAndColor(resNearPosition[0], resNearColor[0]);

        // 被写界深度クラス生成して返す
        return new DepthOfField(
                DepthOfFieldErr.idToEnum(error),
                new DepthOfFieldInfo(DepthOfFieldType.idToEnum(resRangeType[0]), farColor),
                new DepthOfFieldInfo(DepthOfFieldType.idToEnum(resNearType[0]), nearColor));
    }

    /**
     * getter(FocusMapColorBar).
     *
     * @param isNear      isNear
     * @param byteMeta    meta情報
     * @param arrayList   LORA情報リスト
     * @param alphaRate   alphaRate
     * @return FocusMapColorBar
     */
    public static FocusMapColorBar getFocusMapColorBar(final boolean isNear, final byte[] byteMeta, final List<FocusPosition> arrayList, final int alphaRate) {
        // 配列サイズ取得
        final int size = arrayList.size();

        // 入力パラメータ
        int[] distance = new int[size == 0 ? 1 : size];
        // Same input building as in getDepthOfField: one-element zero arrays when the list is
        // empty, otherwise parallel position and distance arrays.
        int[] pdaf_distance = new int[size == 0 ? 1 : size];

        // list --> array 変換
        if (size != 0) {
            // Entry i of both arrays comes from list element i, so the order of the list is kept.
            for (int i = 0; i < size; i++) {
                distance[i] = arrayList.get(i).mNormalizedPosition;      // 座標
                pdaf_distance[i] = arrayList.get(i).mDistance;           // 距離
            }
        } else {
            distance[0] = 0;
            pdaf_distance[0] = 0;
        }

        // 出力パラメータ
        int maxCount = 256;  // 配列最大要素数
        int[] resType = new int[1];
        resType[0] = 0;

        // 出力パラメータ（位置/色）
        int[] resCount = new int[1];
        resCount[0] = 0;

        // Both result arrays take maxCount, 256 slots; the check below rejects any count above
        // 256, so reading indexes below resCount stays inside them.
        int[] resDistance = new int[maxCount];

        int[] resColor = new int[maxCount];

        // JNI呼び出し
        int error = maGetFocusMapColorBar(
                isNear,
                size,
                distance,
                pdaf_distance,
                alphaRate,
                byteMeta,
                byteMeta.length,
                maxCount,
                resType,
                resCount,
                resDistance,
                resColor);

        // クラス生成して返す
        FocusMapColorBarType typeClass = FocusMapColorBarType.idToEnum(resType[0]);

        // 乱れデータ対応
        if (typeClass == FocusMapColorBarType.InvalidData || resCount[0] == 0 || resCount[0] > 256) {
            // 可変長配列クラス生成
            ArrayList<PairOfDistanceAndColor> ret = new ArrayList<PairOfDistanceAndColor>();
            // Unusable output: type InvalidData, no points, or more points than the arrays hold.
            // Whatever error the call returned is replaced by ErrOther with an empty list; for
            // example a count of 300 or of 0 ends here.
            return new FocusMapColorBar(FocusMapColorBarErr.ErrOther, FocusMapColorBarType.InvalidData, ret);
        }

        // クラス生成
        FocusMapColorBarErr errorClass = FocusMapColorBarErr.idToEnum(error);

        // 可変長配列クラス生成
        ArrayList<PairOfDistanceAndColor> ret = new ArrayList<PairOfDistanceAndColor>();

        // 可変長配列にクラスを追加
        for (int i = 0; i < resCount[0]; i++) {
            // Only the first resCount slots are read: a count of 3 gives three pairs from indexes
            // 0 to 2. A negative count is not caught above and gives an empty list with the call's
            // own error; a type id without a constant gives a null type, which passes the
            // InvalidData check.
            PairOfDistanceAndColor resTemp = new PairOfDistanceAndColor(resDistance[i], resColor[i]);
            ret.add(resTemp);
        }

        // クラスを返す
        return new FocusMapColorBar(errorClass, typeClass, ret);
    }

    /**
     * デバッグ設定.
     *
     * @param isDebug デバッグログを出力するか
     */
    public static void setDebug(boolean isDebug) {
        // Turns on the per-render timing logs in the getters; the manager's reportLog and the
        // create-Bitmap logs are written whatever this flag says.
        mIsDebug = isDebug;
    }

    /**
     * 画素格納.
     *
     * @param yuvBufferType YUVバッファタイプ
     * @param yRangeType    Y範囲タイプ
     * @param uvRangeType   UV範囲タイプ
     * @param y             Y成分
     * @param u             U成分
     * @param v             V成分
     * @param uv            UV成分
     * @param width         幅
     * @param height        高さ
     */
    public static void storePixels(
            final YuvBufferType yuvBufferType,
            final YRangeType yRangeType,
            final UVRangeType uvRangeType,
            byte[] y,
            byte[] u,
            byte[] v,
            byte[] uv,
            final int width,
            final int height) {
        // 引数チェック
        if ((yuvBufferType == null)
                || (yRangeType == null)
                || (uvRangeType == null)
                || (y == null)
                || (yuvBufferType == YuvBufferType.YUV422 && (u == null || v == null))
                || (yuvBufferType == YuvBufferType.YUV420_NV21 && (uv == null))) {
            // Nothing reaches the library with a missing plane: Y is always required, U and V only
            // for YUV422, and the combined UV array only for YUV420_NV21. A rejected call leaves
            // the stored size and all caches as they were.
            Log.d("MonitorAssist", "storePixels pixels is null");
            return;
        }

        // 画素格納
        maStorePixels(
                yuvBufferType.getId(),
                yRangeType.getId(),
                uvRangeType.getId(),
                y, u, v, uv,
                width, height);

        // サイズチェック
        if ((width != mPixelWidth) || (height != mPixelHeight)) {
            // キャッシュを全て解放する
            mPixelWidth = width;
            // The size fields start at 0, so a first 1920x1080 frame triggers this clear and a
            // later 1280x720 frame triggers it again. Only six managers are dropped, the five
            // sized from the image size plus the waveform one; histogram, vector scope and focus
            // map keep their bitmaps.
            mPixelHeight = height;

            // キャッシュクリア
            mNormalBitmapCache.clear();
            mElZoneBitmapCache.clear();
            mFalseColorBitmapCache.clear();
            mGammaAssistBitmapCache.clear();
            mWaveformBitmapCache.clear();
            mZebraBitmapCache.clear();
        }
    }

    /**
     * フォーカスマップログ記録開始
     *
     * @param filePath            filePath
     * @param rawPositionCount    rawPositionCount
     * @param nearLoraAtShooting  nearLoraAtShooting(撮影時の回転０度時のNEAR端LORA)
     * @param nearLoraAtCorrect   nearLoraAtCorrect (補正時の回転０度時のNEAR端LORA)
     * @param farLoraAtShooting   farLoraAtShooting (撮影時の回転０度時のFAR端LORA)
     * @param farLoraAtCorrect    farLoraAtCorrect  (補正時の回転０度時のFAR端LORA)
     * @param fmCommandPosition   fmCommandPosition
     * @param orientation         orientation (撮影時回転)
     */
    public static void startFocusMapLog(
            final String filePath,
            final int rawPositionCount,
            final int nearLoraAtShooting,
            final int nearLoraAtCorrect,
            final int farLoraAtShooting,
            final int farLoraAtCorrect,
            final int fmCommandPosition,
            final int orientation) {
        // Forwards the values unchanged; nothing here checks filePath or the counts, and no lock
        // is taken.
        maStartFocusMapLog(
                filePath,
                rawPositionCount,
                nearLoraAtShooting,
                nearLoraAtCorrect,
                farLoraAtShooting,
                farLoraAtCorrect,
                fmCommandPosition,
                orientation);
    }

    /**
     * 幅.
     */
    private static int maGetImageWidth() {
        // Image width used to size the normal, zebra, EL zone, false colour and gamma assist
        // bitmaps when their managers initialise.
        return MonitorAssistLibrary.getImageWidth();
    }

    /**
     * 高さ.
     */
    private static int maGetImageHeight() {
        // Image height, read together with the width whenever one of those managers initialises.
        return MonitorAssistLibrary.getImageHeight();
    }

    /**
     * 画素格納JNI呼び出し
     */
    private static void maStorePixels(
            int imageFormat,
            int yRange,
            int uvRange,
            byte[] yData,
            byte[] uData,
            byte[] vData,
            byte[] uvData,
            int width,
            int height) {
        // Formats and ranges arrive as enum ids: YUV420_NV21, VIDEO_16_235 and LIMITED_16_240 are
        // passed as 1, 2 and 1.
        MonitorAssistLibrary.storePixels(imageFormat, yRange, uvRange, yData, uData, vData, uvData, width, height);
    }

    /**
     * ElZone BitmapJNI呼び出し
     */
    private static void maRenderBitmapElZone(Bitmap bitmap) {
        MonitorAssistLibrary.renderBitmapElZone(bitmap);
    }

    /**
     * 擬似カラーJNI呼び出し
     */
    private static void maRenderBitmapFalseColor(Bitmap bitmap, int pattern) {
        MonitorAssistLibrary.renderBitmapFalseColor(bitmap, pattern);
    }

    /**
     * フォーカスマップJNI呼び出し
     */
    private static int maRenderBitmapFocusMap(
            Bitmap bitmap,
            byte[] jpegData,
            byte[] metaDataDecoded,
            byte[] metaData,
            int decodeWidth,
            int decodeHeight,
            byte[] extendedData,
            int monitoringMetaSize,
            int alphaRate,
            boolean isForceRefresh,
            float[] calibrationParam) {
        // The caller turns the returned int into a FocusMapResult and publishes the bitmap only
        // for 0.
        return MonitorAssistLibrary.renderBitmapFocusMap();
    }

    /**
     * フォーカスマップJNI呼び出し(フォーカスマップ Monitoring S1META選択版)
     */
    private static int maRenderBitmapFocusMapExpand(
            Bitmap bitmap,              // 01:書き込み用
            byte[] jpegData,            // 02:YCbCrバッファ
            byte[] metaDataDecoded,     // 03:decode済METADATA
            byte[] metaData,            // 04:METADATA
            int decodeWidth,            // 05:JPEGデコード幅
            int decodeHeight,           // 06:JPEGデコード高さ
            byte[] extendedData,        // 07:metadata
            int monitoringMetaSize,     // 08:Monitoring METAサイズ
            int alphaRate,              // 09:不透明度
            boolean isForceRefresh,     //10:キャッシュする場合:false キャッシュしない場合:true
            float[] calibrationParam,   //11:フィッティング・パラメータ(スムーズ)
            // Extension
            final int nearLoraAtShooting,       //12:NEAR_LORA_AT_SHOOTING
            final int nearLoraCurrent,          //13:NEAR_LORA_CURRENT
            final int farLoraAtShooting,        //14:FAR_LORA_AT_SHOOTING
            final int farLoraCurrent,           //15:FAR_LORA_CURRENT
            final int commandNearNormalizedPos, //16:NORMAL_positionをLORA変換せずに
            final int lensId,                   //17:Lens ID
            final int isLoaFocusDetection,      //18:AF障害用かどうか
            final int monitoringMetaS1Size,     //19:S1METAサイズ
            final byte[] monitoringMetaS1       //20:S1META
    ) {
        // The result code is handled as for maRenderBitmapFocusMap: only 0 publishes the bitmap.
        return MonitorAssistLibrary.renderBitmapFocusMap();
    }

    /**
     * フォーカスマップキャッシュ削除JNI呼び出し
     */
    private static void maClearFocusMap() {
        // Reached only through clearFocusMapCore, which every caller runs under mSyncFocusMap.
        MonitorAssistLibrary.clearFocusMap();
    }

    /**
     * フォーカスマップログ記録開始JNI呼び出し
     */
    private static void maStartFocusMapLog(
            final String filePath,
            final int rawPositionCount,
            final int nearLoraAtShooting,
            final int nearLoraAtCorrect,
            final int farLoraAtShooting,
            final int farLoraAtCorrect,
            final int fmCommandPosition,
            final int orientation) {
        MonitorAssistLibrary.focusMapLog();
    }

    /**
     * フォーカスマップログ記録終了
     */
    private static void maEndFocusMapLog(
            final int nearCoefficient,
            final int farCoefficient,
            final int nearFocusNormalizedPosition,
            final int farFocusNormalizedPosition,
            final int commandNearNormalizedPosition,
            final int commandFarNormalizedPosition,
            final int isGeneralFilm) {
        MonitorAssistLibrary.focusMapLog();
    }

    /**
     * ヒストグラムビットマップJNI呼び出し.
     */
    private static void maRenderBitmapHistogram(Bitmap bitmap) {
        MonitorAssistLibrary.renderBitmapHistogram(bitmap);
    }

    /**
     * ヒストグラムの幅取得
     */
    private static int maGetHistogramWidth() {
        // Histogram width, read once each time the histogram manager initialises.
        return MonitorAssistLibrary.getHistogramWidth();
    }

    /**
     * ヒストグラムの高さ取得
     */
    private static int maGetHistogramHeight() {
        return MonitorAssistLibrary.getHistogramHeight();
    }

    /**
     * Normal BitmapJNI呼び出し
     */
    private static void maRenderBitmapNormal(Bitmap bitmap) {
        MonitorAssistLibrary.renderBitmapNormal(bitmap);
    }

    /**
     * Zebraビットマップ作成
     */
    private static void maRenderBitmapZebra(Bitmap bitmap, int zebraType,
            int lowerLimit, int upperLimit, int screenWidth, int screenHeight) {
        MonitorAssistLibrary.renderBitmapZebra(bitmap, zebraType, lowerLimit, upperLimit, screenWidth, screenHeight);
    }

    /**
     * ベクトルスコープビットマップJNI呼び出し
     */
    private static void maRenderBitmapVectorScope(Bitmap bitmap) {
        MonitorAssistLibrary.renderBitmapVectorScope(bitmap);
    }

    /**
     * ベクトルスコープサイズ取得
     */
    private static int maGetVectorScopeSize() {
        // One value gives both sides of the square vector scope bitmap.
        return MonitorAssistLibrary.getVectorScopeSize();
    }


    /**
     * WaveFormビットマップJNI呼び出し
     */
    private static void maRenderBitmapWaveformY(Bitmap bitmap, float v) {
        MonitorAssistLibrary.renderBitmapWaveformY(bitmap, v);
    }

    /**
     * WaveFormの幅取得
     */
    private static int maGetWaveformWidth(float v) {
        // Width at a given angle; getBitmapWaveformY calls this with the new angle after dropping
        // its cache.
        return MonitorAssistLibrary.getWaveformWidth(v);
    }

    /**
     * WaveFormの高さ取得
     */
    private static int maGetWaveformHeight() {
        return MonitorAssistLibrary.getWaveformHeight();
    }

    /**
     * Gamma Assistビットマップ生成JNI呼び出し
     */
    private static void maRenderBitmapGammaAssist(Bitmap bitmap, boolean isBt601, int colorGamutId) {
        MonitorAssistLibrary.renderBitmapGammaAssist(bitmap);
    }


    /**
     * 被写界深度情報取得JNI呼び出し
     */
    private static int maGetDepthOfField(
            int distance_array_size,        // 入力：位置配列サイズ
            int[] distance,                 // 入力：位置配列
            int[] pdaf_distance,            // 入力：距離配列
            int n,                          // 入力：n
            int meta_size,                  // 入力：meta配列サイズ
            byte[] meta,                    // 入力：Distance table
            int[] resRangeType,             // 出力: 範囲タイプ
            int[] resFarPosition,           // 出力：遠点 : 位置
            int[] resFarColor,              // 出力：遠点 : 色
            int[] resNearType,              // 出力：近点 : 範囲タイプ
            int[] resNearPosition,          // 出力: 近点 : 位置
            int[] resNearColor) {
        // The returned int becomes mErr via DepthOfFieldErr.idToEnum: ids 0 to 7 map to constants,
        // others to null.
        return MonitorAssistLibrary.getDepthOfField();
    }            // 出力: 近点 : 色

    /**
     * FocusMapColorBar生成JNI呼び出し
     */
    private static int maGetFocusMapColorBar(
            boolean isNear,                 // 入力
            int distance_array_size,        // 入力：位置配列サイズ
            int[] distance,                 // 入力：位置配列
            int[] pdaf_distance,            // 入力：距離配列
            int n,                          // 入力：n
            byte[] meta,                    // 入力：Distance table
            int meta_size,                  // 入力：meta配列サイズ
            int maxCount,                   // 入力：出力配列の最大要素数
            int[] resType,                  // 出力: タイプ
            int[] resCount,                 // 出力: 点数
            int[] resDistance,              // 出力: 位置
            int[] resColor) {
        // The returned int becomes mErr via FocusMapColorBarErr.idToEnum unless the output is
        // rejected as unusable first.
        return MonitorAssistLibrary.getFocusMapColorBar();
    }                // 出力: 色



    /**
     * 偽色パターン.
     */
    public enum FalseColorPattern {
        // @formatter:off
        Pattern1(0),
        Pattern2(1),
        // @formatter:on

        ;

        // フィールド
        private final int id;

        // コンストラクタ
        // @formatter:off
        FalseColorPattern(int id) { this.id = id; }
        // @formatter:on

        // ID取得
        public int getId() { return this.id; }

        // enum変換
        public static FalseColorPattern idToEnum(int id) {
            // Linear search over the constants; ids other than 0 and 1 give null rather than an
            // exception.
            for(FalseColorPattern pattern : MonitorAssist.FalseColorPattern.values()) {
                if(pattern.getId() == id) { return pattern; }
            }
            return null;
        }
    };

    /**
     * Gamma Assistにおける色域type.
     */
    public enum GammaAssistColorGamutType {
        // @formatter:off
        S_Gamut3_Cine_SLog3(0),
        S_Gamut3_SLog3(1),
        // @formatter:on

        ;

        // フィールド
        private final int id;

        // コンストラクタ
        // @formatter:off
        GammaAssistColorGamutType(int id) { this.id = id; }
        // @formatter:on

        // ID取得
        public int getId() { return this.id; }

        // enum変換
        public static GammaAssistColorGamutType idToEnum(int id) {
            // Ids other than 0 and 1 give null.
            for(GammaAssistColorGamutType colorGamutType : MonitorAssist.GammaAssistColorGamutType.values()) {
                if(colorGamutType.getId() == id) { return colorGamutType; }
            }
            return null;
        }
    };

    /**
     * Zebraタイプ.
     */
    public enum ZebraType {
        // @formatter:off
        Zebra1(0),
        Zebra2(1),
        // @formatter:on

        ;

        // フィールド
        private final int id;

        // コンストラクタ
        // @formatter:off
        ZebraType(int id) { this.id = id; }
        // @formatter:on

        // ID取得
        public int getId() { return this.id; }

        // enum変換
        public static ZebraType idToEnum(int id) {
            // Ids other than 0 and 1 give null.
            for(ZebraType zebraType : MonitorAssist.ZebraType.values()) {
                if(zebraType.getId() == id) { return zebraType; }
            }
            return null;
        }
    };

    /**
     *  フォーカスマップ:エラーenum
     */
    public enum FocusMapResult {
        OK(0),                             // 正常
        ErrMetaNone(1),                    // METADATAが見つからないエラー
        ErrInstalledIncompatibleLens(2),  // Lensが未装着/互換なしエラー
        ErrUsedIncompatibleFunction(3),   // 互換なし機能使用エラー
        ErrOther(4),                       // その他のエラー
        Unknown(-1),                      // 不明
        ;

        // フィールド
        private final int mId;

        // コンストラクタ
        FocusMapResult(int id) {
            mId = id;
        }

        // enum変換
        public static FocusMapResult valueOf(final int id) {
            // Named valueOf but taking an int, so it overloads rather than replaces the enum's
            // built-in valueOf(String). Unlike the idToEnum methods here, an unmatched id gives
            // Unknown instead of null.
            for (FocusMapResult value: MonitorAssist.FocusMapResult.values()) {
                if (value.mId == id) {
                    return value;
                }
            }
            return FocusMapResult.Unknown;
        }
    }

    /**
     * LORA情報.
     */
    public static class FocusPosition {
        // フィールド
        final int mNormalizedPosition; // 座標
        /**
         * Package-visible fields, read directly by getDepthOfField and getFocusMapColorBar when
         * they build their input arrays.
         */
        final int mDistance;           // 距離

        // コンストラクタ
        public FocusPosition(int normalizedPosition, int distance) {
            mNormalizedPosition = normalizedPosition;
            mDistance = distance;
        }
    }

    // 被写界深度関連クラス

    /**
     * 焦点カラータイプenum
     */
    public enum FocusMapColorBarType {
        DistanceTable(0), // Distance Table ベース
        PercentTable(1),  // Percent Table ベース
        /**
         * Id 2 makes getFocusMapColorBar throw away every point and report ErrOther.
         */
        InvalidData(2),   // 無効データ（乱れデータ等）
        ;

        // フィールド
        private final int id;

        // コンストラクタ
        FocusMapColorBarType(int id) {
            this.id = id;
        }

        // ID取得
        public int getId() {
            return this.id;
        }

        // enum変換
        public static FocusMapColorBarType idToEnum(int id) {
            for(FocusMapColorBarType enumValue : MonitorAssist.FocusMapColorBarType.values()) {
                if(enumValue.getId() == id) {
                    return enumValue;
                }
            }
            return null;
        }
    }

    /**
     * 焦点カラー情報クラス
     */
    public static class FocusMapColorBar {
        // フィールド
        public final FocusMapColorBarErr mErr;                      // エラー情報
        public final FocusMapColorBarType mType;                    // タイプ
        /**
         * The list is stored as given, not copied; getFocusMapColorBar passes a new list on each
         * call.
         */
        public final ArrayList<PairOfDistanceAndColor> mPairOfDistanceAndColorList;  // 距離・色情報

        // コンストラクタ
        // @formatter:off
        public FocusMapColorBar(FocusMapColorBarErr err, FocusMapColorBarType type, ArrayList<PairOfDistanceAndColor> list) {
            this.mErr = err;
            this.mType = type;
            this.mPairOfDistanceAndColorList = list;
        }
        // @formatter:on

        // 同一判断
        @Override
        public boolean equals(Object obj) {
            // nullなら不一致
            if(obj == null) {
                return false;
            }

            // 自分自身なら問題なし
            if(obj == this) {
                return true;
            }

            // クラスの方が違うなら問題あり
            if((obj instanceof MonitorAssist.FocusMapColorBar) == false) {
                return false;
            }

            // メンバチェック
            MonitorAssist.FocusMapColorBar test = (MonitorAssist.FocusMapColorBar)obj;
            // Error and type are enum constants and compared by identity; the lists are compared
            // by ArrayList.equals, element by element and in order, through
            // PairOfDistanceAndColor.equals.
            if(    (this.mErr == test.mErr)
                    && (this.mType == test.mType)
                    && (this.mPairOfDistanceAndColorList.equals(test.mPairOfDistanceAndColorList))
                    ) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * エラー enumクラス
     */
    public enum FocusMapColorBarErr {
        OK(0),                                          // 正常
        ErrMissingFocusPositionTable(1),                // フォーカスポジションテーブルが見つからない
        ErrMissingLensDataMeta(2),                      // レンズデータメタが見つからない
        ErrMissingMonitoringMeta(3),                    // モニタリングメタが見つからない
        ErrInstalledDistanceTableIncompatibleLens(4),  // 距離テーブルが未装着 or 互換なし
        ErrInstalledIncompatibleLens(5),               // レンズが未装着 or 互換なし
        ErrInternal(6),                                 // 内部エラー
        ErrOther(7),                                    // その他
        ;


        // フィールド
        private final int id;   // エラーID

        // コンストラクタ
        FocusMapColorBarErr(int id) {
            this.id = id;
        }

        // ID取得
        public int getId() {

            return this.id;
        }

        // enum変換
        public static MonitorAssist.FocusMapColorBarErr idToEnum(int id) {
            // Ids 0 to 7 map to constants; any other id gives null, which getFocusMapColorBar
            // passes on as mErr.
            for(MonitorAssist.FocusMapColorBarErr enumValue : MonitorAssist.FocusMapColorBarErr.values()) {
                if(enumValue.getId() == id) {
                    return enumValue;
                }
            }
            return null;
        }

    }

    /**
     * 距離・色構造体クラス
     */
    public static class PairOfDistanceAndColor {
        // フィールド(読み込み専用)
        public final int mNormalizedPosition;     // 座標
        public final int mColor;        // 色

        // コンストラクタ
        // @formatter:off
        public PairOfDistanceAndColor(int normalizedPosition, int color) {
            this.mNormalizedPosition = normalizedPosition;
            this.mColor = color;
        }
        // @formatter:on

        // 同一判断
        @Override
        public boolean equals(Object obj) {
            // nullなら不一致
            if(obj == null) {
                return false;
            }

            // 自分自身なら問題なし
            if(obj == this) {
                return true;
            }

            // クラスの方が違うなら問題あり
            if((obj instanceof MonitorAssist.PairOfDistanceAndColor) == false) {
                return false;
            }

            // メンバチェック
            MonitorAssist.PairOfDistanceAndColor test = (MonitorAssist.PairOfDistanceAndColor)obj;
            // Two pairs are equal only when both the position and the colour match.
            if(    (this.mNormalizedPosition == test.mNormalizedPosition)
                    && (this.mColor == test.mColor)
                    ) {
                return true;
            }
            else {
                return false;
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("mNormalizedPosition: ");
            // The position is widened to long before hex conversion, so a negative value shows its
            // sign extension: -1 prints as ffffffffffffffff, while a colour of -1 prints as
            // ffffffff.
            sb.append(Long.toHexString((long)this.mNormalizedPosition));
            sb.append(", mColor: ");
            sb.append(Integer.toHexString(this.mColor));

            return sb.toString();
        }
    }

    /**
     * 被写界深度クラス
     */
    public static class DepthOfField {
        // フィールド
        final public DepthOfFieldErr mErr;
        /**
         * getDepthOfField puts the far-point result in front and the near-point result in rear.
         */
        final public DepthOfFieldInfo mFrontDepthOfFieldInfo;
        final public DepthOfFieldInfo mRearDepthOfFieldInfo;

        // コンストラクタ
        // @formatter:off
        public DepthOfField(DepthOfFieldErr err, DepthOfFieldInfo front, DepthOfFieldInfo rear) {
            this.mErr = err;
            this.mFrontDepthOfFieldInfo = front;
            this.mRearDepthOfFieldInfo = rear;
        }
        // @formatter:on

        // 同一判断
        @Override
        public boolean equals(Object obj) {
            // nullなら不一致
            if(obj == null) {
                return false;
            }

            // 自分自身なら問題なし
            if(obj == this) {
                return true;
            }

            // クラスの方が違うなら問題あり
            if((obj instanceof MonitorAssist.DepthOfField) == false) {
                return false;
            }

            // メンバチェック
            MonitorAssist.DepthOfField test = (MonitorAssist.DepthOfField)obj;
            // Delegates to DepthOfFieldInfo.equals for both infos, which compares the type and
            // then the position and colour pair.
            if(    (this.mErr == test.mErr)
                    && (this.mFrontDepthOfFieldInfo.equals(test.mFrontDepthOfFieldInfo))
                    && (this.mRearDepthOfFieldInfo.equals(test.mRearDepthOfFieldInfo))
                    ) {
                return true;
            }
            else {
                return false;
            }
        }
    }


    /**
     * 被写界深度 : エラーEnum
     */
    public enum DepthOfFieldErr {
        OK(0),                                          // 正常
        ErrMissingFocusPositionTable(1),                // フォーカスポジションテーブルが見つからない
        ErrMissingLensDataMeta(2),                      // レンズデータメタが見つからない
        ErrMissingMonitoringMeta(3),                    // モニタリングメタが見つからない
        ErrInstalledDistanceTableIncompatibleLens(4),  // 距離テーブルが未装着 or 互換なし
        ErrInstalledIncompatibleLens(5),               // レンズが未装着 or 互換なし
        ErrInternal(6),                                 // 内部エラー
        ErrOther(7),                                    // その他
        ;

        // フィールド
        private final int id;   // エラーID

        // コンストラクタ
        // @formatter:off
        DepthOfFieldErr(int id) { this.id = id; }
        // @formatter:on

        // ID取得
        public int getId() { return this.id; }

        // enum変換
        public static MonitorAssist.DepthOfFieldErr idToEnum(int id) {
            // Ids 0 to 7 map to constants; any other id gives null.
            for(MonitorAssist.DepthOfFieldErr errEnum : MonitorAssist.DepthOfFieldErr.values()) {
                if(errEnum.getId() == id) { return errEnum; }
            }
            return null;
        }
    };

    /**
     * 被写界深度情報クラス
     */
    public static class DepthOfFieldInfo {
        // フィールド
        final public DepthOfFieldType mType;
        /**
         * The pair holds the position and colour from the matching far or near slots of
         * getDepthOfField.
         */
        final public PairOfDistanceAndColor mPairOfDistanceAndColor;

        // コンストラクタ
        // @formatter:off
        public DepthOfFieldInfo(DepthOfFieldType type, PairOfDistanceAndColor pair) {
            this.mType = type;
            this.mPairOfDistanceAndColor = pair;
        }
        // @formatter:on

        // 同一判断
        @Override
        public boolean equals(Object obj) {
            // nullなら不一致
            if(obj == null) {
                return false;
            }

            // 自分自身なら問題なし
            if(obj == this) {
                return true;
            }

            // クラスの方が違うなら問題あり
            if((obj instanceof MonitorAssist.DepthOfFieldInfo) == false) {
                return false;
            }

            // メンバチェック
            MonitorAssist.DepthOfFieldInfo test = (MonitorAssist.DepthOfFieldInfo)obj;
            // Type by identity, then the pair by PairOfDistanceAndColor.equals.
            if(    (this.mType == test.mType)
                    && (this.mPairOfDistanceAndColor.equals(test.mPairOfDistanceAndColor))
                    ) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * 被写界深度 : タイプEnum
     */
    public enum DepthOfFieldType {
        Normal(0),
        Inf(1),
        Mod(2),
        Invalid(3),
        ;

        // フィールド
        private final int id;

        // コンストラクタ
        // @formatter:off
        DepthOfFieldType(int id) { this.id = id; }
        // @formatter:on

        // ID取得
        public int getId() { return this.id; }

        // enum変換
        public static MonitorAssist.DepthOfFieldType idToEnum(int id) {
            // Ids 0 to 3 map to constants; any other id gives null.
            for(MonitorAssist.DepthOfFieldType typeEnum : MonitorAssist.DepthOfFieldType.values()) {
                if(typeEnum.getId() == id) { return typeEnum; }
            }
            return null;
        }
    };

    /**
     * YUVバッファのタイプ.
     */
    public enum YuvBufferType {
        /**
         * storePixels uses the type to decide which chroma arrays must be present: separate U and
         * V for YUV422, one interleaved UV array for YUV420_NV21.
         */
        YUV422(0),
        YUV420_NV21(1)
        ;

        // フィールド
        private final int id;

        // コンストラクタ
        YuvBufferType(int id) {
            this.id = id;
        }

        // id取得
        public int getId() {
            return id;
        }

        // enum変換
        public static YuvBufferType idToEnum(int id) {
            // Ids other than 0 and 1 give null.
            for (YuvBufferType type : YuvBufferType.values()) {
                if(type.getId() == id) {
                    return type;
                }
            }
            return null;
        }
    };

    /**
     * Yの範囲タイプ.
     */
    public enum YRangeType {
        FULL(0),             // 0 ～ 255
        LIMITED_16_255(1),   // 16 ～ 255
        VIDEO_16_235(2),     // 16 ～ 235
        ;

        // フィールド
        private final int id;

        // コンストラクタ
        YRangeType(int id) {
            this.id = id;
        }

        // id取得
        public int getId() {
            return id;
        }

        // enum変換
        public static YRangeType idToEnum(int id) {
            // Ids 0 to 2 map to constants; any other id gives null.
            for (YRangeType type : YRangeType.values()) {
                if(type.getId() == id) {
                    return type;
                }
            }
            return null;
        }
    };

    /**
     * UVの範囲タイプ.
     */
    public enum UVRangeType {
        FULL(0),               // 0 ～ 255
        LIMITED_16_240(1)      // 16 ～ 240
        ;

        // フィールド
        private final int id;

        // コンストラクタ
        UVRangeType(int id) {
            this.id = id;
        }

        // id取得
        public int getId() {
            return id;
        }

        // enum変換
        public static UVRangeType idToEnum(int id) {
            // Ids other than 0 and 1 give null.
            for (UVRangeType type : UVRangeType.values()) {
                if(type.getId() == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * ビットマップキャッシュ管理
     */
    public static class CachedBitmapManager {

        /**
         * 最大キャッシュ保持する個数
         */
        private static final int MAX_CACHE_LIST_SIZE = 10;

        /**
         * 書き込み用キャッシュをいくつ保持しておくか
         */
        private static final int MAX_WRITABLE_CACHE_LIST_SIZE = 3;

        /**
         * キャッシュを初回用意するときにいくつ用意するか
         */
        private static final int DEFAULT_CACHE_LIST_SIZE = MAX_WRITABLE_CACHE_LIST_SIZE;

        /**
         * キャッシュリスト(全体/書き込み用/読み込み用)
         */
        // @formatter:off
        private final List<ReferencedBitmap> mBitmapCaches = new LinkedList<ReferencedBitmap>();
        /**
         * mBitmapCaches holds every bitmap the manager owns and is what the ten-bitmap limit and
         * isInitialized look at. The writable list holds bitmaps free to draw into, and the
         * readable list holds published ones, oldest first, so its last entry is the newest.
         */
        private final List<ReferencedBitmap> mWritableBitmapCaches = new LinkedList<ReferencedBitmap>();
        private final List<ReferencedBitmap> mReferenceableBitmapCaches = new LinkedList<ReferencedBitmap>();
        // @formatter:on

        /**
         * 名前
         */
        private final String mName;

        /**
         * Bitmap幅
         */
        private int mBitmapWidth;

        /**
         * Bitmap高さ
         */
        private int mBitmapHeight;

        /**
         * 参照中のキャッシュのみ保持するフラグ
         */
        private boolean mIsKeepReferencedCacheOnly;

        /**
         * コンストラクタ.
         */
        public CachedBitmapManager(String name) {
            // The name appears only in log lines.
            mName = name;
        }

        /**
         * 書き込み用キャッシュ作成
         */
        private void createWritableCache() {
            // The id is the total count before adding, so initialize creates ids 0, 1 and 2. The
            // callback ties each bitmap to this manager: a release that leaves the count at 0
            // makes the manager refresh and possibly reclaim it.
            ReferencedBitmap bitmaps = new ReferencedBitmap(
                    new ReferencedBitmap.IReferencedBitmapCallback() {
                        @Override
                        public void onUnreferencedBitmap() {
                            refreshCacheList();
                        }
                    },
                    mBitmapCaches.size(),
                    mBitmapWidth,
                    mBitmapHeight,
                    Bitmap.Config.ARGB_8888
            );

            // Added to both lists: the total list counts it against MAX_CACHE_LIST_SIZE, and the
            // writable list makes it available to popWritableCache.
            mBitmapCaches.add(bitmaps);
            mWritableBitmapCaches.add(bitmaps);
        }

        /**
         * キャッシュ更新コア
         */
        private void refreshCacheListCore() {
            // Rebuilds the readable list so that, besides bitmaps someone holds, only the newest
            // one survives, and not even that one while the keep-referenced-only flag is set;
            // everything else moves to the writable pool.
            if (!mReferenceableBitmapCaches.isEmpty()) {
                List<ReferencedBitmap> temp = new LinkedList<ReferencedBitmap>(mReferenceableBitmapCaches);
                mReferenceableBitmapCaches.clear();

                // Walks from newest to oldest so that the first bitmap kept is the newest, and
                // inserting at index 0 keeps the oldest-first order.
                for (int i = temp.size() - 1; i >= 0; --i) {
                    ReferencedBitmap bitmap = temp.get(i);
                    // Example with readable [A 0 refs, B 1 ref, C 0 refs] and the flag off: C is
                    // kept as the newest, B is kept because it is held, A goes to the writable
                    // pool, giving [B, C]. With the flag on, C goes to the pool as well, giving
                    // [B].
                    if ((mIsKeepReferencedCacheOnly || !mReferenceableBitmapCaches.isEmpty())
                            && !bitmap.isReferenced()) {
                        // 参照中でない & (より新しい読み込み用キャッシュがある or 参照中のみ保持指定あり)
                        mWritableBitmapCaches.add(bitmap);
                    } else {
                        // 参照中 or (より新しい読み込み用キャッシュなし & 参照中のみ保持指定なし)
                        mReferenceableBitmapCaches.add(0, bitmap);
                    }
                }
            }

            // 参照中のみ保持フラグ更新
            if (mIsKeepReferencedCacheOnly) {
                // The flag stays on only while some held bitmap is still readable, so a later
                // refresh can reclaim it once it is released; with nothing readable left, the
                // request is done.
                mIsKeepReferencedCacheOnly = !mReferenceableBitmapCaches.isEmpty();
            }

            // 余分なキャッシュを削除
            removeExcessiveWritableCaches();
        }

        /**
         * 余分なキャッシュを削除.
         */
        private void removeExcessiveWritableCaches() {
            // Trims the writable pool to three by dropping the bitmaps at its head, the ones added
            // earliest, from both it and the total list, so they no longer count toward the limit:
            // with 5 writable, 2 are dropped. Readable bitmaps are never dropped here.
            if(mWritableBitmapCaches.size() > MAX_WRITABLE_CACHE_LIST_SIZE) {
                reportLog("removeExcessiveWritableCaches");

                int count = mWritableBitmapCaches.size() - MAX_WRITABLE_CACHE_LIST_SIZE;
                for (int i = 0; i < count; i++) {
                    ReferencedBitmap bitmap = mWritableBitmapCaches.remove(0);
                    mBitmapCaches.remove(bitmap);
                }
            }

        }

        /**
         * ログ出力
         */
        private void reportLog(final String func) {
            // Logs the sizes of the total, writable and readable lists, such as [Zebra] CacheSize
            // [popWritableCache] T[10]W[0]R[10].
            Log.d("MonitorAssist", "[" + mName + "] " +
                    "CacheSize " +
                    "[" + func + "] " +
                    "T[" + mBitmapCaches.size() + "]" +
                    "W[" + mWritableBitmapCaches.size() + "]" +
                    "R[" + mReferenceableBitmapCaches.size() + "]"
            );
        }

        /**
         * バッファクリア.
         */
        public synchronized void clear() {
            // バッファをクリア
            mWritableBitmapCaches.clear();
            // Emptying the total list makes isInitialized false, so the next getter re-creates
            // three bitmaps at the size it then queries. Bitmaps held by callers stay usable but
            // are in no list, and their later release only refreshes the new lists.
            mReferenceableBitmapCaches.clear();
            mBitmapCaches.clear();

            // サイズをクリア
            mBitmapWidth = 0;
            mBitmapHeight = 0;

            // 参照中のみ保持フラグクリア
            mIsKeepReferencedCacheOnly = false;
        }

        /**
         * キャッシュ初期化.
         *
         * @param width  幅
         * @param height 高さ
         * @return すでに初期化されている場合はfalseを返す
         */
        public boolean initialize(int width, int height) {
            synchronized (this) {
                // 初期化済みなら何もしない
                if (!mBitmapCaches.isEmpty()) {
                    // Re-checked under the lock, so of two threads that both saw isInitialized
                    // false, only one creates bitmaps; the other gets false and uses the set
                    // already made.
                    return false;
                }

                // 書き込み用キャッシュをクリア
                mWritableBitmapCaches.clear();
                // 読み込み用キャッシュをクリア
                mReferenceableBitmapCaches.clear();

                // サイズ設定
                this.mBitmapWidth = width;
                this.mBitmapHeight = height;

                // 参照中のみ保持フラグクリア
                mIsKeepReferencedCacheOnly = false;

                // キャッシュ確保
                for (int i = 0; i < DEFAULT_CACHE_LIST_SIZE; i++) {
                    // Three bitmaps up front; popWritableCache adds more, one at a time, up to ten
                    // in total.
                    createWritableCache();
                }
            }

            return true;
        }

        /**
         * キャッシュが初期化されているかを応答する
         */
        public synchronized boolean isInitialized() {
            return !mBitmapCaches.isEmpty();
        }

        /**
         * 書き込み用キャッシュ取得.
         * 書き込み用キャッシュが無い場合は上限まで新たに作成する
         *
         * @return 書き込み用キャッシュ(上限を超える場合はnull)
         */
        public ReferencedBitmap popWritableCache() {
            // Refreshes first, so bitmaps whose holders have all released return to the writable
            // pool before a new one is made. With 10 bitmaps in total and none writable after the
            // refresh, it logs and returns null; with 6 in total, it creates a seventh.
            synchronized (this) {
                // 念のため検査
                refreshCacheListCore();

                // もし、書き込み用のキャッシュが無い場合...
                if (mWritableBitmapCaches.isEmpty()) {
                    if (mBitmapCaches.size() >= MAX_CACHE_LIST_SIZE) {
                        Log.e("MonitorAssist", "[" + mName + "] CacheSize[" + MAX_CACHE_LIST_SIZE + "] Over");
                        reportLog("popWritableCache");
                        // オーバーなので外部にエラーを返す
                        return null;
                    }
                    // 書き込み用のキャッシュを作成
                    createWritableCache();
                }

                // Takes the entry added earliest; from here until the caller pushes or rolls it
                // back, the bitmap is in no list but still counts in the total.
                return mWritableBitmapCaches.remove(0);
            }
        }

        /**
         * 読み込み用キャッシュ登録.
         */
        public synchronized void pushReferenceableCache(ReferencedBitmap referencedBitmap) {
            // 新しいBitmapをキャッシュに登録する前に整理する
            List<ReferencedBitmap> oldReferencableBitmapCaches = new LinkedList<ReferencedBitmap>(mReferenceableBitmapCaches);
            // Every older readable bitmap that no one holds goes back to the writable pool, so
            // after a push only the new bitmap and held ones stay readable: readable [A 0 refs, B
            // 2 refs] plus a push of C gives readable [B, C] with A writable.
            mReferenceableBitmapCaches.clear();

            // 読み込み用キャッシュの整理
            for (int i = 0; i < oldReferencableBitmapCaches.size(); ++i) {
                ReferencedBitmap bitmap = oldReferencableBitmapCaches.get(i);

                // 参照されているビットマップは読み込み用に戻す。
                // 参照されていないビットマップは書き込み用に戻す。
                if (bitmap.isReferenced()) {
                    mReferenceableBitmapCaches.add(bitmap);
                } else {
                    mWritableBitmapCaches.add(bitmap);
                }
            }

            // 書き込みキャッシュが溢れる場合があるので、削除を試みる
            removeExcessiveWritableCaches();

            // 読み込み用キャッシュに登録
            mReferenceableBitmapCaches.add(referencedBitmap);

            // 参照中のみ保持フラグ解除
            if (mIsKeepReferencedCacheOnly) {
                // Publishing a fresh bitmap ends any keep-referenced-only request, so a refresh
                // before a caller takes a reference keeps this newest bitmap instead of reclaiming
                // it.
                mIsKeepReferencedCacheOnly = false;
            }
        }

        /**
         * 読み込み用キャッシュ.
         *
         * @return キャッシュが1つもない場合はnullを返す
         */
        public ReferencedBitmap referReferencableCache() {
            synchronized (this) {
                if (mReferenceableBitmapCaches.isEmpty()) {
                    return null;
                }

                // The newest published bitmap, returned after its count is raised. The caller owns
                // that reference and must call release once, or this bitmap can never return to
                // the writable pool.
                ReferencedBitmap bitmap = mReferenceableBitmapCaches.get(mReferenceableBitmapCaches.size() - 1);
                bitmap.addRef();
                return bitmap;
            }
        }

        /**
         * キャッシュリストの再構築
         */
        public synchronized void refreshCacheList() {
            // Runs on whichever thread calls release when a count reaches 0, and takes this
            // manager's lock.
            refreshCacheListCore();
        }

        /**
         * 取得した書き込み用キャッシュを書き込み用に戻し、
         * 参照中のキャッシュのみ保持するようにしてキャッシュリストを再構築する。
         */
        public synchronized void rollbackWritableCache(ReferencedBitmap bitmap) {
            // Puts the bitmap back without publishing it. With the flag forced on, the refresh
            // that follows also moves every readable bitmap that no one holds into the writable
            // pool and then trims the pool to three.
            mWritableBitmapCaches.add(bitmap);
            mIsKeepReferencedCacheOnly = true;

            refreshCacheListCore();
        }

        /**
         * 参照中のキャッシュのみ保持するかを設定する
         * 有効にした場合、参照されていない読み込み用キャッシュは書き込み用に戻される
         */
        public synchronized void setKeepReferencedCacheOnly(boolean isKeepReferencedCacheOnly) {
            // Takes effect at the next refresh, which comes with popWritableCache,
            // rollbackWritableCache or a release that reaches 0; pushReferenceableCache turns it
            // back off.
            mIsKeepReferencedCacheOnly = isKeepReferencedCacheOnly;
        }
    }

    /**
     * リファレンスカウントされたBitmap
     */
    public static class ReferencedBitmap {
        /**
         * コールバック
         */
        public interface IReferencedBitmapCallback {
            /**
             * Called by release whenever the count is 0 after the call.
             */
            void onUnreferencedBitmap();
        }

        /**
         * Bitmap
         */
        private final Bitmap mBitmap;

        /**
         * ID
         */
        private final int mId;

        /**
         * リファレンスカウンタ
         */
        private int mRefCounter;

        /**
         * 同期用
         */
        final private Object mSyncRefCounter = new Object();

        /**
         * コールバック
         */
        final private IReferencedBitmapCallback mCallback;

        /**
         * コンストラクタ.
         *
         * @param callback 未使用状態で呼び出されるコールバック
         * @param index    ID
         * @param w        幅
         * @param h        高さ
         * @param config   フォーマット
         */
        public ReferencedBitmap(IReferencedBitmapCallback callback, int index, int w, int h, Bitmap.Config config) {
            mCallback = callback;
            mId = index;
            // The manager asks for ARGB_8888, four bytes per pixel, so a 1920x1080 bitmap takes
            // 8,294,400 bytes.
            mBitmap = Bitmap.createBitmap(w, h, config);
            // A new bitmap starts unreferenced; referReferencableCache raises the count when a
            // getter hands it out.
            mRefCounter = 0;
        }

        /**
         * リファレンスカウンタを+1し、増えた値を返す。
         *
         * @return カウンタの値
         */
        public int addRef() {
            synchronized (mSyncRefCounter) {
                // Returns the new count, so the first caller after publishing gets 1.
                return ++mRefCounter;
            }
        }

        /**
         * Bitmap.
         *
         * @return Bitmap
         */
        public Bitmap getBitmap() {
            // The render calls receive this same Bitmap object, not a copy.
            return mBitmap;
        }

        /**
         * ID取得.
         *
         * @return ID
         */
        public int getId() {
            // Set once, from the manager's total count at creation.
            return mId;
        }

        /**
         * 参照されているかを応答する.
         *
         * @return 参照されていればtrueを返す
         */
        public boolean isReferenced() {
            synchronized (mSyncRefCounter) {
                // Read under the same lock as addRef and release, so the manager's refresh sees a
                // count that is not half-updated.
                return mRefCounter > 0;
            }
        }

        /**
         * リファレンスカウンタを-1し、減った値を返す。
         * その値が0はもう参照されていないことを意味する。
         * カウンタが0の場合は減らさない。
         *
         * @return カウンタの値
         */
        public int release() {
            int count;
            synchronized (mSyncRefCounter) {
                // A release at 0 leaves the count at 0 instead of going negative, and still fires
                // the callback below.
                if (mRefCounter > 0) {
                    --mRefCounter;
                }
                count = mRefCounter;
            }

            // カウンタが0ならもう参照されていない
            if (count <= 0) {
                // The callback runs after the counter lock is let go. The manager calls
                // isReferenced, which takes the counter lock, while it holds its own lock, so
                // calling into the manager with the counter lock held would take the two locks in
                // the opposite order and could deadlock.
                mCallback.onUnreferencedBitmap();
            }

            // 0 means this call left the bitmap unreferenced and free for the manager to reclaim.
            return count;
        }
    }
}
