/*
 * Implements status, timeout and debug-event listener interfaces and carries static helpers that
 * use no instance state: an AndroidKeyStore AES key generator, an alpha blink animation for views,
 * and a font picker that matches a Typeface style against a FontFamily. The blink helper keeps
 * per-view entries in SharedCaches, so start and cancel calls for the same view meet through that
 * map.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.IVericDebugCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDebugEventInfo;

import java.lang.invoke.VarHandle;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * One class serves several callback interfaces. Only toString acts on kind: kind 9 gives a device
 * description. The roles whose types are still missing wait in DebugCallbackAdapter.2.java (pending).
 */
public final class DebugCallbackAdapter implements StatusListener, OperationTimeoutListener, IVericDebugCallback {
    public final int kind;

    public DebugCallbackAdapter(int kind) {
        this.kind = kind;
    }

    private final void logPacketInfo(int receiveId, long bitRate, int receivedPacketCount, int lostPacketCount, double packetLossRate) {
    }

    private final void handlePacketInfo(int receiveId, long bitRate, int receivedPacketCount, int lostPacketCount, double packetLossRate) {
    }

    private final void logPacketSpec(int receiveId, int fec, int cryptoAlgo, int cryptoKeyLen, int auth, int authKeyLen) {
    }

    private final void handlePacketSpec(int receiveId, int fec, int cryptoAlgo, int cryptoKeyLen, int auth, int authKeyLen) {
    }

    private final void logDebugEvent(int receiveId, VericDebugEventInfo eventInfo) {
    }

    private final void handleDebugEvent(int receiveId, VericDebugEventInfo eventInfo) {
    }

    @Override
    public void onStart() {}
    @Override
    public void onComplete() {}
    @Override
    public void onProgress(int progress) {}
    @Override
    public void onEnabledChanged(boolean enabled) {}
    @Override
    public void onUpdate(PtpOperationCode operationCode) { }

    @Override
    public void onDeviceInfo(String message, String path, String referer, String cookie, boolean retryable) {
    }

    @Override
    public void onNotifyDebugEvent(int receiveId, VericDebugEventInfo eventInfo) {
        int kind = this.kind;
    }

    @Override
    public void onNotifyPacketInfo(int receiveId, long bitRate, int receivedPacketCount, int lostPacketCount, double packetLossRate) {
        int kind = this.kind;
    }

    @Override
    public void onNotifyPacketSpec(int receiveId, int fec, int cryptoAlgo, int cryptoKeyLen, int auth, int authKeyLen) {
        int kind = this.kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 9: {
                // 设备描述，例如 "(Android 14; 型号)"
                StringBuilder builder = new StringBuilder("(");
                builder.append("Android " + Build.VERSION.RELEASE);
                String model = Build.MODEL;
                // A blank model is skipped, so the text is then only the Android release in
                // parentheses.
                if (!StringUtils.isBlank(model)) {
                    builder.append("; " + model);
                }
                return builder.append(")").toString();
            }
            default:
                // Other kinds fall back to Object's class-name-and-hash text.
                return super.toString();
        }
    }

    // 密钥
    public static SecretKey createAesKey(String keyAlias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
                // The key is 256-bit AES for CBC with PKCS7 padding only and may both encrypt and
                // decrypt; the keystore refuses a Cipher asking for another mode or padding.
                KeyGenParameterSpec.Builder purposes = new KeyGenParameterSpec.Builder(keyAlias,
                        // PURPOSE_ENCRYPT：密钥可用于加密明文并生成密文。PURPOSE_DECRYPT：密钥可用于将密文解密为明文。
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding")
                        .setKeySize(256);
                // The key is stored under keyAlias and its raw bytes cannot be exported;
                // randomized encryption stays at its default, so the keystore picks the IV when
                // encrypting and callers must keep cipher.getIV() for decryption.
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(purposes.build());
                return keyGenerator.generateKey();
    }
    /**
     * 启动或取消 view 的透明度往返闪烁动画
     * @param start 为 true 时启动动画，否则取消正在进行的动画
     * @param view 目标视图
     * @param duration 动画持续时间（毫秒）
     * @param repeatCount 重复次数
     */
    public static void animateAlpha(boolean start, View view, int duration, int repeatCount) {
        // Throws NullPointerException at once when view is null, before any cache is touched.
        view.getClass();

        if (start) {
            // An existing firstCache entry for the view makes another start call a no-op, so this
            // method never gives one view two blink animators.
            if (!SharedCaches.firstCache.containsKey(view)) {
                // 旧 alpha
                float currentAlpha = view.getAlpha();
                // 增加补间动画
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                // 动画持续时间（毫秒）
                animator.setDuration(duration);
                // 动画重复次数
                animator.setRepeatCount(repeatCount);
                // 动画重复模式（往返）
                animator.setRepeatMode(ValueAnimator.REVERSE);
                // The listener gets each value of the 1-to-0 animation; in REVERSE mode, duration
                // 500 and repeatCount 3 give four 500 ms passes: out, in, out, in.
                AnimationUpdateListener listener = new AnimationUpdateListener(2);
                listener.target = view;
                // 保证写入顺序
                VarHandle.storeStoreFence();
                animator.addUpdateListener(listener);

                // Both the reset listener and the cache entry keep the alpha read before the
                // animation, not the animator's 1-to-0 values.
                AlphaResetListener alphaResetListener = new AlphaResetListener(view, currentAlpha);
                animator.addListener(alphaResetListener);
                AttachStateListener attachStateListener = new AttachStateListener(0);
                view.addOnAttachStateChangeListener(attachStateListener);
                SharedCaches.secondCache.put(view, attachStateListener);

                Pair2 pair2 = new Pair2(animator, (Float) currentAlpha);
                SharedCaches.firstCache.put(view, pair2);
                // 启动动画
                animator.start();
            }
        } else {
            // 如果动画正在进行，取消动画
            Pair2 message = (Pair2) SharedCaches.firstCache.get(view);
            // A view that was never started has no entry, and nothing happens.
            if (message != null) {
                ValueAnimator first = (ValueAnimator) message.first;
                if (first != null) {
                    first.cancel();
                }
            }
        }
    }
    public static int styleDistance(
            FontStyle requestedStyle,
            FontStyle targetStyle
    ) {
        // Each full 100 of weight difference counts 1 through integer division, and a different
        // slant adds 2; e.g. 700 upright against 400 italic gives 3 + 2 = 5, while 650 against 700
        // gives 0.
        return Math.abs(requestedStyle.getWeight() - targetStyle.getWeight()) / 100
                + (requestedStyle.getSlant() == targetStyle.getSlant() ? 0 : 2);
    }
    public static Font findBestFont(
            FontFamily fontFamily,
            int style
    ) {
        // BOLD and ITALIC are separate bits, so BOLD_ITALIC sets both and asks for weight 700
        // italic; other bits are ignored.
        boolean requestedBold = (style & Typeface.BOLD) != 0;
        boolean requestedItalic = (style & Typeface.ITALIC) != 0;
        FontStyle targetStyle = new FontStyle(
                requestedBold ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                requestedItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        // The first font starts as best, and the strict < keeps the earliest font on ties; e.g.
        // for bold italic over 400 upright, 700 upright and 400 italic the distances are 5, 2 and
        // 3, so index 1 is returned.
        FontStyle bestStyle = fontFamily.getFont(0).getStyle();
        int bestIndex = 0;
        int startValue = styleDistance(targetStyle, bestStyle);
        for (int i = 1; i < fontFamily.getSize(); i++) {
            FontStyle candidateStyle = fontFamily.getFont(i).getStyle();
            int distance = styleDistance(targetStyle, candidateStyle);
            if (distance < startValue) {
                startValue = distance;
                bestIndex = i;
                bestStyle = candidateStyle;
            }
        }
        return fontFamily.getFont(bestIndex);
    }
}
