/*
 * Builds one of two player components chosen by the id given to the constructor, using context,
 * which must be assigned before get() is called. Type 0 assembles a PlayerBuilder around a
 * VideoSource that holds an extractor registry, a config parser and a provider of the application
 * context. Any other type reads caption preferences and the largest display size, builds
 * track-selection parameters from them and wraps these in a SpatializerController. A spatializer
 * is attached where the API level and device type allow. Each call to get() creates fresh objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Locale;

public final class PlayerComponentFactory implements ValueProvider2 {
    public final int componentType;
    /**
     * Must be set before get(); both branches read system services or the application context from
     * it.
     */
    public Context context;

    public PlayerComponentFactory(int id) {
        this.componentType = id;
    }

    @Override
    public final Object get() {
        // Type 0 builds a PlayerBuilder; every other value builds a SpatializerController.
        switch (this.componentType) {
            case 0:
                ExtractorRegistry extractsFactory = new ExtractorRegistry();
                extractsFactory.dataSource = new ActionLogConfigParser();
                extractsFactory.wrapEnabled = true;
                Context sessionContext = this.context.getApplicationContext();
                SessionContextHolder sessionHelper = new SessionContextHolder(4);
                ov2 sessionContextValueProvider = new ov2(25);
                sessionContextValueProvider.b = sessionContext;
                sessionContextValueProvider.c = sessionHelper;
                // Keeps the writes to the provider's fields ordered before the later stores that
                // hand it on.
                VarHandle.storeStoreFence();
                PlayerBuilder playerBuilder = new PlayerBuilder();
                ActionLogConfigParser defaultBandwidthMeter = new ActionLogConfigParser();
                VideoSource defaultMediaSourceFactory = new VideoSource(0);
                defaultMediaSourceFactory.registry = extractsFactory;
                defaultMediaSourceFactory.parser = defaultBandwidthMeter;
                defaultMediaSourceFactory.suppliers = new HashMap();
                defaultMediaSourceFactory.factories = new HashMap();
                defaultMediaSourceFactory.enabled = true;
                VarHandle.storeStoreFence();
                playerBuilder.videoSource = defaultMediaSourceFactory;
                // Switching provider empties both maps, so nothing cached under an earlier
                // provider is reused.
                if (sessionContextValueProvider != (ov2) defaultMediaSourceFactory.contextProvider) {
                    defaultMediaSourceFactory.contextProvider = sessionContextValueProvider;
                    defaultMediaSourceFactory.suppliers.clear();
                    defaultMediaSourceFactory.factories.clear();
                }
                // All three offsets share one starting value, and both speeds share another.
                playerBuilder.targetOffsetMs = -9223372036854775807L;
                playerBuilder.minOffsetMs = -9223372036854775807L;
                playerBuilder.maxOffsetMs = -9223372036854775807L;
                playerBuilder.minSpeed = -3.4028235E38f;
                playerBuilder.maxSpeed = -3.4028235E38f;
                playerBuilder.enabled = true;
                VarHandle.storeStoreFence();
                return playerBuilder;
            default:
                ActionLogConfigParser defaultBandwidthMeter2 = new ActionLogConfigParser();
                VarHandle.storeStoreFence();
                SubtitleTrackBuilder builder = new SubtitleTrackBuilder();
                CaptioningManager captioningManager;
                // Caption settings are read only on API 23+ or on a thread with a Looper, and only
                // when the captioning service exists and is enabled. Then captionFlags becomes
                // 1088, and the caption locale becomes the preferred language, as a language tag
                // on API 21+.
                if ((MathUtil.SDK_INT >= 23 || Looper.myLooper() != null)
                        && (captioningManager = (CaptioningManager) this.context.getSystemService("captioning")) != null && captioningManager.isEnabled()) {
                    builder.captionFlags = 1088;
                    Locale preferredLocale = captioningManager.getLocale();
                    if (preferredLocale != null) {
                        builder.preferredLanguages = yo1.s(MathUtil.SDK_INT >= 21 ? preferredLocale.toLanguageTag() : preferredLocale.toString());
                    }
                }
                DisplayManager displayManager = (DisplayManager) this.context.getSystemService("display");
                // Display 0 from DisplayManager is preferred; the window manager's default display
                // is the fallback.
                Display defaultDisplay = displayManager != null ? displayManager.getDisplay(0) : null;
                if (defaultDisplay == null) {
                    WindowManager wm = (WindowManager) this.context.getSystemService("window");
                    defaultDisplay = wm.getDefaultDisplay();
                }
                Point maxVideoSize = null;
                // Only on a TV whose display is display 0 is the panel size read from a system
                // property, whose name depends on whether the API level is below 28.
                if (defaultDisplay.getDisplayId() == 0 && MathUtil.isTv(this.context)) {
                    String string = MathUtil.SDK_INT < 28 ? MathUtil.getSystemProperty("sys.display-size") : MathUtil.getSystemProperty("vendor.display-size");
                    if (!TextUtils.isEmpty(string)) {
                        try {
                            // The value must be two positive integers joined by x: 3840x2160 gives
                            // Point(3840, 2160), while 1920 alone, 0x1080 or a non-number leaves
                            // maxVideoSize null and is logged.
                            String[] split = string.trim().split("x", -1);
                            if (split.length == 2) {
                                int width = Integer.parseInt(split[0]);
                                int height = Integer.parseInt(split[1]);
                                if (width > 0 && height > 0) {
                                    maxVideoSize = new Point(width, height);
                                }
                            }
                        } catch (NumberFormatException ex) {
                            // reported as invalid below
                        }
                        if (maxVideoSize == null) {
                            p44.y("Util", "Invalid display size: " + string);
                        }
                    }
                    // If the property gave no size, one device model, matched by manufacturer,
                    // model prefix and a system feature, gets a fixed 3840x2160.
                    if (maxVideoSize == null && "Sony".equals(MathUtil.MANUFACTURER) && MathUtil.MODEL.startsWith("BRAVIA") && this.context.getPackageManager().hasSystemFeature("com.draratro.dtv.hardware.panel.qfhd")) {
                        maxVideoSize = new Point(3840, 2160);
                    }
                }
                // Otherwise the current display mode's physical size is used on API 23+, and the
                // real display size below that.
                if (maxVideoSize == null) {
                    maxVideoSize = new Point();
                    if (MathUtil.SDK_INT >= 23) {
                        Display.Mode mode = defaultDisplay.getMode();
                        maxVideoSize.x = mode.getPhysicalWidth();
                        maxVideoSize.y = mode.getPhysicalHeight();
                    } else {
                        defaultDisplay.getRealSize(maxVideoSize);
                    }
                }
                builder.setMaxSize(maxVideoSize.x, maxVideoSize.y);
                // Each built parameter set starts with an empty override map and an empty
                // disabled-renderer set.
                builder.selectionOverrides = new SparseArray();
                builder.disabledRenderers = new SparseBooleanArray();
                builder.applyDefaults();
                SubtitleTrack defaultTrackSelectorParameters = builder.build();
                SpatializerController defaultAudioSink = new SpatializerController();
                defaultAudioSink.lock = new Object();
                this.context.getApplicationContext();
                defaultAudioSink.configParser = defaultBandwidthMeter2;
                defaultAudioSink.trackParameters = defaultTrackSelectorParameters;
                defaultAudioSink.supportedAudio = SupportedAudio.DEFAULT;
                defaultAudioSink.tvMode = MathUtil.isTv(this.context);
                // A spatializer is attached only on non-TV devices at API 32+; it stays null
                // otherwise or without an audio service, and immersive is true for any nonzero
                // immersive audio level.
                if (!defaultAudioSink.tvMode && MathUtil.SDK_INT >= 32) {
                    AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
                    SpatializerHolder spatializerHolder = null;
                    if (audioManager != null) {
                        Spatializer spatializer = audioManager.getSpatializer();
                        spatializerHolder = new SpatializerHolder();
                        spatializerHolder.spatializer = spatializer;
                        spatializerHolder.immersive = spatializer.getImmersiveAudioLevel() != 0;
                        VarHandle.storeStoreFence();
                    }
                    defaultAudioSink.spatializerHolder = spatializerHolder;
                }
                VarHandle.storeStoreFence();
                return defaultAudioSink;
        }
    }
}
