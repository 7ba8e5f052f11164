/*
 * Builds the ordered array of extractors to try on a media source. getSourcesFor first adds the
 * type implied by the Content-Type header, then the type inferred from the URI, then every other
 * type from extractorOrder, skipping types already added. addExtractor turns each type number into
 * zero, one or two extractor instances configured from dataSource, flags and wrapEnabled. When
 * wrapEnabled is true, most results are then wrapped in a SniffingExtractorWrapper. Both public
 * entry points are synchronized, so the lazy loader field is set under the instance lock when
 * reached through them.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorRegistry implements UriSourceProvider {
    /**
     * Shared by all registries: type 4 falls back to a new FallbackExtractor when primaryFactory
     * yields null, while type 15 simply adds nothing when fallbackFactory yields null.
     */
    public static final ExtractorLoader primaryFactory = new ExtractorLoader(new ModeExtractorFactory(8));
    public static final ExtractorLoader fallbackFactory = new ExtractorLoader(new ModeExtractorFactory(9));
    // Order in which the remaining extractor types are tried.
    public static final int[] extractorOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    /**
     * Handed to the Adts, Ts2, Ts, Progressive and Matroska extractors and to every sniffing
     * wrapper built in getSourcesFor.
     */
    public ActionLogConfigParser dataSource;
    /**
     * Only bit 0 is read: when set, type 14 delegates to a JPEG ByteStreamExtractor instead of an
     * ImageDataSource.
     */
    public int flags;

    // Created on first use and reused afterwards.
    public ArrayImmutableList loader;

    /**
     * When true, the flag arguments of the Progressive, Adts, Ts2 and Ts extractors become 0 and
     * getSourcesFor wraps most results; when false, those extractors get the nonzero values shown
     * in addExtractor.
     */
    public boolean wrapEnabled;

    @Override
    public final synchronized Extractor[] getSources() {
        // With no headers the Content-Type step picks nothing, so the order comes only from the
        // type inferred for an empty URI and from extractorOrder.
        return getSourcesFor(Uri.EMPTY, new HashMap<>());
    }

    /**
     * Appends the extractors for one type number. Type 8 appends two, type 13 and unknown numbers
     * append none, and type 15 appends none when its loader yields null, so callers must not
     * assume one entry per type.
     */
    public final void addExtractor(int i, ArrayList arrayList) {
        switch (i) {
            case 0:
                arrayList.add(new Ac3Extractor());
                break;
            case 1:
                arrayList.add(new Mp3Extractor());
                break;
            case 2:
                arrayList.add(new Mp4Extractor());
                break;
            case 3:
                arrayList.add(new Mp3Extractor2());
                break;
            case 4:
                Extractor extractor = primaryFactory.load(0);
                if (extractor != null) {
                    arrayList.add(extractor);
                } else {
                    arrayList.add(new FallbackExtractor());
                }
                break;
            case 5:
                arrayList.add(new FlacExtractor());
                break;
            case 6:
                arrayList.add(new ProgressiveExtractor(dataSource, wrapEnabled ? 0 : 2));
                break;
            case 7:
                arrayList.add(new WavExtractor());
                break;
            case 8:
                arrayList.add(new AdtsExtractor(dataSource, wrapEnabled ? 0 : 32));
                arrayList.add(new Ts2Extractor(dataSource, wrapEnabled ? 0 : 16));
                break;
            case 9:
                arrayList.add(new OggExtractor());
                break;
            case 10:
                arrayList.add(new AmrExtractor());
                break;
                case 11:
                    // Filled with the empty list on first use so later TsExtractor instances reuse
                    // the same reference.
                    if (loader == null) {
                        loader = ArrayImmutableList.EMPTY;
                    }
                    arrayList.add(new TsExtractor(wrapEnabled ? 0 : 1, dataSource, new PtsTimestampAdjuster(0L), new ListenerAdapter(loader)));
                    break;
            case 12:
                arrayList.add(new WebvttExtractor());
                break;
            case 13:
                break;
                case 14:
                    DelegatingExtractor delegatingExtractor = new DelegatingExtractor(2);
                    if ((flags & 1) != 0) {
                        delegatingExtractor.delegate = new ByteStreamExtractor("image/jpeg", 65496, 2);
                    } else {
                        ImageDataSource imageDataSource = new ImageDataSource();
                        imageDataSource.scratch = new ScratchBuffer(6);
                        imageDataSource.startPosition = -1L;
                        delegatingExtractor.delegate = imageDataSource;
                    }
                    arrayList.add(delegatingExtractor);
                    break;
                case 15:
                    Extractor extractor2 = fallbackFactory.load();
                    if (extractor2 != null) {
                        arrayList.add(extractor2);
                    }
                    break;
                case 16:
                    // Configured field by field after construction; it receives wrapEnabled itself
                    // and is one of the types getSourcesFor leaves unwrapped.
                    MatroskaExtractor matroskaExtractor = new MatroskaExtractor();
                    matroskaExtractor.dataSource = dataSource;
                    matroskaExtractor.wrapEnabled = wrapEnabled;
                    matroskaExtractor.scratch = new ScratchBuffer(12);
                    matroskaExtractor.elementReader = new ElementReader();
                    matroskaExtractor.lengthReader = new LengthReader(17);
                    matroskaExtractor.tracks = new TrackEntry[0];
                    matroskaExtractor.startPosition = -1L;
                    matroskaExtractor.endPosition = -1L;
                    matroskaExtractor.trackIndex = -1;
                    matroskaExtractor.timeUs = -9223372036854775807L;
                    arrayList.add(matroskaExtractor);
                    break;
                case 17:
                    // Types 14, 17 and 19 each build a DelegatingExtractor, with mode numbers 2, 1
                    // and 0, around a reader for their image type.
                    DelegatingExtractor delegatingExtractor2 = new DelegatingExtractor(1);
                    delegatingExtractor2.delegate = new ByteStreamExtractor("image/png", 35152, 2);
                    arrayList.add(delegatingExtractor2);
                    break;
            case 18:
                // Types 18, 20 and 21 share this HeifImageExtractor setup and differ only in the
                // mode number and the MIME type of the inner ByteStreamExtractor.
                HeifImageExtractor heifImageExtractor = new HeifImageExtractor(2);
                heifImageExtractor.scratch = new ScratchBuffer(4);
                heifImageExtractor.streamExtractor = new ByteStreamExtractor("image/webp", -1, -1);
                arrayList.add(heifImageExtractor);
                break;
            case 19:
                DelegatingExtractor delegatingExtractor3 = new DelegatingExtractor(0);
                delegatingExtractor3.delegate = new ByteStreamExtractor("image/bmp", 16973, 2);
                arrayList.add(delegatingExtractor3);
                break;
            case 20:
                HeifImageExtractor heifImageExtractor2 = new HeifImageExtractor(1);
                heifImageExtractor2.scratch = new ScratchBuffer(4);
                heifImageExtractor2.streamExtractor = new ByteStreamExtractor("image/heif", -1, -1);
                arrayList.add(heifImageExtractor2);
                break;
            case 21:
                HeifImageExtractor heifImageExtractor3 = new HeifImageExtractor(0);
                heifImageExtractor3.scratch = new ScratchBuffer(4);
                heifImageExtractor3.streamExtractor = new ByteStreamExtractor("image/avif", -1, -1);
                arrayList.add(heifImageExtractor3);
                break;
        }
    }

    @Override // unnamed.UriSourceProvider
    public final synchronized Extractor[] getSourcesFor(Uri uri, Map map) {
        int i;
        // Capacity 21 matches the length of extractorOrder; type 8 adding two entries can exceed
        // it, which ArrayList absorbs by growing.
        ArrayList arrayList = new ArrayList(21);
        // Only the first Content-Type value counts; a missing or empty list leaves the header type
        // at -1.
        List<String> list = (List) map.get("Content-Type");
        String str = (list == null || list.isEmpty()) ? null : list.get(0);
        if (str != null) {
            String mimeType = StringUtil.normalizeMimeType(str);
            // The normalized MIME string is matched exactly and several aliases share a type, e.g.
            // audio/mp4, video/mp4 and application/mp4 all give 8; unmatched strings give -1.
            switch (mimeType) {
                case "audio/mp4":
                case "video/mp4":
                case "application/mp4":
                    i = 8;
                    break;
                case "audio/webm":
                case "audio/x-matroska":
                case "video/x-matroska":
                case "video/webm":
                case "application/webm":
                    i = 6;
                    break;
                case "audio/wav":
                    i = 12;
                    break;
                case "audio/3gpp":
                case "audio/amr-wb":
                case "audio/amr":
                    i = 3;
                    break;
                case "audio/eac3-joc":
                case "audio/eac3":
                case "audio/ac3":
                    i = 0;
                    break;
                case "video/mp2t":
                    i = 11;
                    break;
                case "audio/ogg":
                    i = 9;
                    break;
                case "audio/midi":
                    i = 15;
                    break;
                case "audio/mpeg":
                    i = 7;
                    break;
                case "audio/ac4":
                    i = 1;
                    break;
                case "text/vtt":
                    i = 13;
                    break;
                case "audio/flac":
                    i = 4;
                    break;
                case "video/x-flv":
                    i = 5;
                    break;
                case "video/x-msvideo":
                    i = 16;
                    break;
                case "video/mp2p":
                    i = 10;
                    break;
                case "image/jpeg":
                    i = 14;
                    break;
                case "image/heic":
                case "image/heif":
                    i = 20;
                    break;
                case "image/png":
                    i = 17;
                    break;
                case "image/bmp":
                    i = 19;
                    break;
                case "image/avif":
                    i = 21;
                    break;
                case "image/webp":
                    i = 18;
                    break;
                default:
                    i = -1;
                    break;
            }
        } else {
            i = -1;
        }
        // The header type is added first, so its extractors are tried before any other.
        if (i != -1) {
            addExtractor(i, arrayList);
        }
        int uriType = UriTypeResolver.inferType(uri);
        // The URI type comes second and is skipped when it equals the header type, so no type is
        // built twice.
        if (uriType != -1 && uriType != i) {
            addExtractor(uriType, arrayList);
        }
        // Every remaining type follows in extractorOrder minus both earlier picks; e.g.
        // Content-Type video/mp4 (8) and URI type 2 give type 8's two extractors, then type 2,
        // then 5, 4, 12, 3, 10, 9 and so on.
        for (int i2 : extractorOrder) {
            if (i2 != i && i2 != uriType) {
                addExtractor(i2, arrayList);
            }
        }
        Extractor[] extractorArr = new Extractor[arrayList.size()];
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            Extractor extractor = (Extractor) arrayList.get(i3);
            // With wrapping on, an extractor whose unwrap() is an Adts, Ts2, Ts, Matroska or
            // Progressive extractor is kept as is; any other is replaced by a
            // SniffingExtractorWrapper holding it and dataSource.
            if (wrapEnabled) {
                Extractor unwrap = extractor.unwrap();
                if (!(unwrap instanceof AdtsExtractor) && !(unwrap instanceof Ts2Extractor)) {
                    Extractor unwrap2 = extractor.unwrap();
                    if (!(unwrap2 instanceof TsExtractor) && !(unwrap2 instanceof MatroskaExtractor)) {
                        Extractor unwrap3 = extractor.unwrap();
                        if (!(unwrap3 instanceof ProgressiveExtractor)) {
                            SniffingExtractorWrapper wrapper = new SniffingExtractorWrapper();
                            wrapper.delegate = extractor;
                            wrapper.dataSource = dataSource;
                            extractor = wrapper;
                        }
                    }
                }
            }
            extractorArr[i3] = extractor;
        }
        return extractorArr;
    }
}
