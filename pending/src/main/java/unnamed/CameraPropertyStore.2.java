/*
 * Reads camera data through the RemoteControlSession held in ptpIpClient and through two cached
 * maps, turning the results into item maps, byte arrays and Pair lists. The remote reads share one
 * pattern: under the object's lock the client is taken, a MultiCallback gets a result holder and a
 * one-shot latch, and the request is sent. The lock is then released and the caller waits up to 10
 * seconds on the latch before reading the holder, so a timeout or an unset result comes back as
 * empty or null. The map reads pick the wanted list under the same lock and build Pair lists from
 * it afterwards.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

// The rest of CameraPropertyStore: members nothing in the program calls yet, waiting on classes
// no file holds (the media file list and its callbacks, the range and entry list keys) or on
// members no file holds (PlaybackConstants.label): getMovieFileMap, getBinaryData, getRangePairs,
// getFrameRateLabel, getPairList. The rest stands in CameraPropertyStore.java (parseMovieCodec and
// parseVideoFrameRate joined it with SlotStatusUpdater's recording format; the FTP job control,
// controlFtpJobList and suspendResumeFtpJobs, joined it for SyncTask and TransferJob).
public final class CameraPropertyStore {
    /**
     * Read here only inside synchronized (this) blocks; when it is null the remote reads return
     * empty results at once.
     */
    public RemoteControlSession ptpIpClient;
    /**
     * Map from RangeListKey to RangeListEntry, read by getRangePairs; null counts as empty.
     */
    public LinkedHashMap movieInfoMap;
    /**
     * Map from EntryListKey to EntryList, read by getPairList; null counts as empty.
     */
    public LinkedHashMap ftpSupportMap;

    /**
     * Returns a map whose HighRes and Proxy keys are always present, each with a possibly empty
     * list of movie items; only the slot names extslota and extslotb cause a fetch, and any other
     * name yields two empty lists.
     */
    public final HashMap getMovieFileMap(String slot) {
        int slotNumber;
        if (slot.equals("extslota")) {
            slotNumber = 1;
        } else if (slot.equals("extslotb")) {
            slotNumber = 2;
        } else {
            slotNumber = 0;
        }
        MediaFileList fileList = null;
        fetch: {
            if (slotNumber != 0) {
                CountDownLatch latch = new CountDownLatch(1);
                ObjectHolder resultRef = new ObjectHolder();
                resultRef.value = null;
                synchronized (this) {
                    RemoteControlSession client = this.ptpIpClient;
                    if (client == null) {
                        break fetch;
                    }
                    int slotId;
                    if (slotNumber != 1) {
                        if (slotNumber != 2) {
                            // slotNumber can only be 1 or 2 at this point, so this throw is never
                            // reached.
                            throw null;
                        }
                        slotId = 2;
                    } else {
                        slotId = 1;
                    }
                    MultiCallback callback = new MultiCallback(4);
                    callback.first = resultRef;
                    callback.second = latch;
                    // Makes the callback's fields visible before it is handed to the client, which
                    // may run it on another thread.
                    VarHandle.storeStoreFence();
                    client.getMediaFileList(slotId, callback);
                }
                try {
                    // Waits outside the lock so other callers of this store are not held up; after
                    // 10 seconds, or when an interrupt ends the wait early, the holder is read as
                    // it is, and a null result leaves the file list empty.
                    latch.await(10000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {}
                MediaFileList result = (MediaFileList) resultRef.value;
                if (result != null) {
                    fileList = result;
                }
            }
        }
        ArrayList highResList = new ArrayList<>();
        ArrayList proxyList = new ArrayList<>();
        ArrayList indexList = new ArrayList<>();
        if (fileList != null) {
            for (MediaFolder folder : (ArrayList<MediaFolder>) fileList.folders) {
                for (MediaFileEntry file : (ArrayList<MediaFileEntry>) folder.files) {
                    // Only entries whose type ordinal is 5 and that carry movie properties become
                    // items, so fileFormat is always MP4 here.
                    if (file.type.ordinal() != 5) {
                        continue;
                    }
                    MovieProperties movie = file.movie;
                    if (movie != null) {
                        String fileFormat = file.type.ordinal() != 5 ? "" : "MP4";
                        int codecOrdinal = movie.codec.ordinal();
                        // Codec ordinal 1 gives AvcH264, 2 gives HevcH265, and anything else gives
                        // Unknown.
                        MovieCodecType codecType = codecOrdinal != 1 ? codecOrdinal != 2 ? MovieCodecType.Unknown : MovieCodecType.HevcH265 : MovieCodecType.AvcH264;
                        boolean isProxy = movie.isProxy;
                        String fileName = file.name;
                        long recordedAt = folder.date;
                        String filePath = file.path;
                        MovieQualityType qualityType = !isProxy ? MovieQualityType.HighRes : MovieQualityType.Proxy;
                        int width = (int) movie.width;
                        int height = (int) movie.height;
                        long folderId = folder.id;
                        int listId = (int) fileList.listId;
                        int fileId = (int) file.id;
                        long startTimecode = movie.startTimecode;
                        long endTimecode = movie.endTimecode;
                        long frameRate = movie.frameRate;
                        int interlaced = movie.scanType == ScanType.Interlace ? 1 : 0;
                        String[] columns = MovieFileItem.COLUMNS;
                        Timecode start = Timecode.fromBcd(startTimecode);
                        boolean dropFrame = start.dropFrame;
                        Timecode end = Timecode.fromBcd(endTimecode);
                        TimecodeRange span = new TimecodeRange(start, end, frameRate);
                        // The frame count used for both the text and the duration is the span's
                        // end frame.
                        span.frameCount = span.endFrame;
                        Locale locale = Locale.getDefault();
                        // A new formatter for each file, set to UTC, renders the folder date as
                        // yyyy-MM-dd HH:mm:ss.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String recordedDate = format.format(new Date(recordedAt));
                        String frameCountText = String.valueOf(span.frameCount);
                        // The cast binds before the division, so 30000 becomes 30 and 29970
                        // becomes 29; 24 always maps to 23.98, and 30, 60 and 120 take their
                        // drop-frame text only when the start timecode is drop-frame; other rates
                        // print as the integer, and the second argument is i for interlaced scan
                        // or p otherwise.
                        int fps = (int) frameRate / 1000;
                        String frameRateLabel = CodeTables.concat(fps != 24
                                ? fps != 30
                                ? fps != 60 ? fps != 120 ? String.valueOf(fps) : dropFrame ? "119.88" : "120"
                                : dropFrame ? "59.94" : "60" : dropFrame ? "29.97" : "30" : "23.98", interlaced != 0 ? "i" : "p");
                        String codecName = codecType.toString();
                        int frameCount = span.frameCount;
                        double duration = span.frameFormat.toSeconds(frameCount);
                        MediaItem item = new MovieFileItem(fileName, slot, recordedDate, frameCountText, frameRateLabel, fileFormat, codecName, duration, filePath, qualityType, width, height, folderId, listId, fileId, startTimecode, endTimecode, frameRate);
                        // index is the position among all movie items, so high-res and proxy items
                        // share one running sequence; for example high-res, proxy, high-res get 0,
                        // 1 and 2.
                        item.index = indexList.size();
                        indexList.add(item);
                        if (!isProxy) {
                            highResList.add(item);
                        } else {
                            proxyList.add(item);
                        }
                    }
                }
            }
        }
        HashMap map = new HashMap<>();
        map.put(MovieQualityType.HighRes, highResList);
        map.put(MovieQualityType.Proxy, proxyList);
        return map;
    }

    /**
     * Same request-and-wait pattern with MultiCallback(3); returns null when there is no client,
     * on timeout, or when no buffer arrived.
     */
    public final byte[] getBinaryData(CameraInfoKey binaryDataKey) {
        CountDownLatch latch = new CountDownLatch(1);
        ObjectHolder resultRef = new ObjectHolder();
        byte[] noData = null;
        resultRef.value = null;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return null;
            }
            MultiCallback callback = new MultiCallback(3);
            callback.first = resultRef;
            callback.second = latch;
            VarHandle.storeStoreFence();
            client.getBinaryData(binaryDataKey, callback);
        }
        try {
            latch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {}
        ByteBuffer data = (ByteBuffer) resultRef.value;
        // array() returns the whole backing array whatever the buffer's position and limit, and
        // throws if the buffer has no accessible array.
        return data != null ? data.array() : noData;
    }

    /**
     * Flattens every range of every group, in order, into (start, end) pairs of Longs; a missing
     * map, a missing key or an entry status other than 1 gives an empty list.
     */
    public final LinkedList getRangePairs(RangeListKey key) {
        LinkedList list = new LinkedList<>();
        List groups;
        synchronized (this) {
            LinkedHashMap rangeMap = this.movieInfoMap;
            if (rangeMap == null) {
                groups = Collections.EMPTY_LIST;
            } else {
                RangeListEntry entry = (RangeListEntry) rangeMap.get(key);
                if (entry != null && entry.status == 1) {
                    groups = entry.groups;
                } else {
                    groups = Collections.EMPTY_LIST;
                }
            }
        }
        // Compares by identity with the shared empty list; the chosen groups list is iterated
        // after the lock is released.
        if (groups != Collections.EMPTY_LIST) {
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                for (PositionPair range : (LinkedList<PositionPair>) ((RangeGroup) iterator.next()).ranges) {
                    list.add(new Pair(Long.valueOf(range.start), Long.valueOf(range.end)));
                }
            }
        }
        return list;
    }

    /**
     * Returns the label of the frame rate decoded from the property's current value, or an empty
     * string when the value is absent or decodes to UNDEFINED.
     */
    public final String getFrameRateLabel(CameraPropertyCode propertyCode) {
        PlaybackConstants undefined = PlaybackConstants.UNDEFINED;
        Long value = getCurrentValue(propertyCode);
        PlaybackConstants frameRate;
        if (value != null) {
            frameRate = PlaybackConstants.fromCode(value.intValue());
        } else {
            frameRate = undefined;
        }
        if (frameRate != undefined) {
            return frameRate.label;
        }
        return "";
    }

    /**
     * Works like getRangePairs but without a status check: each entry becomes an (Integer key,
     * Long value) pair, and a missing map or key gives an empty list.
     */
    public final LinkedList getPairList(EntryListKey key) {
        LinkedList list = new LinkedList<>();
        List entries;
        synchronized (this) {
            LinkedHashMap entryMap = this.ftpSupportMap;
            if (entryMap == null) {
                entries = Collections.EMPTY_LIST;
            } else {
                EntryList entryList = (EntryList) entryMap.get(key);
                if (entryList != null) {
                    entries = entryList.items;
                } else {
                    entries = Collections.EMPTY_LIST;
                }
            }
        }
        if (entries != Collections.EMPTY_LIST) {
            for (IntLongEntry entry : (List<IntLongEntry>) entries) {
                list.add(new Pair(Integer.valueOf(entry.key), Long.valueOf(entry.value)));
            }
        }
        return list;
    }
}
