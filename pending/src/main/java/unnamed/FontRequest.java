/*
 * Holds five untyped slots whose meaning and cast types are fixed by the role code in columns,
 * which each constructor sets: a font-provider query (6), a set of framing-preset views (10),
 * validated remote-config settings (15), a timed-text document with its sorted event times (17),
 * or an HTTP client with a fixed user agent (20). The cue-timeline methods getSize, getFrameAt,
 * findIndex and buildItems read the code 17 slots, and fetch reads the code 20 slots. The cache
 * methods delegate to SyncScheduler instances held in the slots. toString also formats codes 18
 * and 7, which reach the class only through the int constructor, with the public slots filled
 * separately. Because the slots carry no type, every method assumes the role that filled them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;

public final class FontRequest implements ItemWrapper, CueTimeline {
	// Selects which of the roles below this instance plays
	public final int columns;
	/**
	 * What each slot holds depends on columns; for example, accessor is the sorted long[] of event
	 * times for code 17 but the cache for code 20.
	 */
	public Object accessor;
	public Object startTime;
	public Object items;
	public Object rowSpans;
	public Object columnSpans;

	public FontRequest(int columns) {
		this.columns = columns;
	}

	/**
	 * Timed-text role (17): keeps the document root and the region and image maps, stores
	 * globalStyles as a read-only view, and precomputes the distinct event times.
	 */
	public FontRequest(TimelinePosition timelinePosition, HashMap globalStyles, HashMap regions, HashMap images) {
		this.columns = 17;
		this.startTime = timelinePosition;
		this.items = regions;
		this.columnSpans = images;
		this.rowSpans = Collections.unmodifiableMap(globalStyles);
		// A TreeSet sorts the times and drops duplicates, so the array is strictly increasing, as
		// the binary search in findIndex needs; events at 0, 500 and 500 give [0, 500].
		TreeSet starts = new TreeSet<>();
		int i = 0;
		timelinePosition.collectEventTimes(starts, false);
		long[] startArray = new long[starts.size()];
		Iterator it = starts.iterator();
		while (it.hasNext()) {
			startArray[i] = (Long) it.next();
			i++;
		}
		this.accessor = startArray;
	}

	/**
	 * Remote-config role (15): rejects an empty uniqueId and any base or certificate URL that
	 * java.net.URL cannot parse, before any slot is filled.
	 */
	public FontRequest(String uniqueId, ClientSettings settings, ConfigHandler handler, DownloadSettings downloadSettings) {
		this.columns = 15;
		if (TextChecks.isEmpty(uniqueId)) {
			AppLog.logger.error("z6", "uniqueId is not set");
			Failures.invalid("uniqueId is not set");
			throw null;
		}
		if (TextChecks.isEmpty("YOUR_APP_ID")) {
			AppLog.logger.error("z6", "appId is not set");
			Failures.invalid("appId is not set");
			throw null;
		}
		String baseUrl = downloadSettings.configBaseUrl;
		try {
			// The parsed URL is discarded; only whether construction throws matters.
			new URL(baseUrl);
		} catch (MalformedURLException e) {
			AppLog.logger.error("z6", "configBaseUrl is null or can not be converted to URL");
			Failures.invalid("remoteConfigDownloadSettings.configBaseUrl is null or can not be converted to URL");
			throw null;
		}
		String certificateUrl = downloadSettings.configCertificateUrl;
		try {
			new URL(certificateUrl);
		} catch (MalformedURLException e) {
			AppLog.logger.error("z6", "configCertificateUrl is null or can not be converted to URL");
			Failures.invalid("remoteConfigDownloadSettings.configCertificateUrl is null or can not be converted to URL");
			throw null;
		}
		this.accessor = new ClientSettings(settings);
		this.startTime = uniqueId;
		this.items = "YOUR_APP_ID";
		this.rowSpans = handler;
		// A fresh DownloadSettings receives only the two validated URLs, so later edits to the
		// caller's object do not change them here.
		DownloadSettings settingsCopy = new DownloadSettings(2);
		settingsCopy.configBaseUrl = downloadSettings.configBaseUrl;
		settingsCopy.configCertificateUrl = downloadSettings.configCertificateUrl;
		this.columnSpans = settingsCopy;
	}

	/**
	 * Font-provider role (6): authority, package and certificates must be non-null, checked in
	 * that order, while query may be null. columnSpans becomes an id that joins the three strings
	 * with dashes: "a", "b" and "q" give "a-b-q", and a null query appears as "null".
	 */
	public FontRequest(String providerAuthority, String providerPackage, String query, List certificates) {
		this.columns = 6;
		if (providerAuthority != null) {
			this.startTime = providerAuthority;
			if (providerPackage != null) {
				this.accessor = providerPackage;
				this.rowSpans = query;
				if (certificates != null) {
					this.items = certificates;
					this.columnSpans = providerAuthority + "-" + providerPackage + "-" + query;
					return;
				}
				throw new NullPointerException();
			}
			throw new NullPointerException();
		}
		throw new NullPointerException();
	}

	/**
	 * HTTP role (20): startTime becomes a private lock for fetch, accessor holds the cache,
	 * rowSpans holds the shared client builder, and columnSpans holds the user-agent string.
	 */
	public FontRequest(ConnectionConfig configSnapshot, ConnectionPool connectionPool, Cache cache, Interceptor dataLoader) {
		this.columns = 20;
		this.startTime = new Object();
		this.accessor = cache;
		ClientBuilder clientBuilder = new ClientBuilder();
		// The two RequestUtils interceptors are registered first; dataLoader is added only after
		// the pool and timeouts are set.
		RequestInterceptor firstInterceptor = RequestUtils.buildInterceptor(1);
		clientBuilder.interceptors.add(firstInterceptor);
		clientBuilder.addInterceptor(RequestUtils.buildInterceptor(2));
		// A null pool is reported through Failures.missing, and construction never continues past
		// it.
		if (connectionPool == null) {
			Failures.missing("connectionPool == null");
			throw null;
		}
		clientBuilder.connectionPool = connectionPool;
		// One timeoutSec value is used for the connect, read and write timeouts alike.
		long timeoutSec = configSnapshot.timeoutSec;
		TimeUnit unit = TimeUnit.SECONDS;
		clientBuilder.connectTimeout = TimeUtils.toDuration(timeoutSec, unit);
		clientBuilder.readTimeout = TimeUtils.toDuration(configSnapshot.timeoutSec, unit);
		clientBuilder.writeTimeout = TimeUtils.toDuration(configSnapshot.timeoutSec, unit);
		this.rowSpans = clientBuilder;
		clientBuilder.addInterceptor(dataLoader);
		String appName = (String) configSnapshot.appName;
		String appId = (String) configSnapshot.appId;
		String appVersion = (String) configSnapshot.appVersion;
		ResultBuilder resultBuilder = new ResultBuilder(0);
		String release = Build.VERSION.RELEASE;
		String model = Build.MODEL;
		PlatformPart platform = new PlatformPart(9);
		// Each fence keeps the writes that fill a part from being reordered after the store that
		// attaches it to resultBuilder.
		VarHandle.storeStoreFence();
		resultBuilder.platform = platform;
		Transform transform = new Transform(2);
		transform.name = "DataLoader";
		VarHandle.storeStoreFence();
		resultBuilder.module = transform;
		ApplicationPart application = new ApplicationPart(1);
		// A blank appId is replaced by "NA"; appName and appVersion are used as they are.
		application.id = RequestUtils.isBlank(appId) ? "NA" : appId;
		application.name = appName;
		application.version = appVersion;
		VarHandle.storeStoreFence();
		resultBuilder.application = application;
		VarHandle.storeStoreFence();
		// The user agent sent with every request
		this.columnSpans = resultBuilder.toString();
	}

	/**
	 * Same pattern as FavoriteButtonsBinding.bind, except the root is cast only after the first child is
	 * found.
	 */
	public static FontRequest bindFramingPresets(View view) {
		// id is updated before each lookup, so the failure message names the first view that was
		// not found.
		int id = 2131297534;
		LinearLayout separatorV = (LinearLayout) ViewFinder.findViewByIdRecursive(view, 2131297534);
		if (separatorV != null) {
			MonitorFramingPresetList presetList = (MonitorFramingPresetList) view;
			id = 2131297536;
			View presetDivider = ViewFinder.findViewByIdRecursive(view, 2131297536);
			if (presetDivider != null) {
				id = 2131297537;
				View cellPresetFrame = ViewFinder.findViewByIdRecursive(view, 2131297537);
				if (cellPresetFrame != null) {
					id = 2131297538;
					HorizontalScrollView presetScrollView = (HorizontalScrollView) ViewFinder.findViewByIdRecursive(view, 2131297538);
					if (presetScrollView != null) {
						// In the code 10 holder, separatorV, the root list, the divider, the
						// preset frame and the scroll view fill the five slots.
						FontRequest viewHolder = new FontRequest(10);
						viewHolder.startTime = separatorV;
						viewHolder.accessor = presetList;
						viewHolder.rowSpans = presetDivider;
						viewHolder.items = cellPresetFrame;
						viewHolder.columnSpans = presetScrollView;
						VarHandle.storeStoreFence();
						return viewHolder;
					}
				}
			}
		}
		// Reached when any lookup returns null; if Failures.missing returns, the caller gets null.
		Failures.missing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		return null;
	}

	/**
	 * Number of distinct event times; meaningful only for code 17, where accessor is the long[]
	 * built by the timed-text constructor.
	 */
	@Override
	public int getSize() {
		return ((long[]) this.accessor).length;
	}

	/**
	 * Builds one request to str with the stored user agent, optional headers taken from
	 * requestBody and an optional Cache-Control header, then executes it synchronously and returns
	 * the response.
	 */
	public HttpResponse fetch(String str, Body requestBody, CacheControl cacheControl, Cache cache) {
		RequestBuilder builder = new RequestBuilder();
		builder.url(str);
		if (requestBody != null) {
			builder.headers = requestBody.newBuilder();
		}
		String userAgent = (String) this.columnSpans;
		builder.headers.set("User-Agent", userAgent);
		// An empty cacheControl string removes any Cache-Control header instead of sending an
		// empty one; a null cacheControl leaves the headers untouched.
		if (cacheControl != null) {
			String value = cacheControl.toString();
			boolean empty = value.isEmpty();
			HeaderBuilder headers = builder.headers;
			if (empty) {
				headers.removeAll("Cache-Control");
			} else {
				headers.set("Cache-Control", value);
			}
		}
		Call call;
		// The client builder is shared by every fetch on this instance, and its cache is
		// overwritten on each call. Setting the cache and creating the call therefore happen under
		// the startTime lock, so one fetch cannot build its call with another's cache. items keeps
		// the most recent call. Execution happens after the lock is released, so requests can run
		// concurrently.
		synchronized (this.startTime) {
			ClientBuilder clientBuilder = (ClientBuilder) this.rowSpans;
			clientBuilder.cache = cache;
			clientBuilder.internalCache = null;
			call = Call.create(new CacheInterceptor(clientBuilder), builder.build());
			this.items = call;
		}
		return call.execute();
	}

	/**
	 * Returns the binary-search result over the sorted event times, or -1 when that result points
	 * past the last time.
	 */
	@Override
	public int findIndex(long j) {
		long[] times = (long[]) this.accessor;
		int binarySearch = ObjectsHelper.binarySearch(times, j, false);
		return binarySearch < times.length ? binarySearch : -1;
	}

	/**
	 * Fades the preview in rowSpans from opaque to transparent over 200 ms; setFillAfter keeps it
	 * invisible after the animation ends. The listener receives the preview and a BackupInfo
	 * wrapping this instance. Nothing happens when rowSpans is null.
	 */
	public void fadeOut() {
		SnapshotPreview preview = (SnapshotPreview) this.rowSpans;
		if (preview != null) {
			BackupInfo backupInfo = new BackupInfo(7);
			backupInfo.data = this;
			VarHandle.storeStoreFence();
			Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation.setDuration(200L);
			alphaAnimation.setFillAfter(true);
			BackupListAdapter fadeListener = new BackupListAdapter();
			fadeListener.owner = preview;
			fadeListener.listener = backupInfo;
			VarHandle.storeStoreFence();
			alphaAnimation.setAnimationListener(fadeListener);
			preview.startAnimation(alphaAnimation);
		}
	}

	/**
	 * startTime must be a LinkedList of observers here; removing an observer that is not in the
	 * list leaves the list unchanged.
	 */
	public void removeListener(ChangeObserver observer) {
		((LinkedList) this.startTime).remove(observer);
	}

	/**
	 * Commits the accessor scheduler first. It then records a binding for the first element of the
	 * columnSpans list in the rowSpans scheduler's registry, under the items key, replacing any
	 * existing entry for that key.
	 */
	@Override
	public void commit() {
		((SyncScheduler) this.accessor).commit();
		SyncScheduler target = (SyncScheduler) this.rowSpans;
		CacheKey key = (CacheKey) this.items;
		ItemBinding binding = new ItemBinding((BindingItem) ListUtils.first((ArrayList) this.columnSpans));
		((HashMap) target.registry).put(key, binding);
	}

	/**
	 * putValue, getValue, moveValue, setValue and select all forward unchanged to the
	 * SyncScheduler in startTime.
	 */
	@Override
	public void putValue(CacheKey cacheKey, StoredValue storedValue) {
		((SyncScheduler) this.startTime).putValue(cacheKey, storedValue);
	}

	@Override
	public BoundValue getValue(CacheKey cacheKey) {
		return ((SyncScheduler) this.startTime).getValue(cacheKey);
	}

	@Override
	public void moveValue(CacheKey cacheKey, ClassIdHolder classIdHolder, CacheKey cacheKey2) {
		((SyncScheduler) this.startTime).moveValue(cacheKey, classIdHolder, cacheKey2);
	}

	/**
	 * Returns the event time at index i; an i outside 0 to getSize()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public long getFrameAt(int i) {
		return ((long[]) this.accessor)[i];
	}

	@Override
	public void setValue(CacheKey cacheKey, Object obj) {
		((SyncScheduler) this.startTime).setValue(cacheKey, obj);
	}

	/**
	 * Builds the cues active at time j. It collects image regions and per-region text from the
	 * document root, applies styles, then turns each image into a bitmap cue and each text region
	 * into a cleaned, styled text cue. Image cues come first in the result, followed by text cues
	 * in the TreeMap's key order.
	 */
	@Override
	public List buildItems(long j) {
		TimelinePosition root = (TimelinePosition) this.startTime;
		Map globalStyles = (Map) this.rowSpans;
		HashMap regions = (HashMap) this.items;
		HashMap images = (HashMap) this.columnSpans;
		ArrayList imageRegions = new ArrayList<>();
		root.collectImages(j, root.elements, imageRegions);
		TreeMap textRegions = new TreeMap<>();
		root.collectText(j, false, root.elements, textRegions);
		root.applyStyles(j, globalStyles, regions, root.elements, textRegions);
		ArrayList result = new ArrayList<>();
		// Each pair links a region key (first) with an image key (second); when the image key has
		// no entry in images, the pair is skipped and no cue is built.
		for (Pair pair : (ArrayList<Pair>) imageRegions) {
			String encoded = (String) images.get(pair.second);
			if (encoded == null) {
				continue;
			}
			// Flags 0 is Base64.DEFAULT decoding; the decoded bytes go straight to BitmapFactory.
			byte[] decode = Base64.decode(encoded, 0);
			Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
			RegionStyle region = (RegionStyle) regions.get(pair.first);
			CueBuilder cue = new CueBuilder();
			cue.bitmap = bitmap;
			cue.position = region.position;
			// Image cues use a fixed position anchor and line type of 0; line, anchor, size,
			// height and vertical type come from the region.
			cue.positionAnchor = 0;
			cue.line = region.line;
			cue.lineType = 0;
			cue.lineAnchor = region.lineAnchor;
			cue.size = region.size;
			cue.bitmapHeight = region.bitmapHeight;
			cue.verticalType = region.verticalType;
			result.add(cue.build());
		}
		for (Map.Entry entry : (Set<Map.Entry>) textRegions.entrySet()) {
			RegionStyle region = (RegionStyle) regions.get(entry.getKey());
			CueBuilder cue = (CueBuilder) entry.getValue();
			SpannableStringBuilder text = (SpannableStringBuilder) cue.text;
			// Each DeletionSpan marks a range to drop, and that range is replaced with nothing
			// before whitespace is normalized.
			for (DeletionSpan span : text.getSpans(0, text.length(), DeletionSpan.class)) {
				text.replace(text.getSpanStart(span), text.getSpanEnd(span), "");
			}
			// Collapse runs of spaces into a single space
			int i = 0;
			// For a space at i, this counts the spaces after it and deletes them, leaving one. For
			// "a   b", i=1 has two extra spaces, so delete(1, 3) gives "a b"; i then steps past
			// the kept space.
			while (i < text.length()) {
				if (text.charAt(i) == ' ') {
					int next = i + 1;
					int extraSpaces = 0;
					for (int k = next; k < text.length() && text.charAt(k) == ' '; k++) {
						extraSpaces++;
					}
					if (extraSpaces > 0) {
						text.delete(i, extraSpaces + i);
					}
				}
				i++;
			}
			// After collapsing, at most one space can lead, so a single delete is enough.
			if (text.length() > 0 && text.charAt(0) == ' ') {
				text.delete(0, 1);
			}
			// Drop spaces that start a line
			i = 0;
			// Since runs are already single spaces, removing the one character after a newline
			// clears the line start, so "x\n y" becomes "x\ny". The bound keeps charAt(next) in
			// range.
			while (i < text.length() - 1) {
				if (text.charAt(i) == '\n') {
					int next = i + 1;
					if (text.charAt(next) == ' ') {
						text.delete(next, i + 2);
					}
				}
				i++;
			}
			// A trailing space has no following character for the line-end pass to test, so it is
			// trimmed here.
			if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
				text.delete(text.length() - 1, text.length());
			}
			// Drop spaces that end a line
			for (i = 0; i < text.length() - 1; i++) {
				// delete(i, next) removes a space that comes just before a newline, so "a \nb"
				// becomes "a\nb".
				if (text.charAt(i) == ' ') {
					int next = i + 1;
					if (text.charAt(next) == '\n') {
						text.delete(i, next);
					}
				}
			}
			// One trailing newline is removed last, after the spaces around it are gone.
			if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
				text.delete(text.length() - 1, text.length());
			}
			// Text cues take line, line type, anchor, position and size from the region, plus the
			// text size and its type, which image cues do not get.
			float f = region.line;
			int type = region.lineType;
			cue.line = f;
			cue.lineType = type;
			cue.lineAnchor = region.lineAnchor;
			cue.position = region.position;
			cue.size = region.size;
			f = region.textSize;
			type = region.textSizeType;
			cue.textSize = f;
			cue.textSizeType = type;
			cue.verticalType = region.verticalType;
			result.add(cue.build());
		}
		return result;
	}

	@Override
	public ItemWrapper select(ClassIdHolder classIdHolder, CacheKey cacheKey) {
		return ((SyncScheduler) this.startTime).select(classIdHolder, cacheKey);
	}

	/**
	 * Output depends on the role: 6 describes the font request with each certificate
	 * Base64-encoded, 18 and 7 describe version records, and any other code falls back to
	 * Object.toString.
	 */
	@Override
	public String toString() {
		if (this.columns == 6) {
			List list = (List) this.items;
			StringBuilder stringBuilder = new StringBuilder("FontRequest {mProviderAuthority: ");
			stringBuilder.append((String) this.startTime);
			stringBuilder.append(", mProviderPackage: ");
			stringBuilder.append((String) this.accessor);
			stringBuilder.append(", mQuery: ");
			stringBuilder.append((String) this.rowSpans);
			stringBuilder.append(", mCertificates:");
			// Each inner list is one certificate set, printed in brackets with every byte array
			// quoted.
			for (int i = 0; i < list.size(); i++) {
				stringBuilder.append(" [");
				List certificates = (List) list.get(i);
				for (int k = 0; k < certificates.size(); k++) {
					stringBuilder.append(" \"");
					stringBuilder.append(Base64.encodeToString((byte[]) certificates.get(k), 0));
					stringBuilder.append("\"");
				}
				stringBuilder.append(" ]");
			}
			stringBuilder.append("}");
			stringBuilder.append("mCertificatesArray: 0");
			return stringBuilder.toString();
		} else if (this.columns == 18) {
			// Version V, kind K, error 3 and message "m" give "since V K error 3: m"; a null error
			// code or a null message leaves out its part.
			String message = (String) this.columnSpans;
			StringBuilder builder = new StringBuilder("since ").append((ApiVersion) this.startTime).append(' ')
					.append((ChangeKind) this.rowSpans);
			Integer errorCode = (Integer) this.items;
			return builder.append(errorCode != null ? " error " + errorCode : "")
					.append(message != null ? ": ".concat(message) : "").toString();
		} else if (this.columns != 7) {
			return super.toString();
		} else {
			// kind, level and version must be set; a null in any of them goes to
			// Checks.throwUninitialized and the method does not return. errorCode is appended even
			// when null.
			StringBuilder stringBuilder2 = new StringBuilder("KmVersionRequirement(kind=");
			RequirementKind kind = (RequirementKind) this.startTime;
			if (kind == null) {
				Checks.throwUninitialized("kind");
				throw null;
			}
			stringBuilder2.append(kind);
			stringBuilder2.append(", level=");
			RequirementLevel level = (RequirementLevel) this.accessor;
			if (level == null) {
				Checks.throwUninitialized("level");
				throw null;
			}
			stringBuilder2.append(level);
			stringBuilder2.append(", version=");
			RequirementVersion version = (RequirementVersion) this.columnSpans;
			if (version == null) {
				Checks.throwUninitialized("version");
				throw null;
			}
			stringBuilder2.append(version);
			stringBuilder2.append(", errorCode=");
			stringBuilder2.append((Integer) this.rowSpans);
			stringBuilder2.append(", message=");
			return ConstantNames.appendAndBuild(stringBuilder2, (String) this.items, ')');
		}
	}
}
