/*
 * Builds maps from project name to clips grouped by ProxyResolution, for MP4 files in the local
 * monitor folder and for clips listed by a connected camera. loadClips combines the two sources.
 * loadLocalStorageClips scans the folder and fills metadata from LocalClipCache, from XML embedded
 * in the file, or from the video itself. loadClipMap gathers clips per project over the wireless
 * link and, for a wired device, over the camera link, through collectProjectClips. It then links
 * each clip to copies of clips of other resolutions that share its UMID and length, rewriting each
 * clip's relatedClipList in place.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class ClipLoader {
    /**
     * Logger for the load steps; loadLocalStorageClips and collectProjectClips log through
     * VideoUtils' and CameraFocusStateReader's loggers instead.
     */
    public static final Logger3 LOG;

    /**
     * Remote clips (remoteLoad) load first and replace the empty map. Local clips (localLoad) are merged after, so
     * the "localstorage" entry overwrites a remote project of that name.
     */
    public static HashMap loadClips(Context context, ConnectionManager2 connection, boolean localLoad, boolean remoteLoad) {
        StringBuilder sb = new StringBuilder();
        sb.append("load : localLoad = ");
        sb.append(localLoad);
        sb.append(" remoteLoad = ");
        sb.append(remoteLoad);
        LOG.info(sb.toString());
        // The map starts empty, so with both flags false the caller gets an empty map, and with
        // only localLoad it holds just the "localstorage" entry.
        HashMap clipMap = new HashMap();
        if (remoteLoad) {
            clipMap = loadClipMap(context, connection, null);
        }
        if (localLoad) {
            clipMap.putAll(loadLocalStorageClips(context));
        }

        return clipMap;
    }

    /**
     * Turns each MP4 in the monitor DCIM folder that has a known video id into a
     * LocalStorageProxyConfig, in the order set by SortComparator(18). Clips missing required
     * fields are skipped. Any exception ends the scan but keeps the clips already collected. The
     * result always has the single key "localstorage", whose value maps only ProxyResolution.Proxy
     * to the clip list.
     */
    public static HashMap loadLocalStorageClips(Context context) {
        Logger3 logger = VideoUtils.logger;

        ArrayList log = new ArrayList();
        try {
            // Arrays.asList gives a fixed-size view that Collections.sort can still reorder in
            // place; this order decides each clip's index below.
            List sortedVideoList = Arrays.asList(StorageDir.of(MonitorConstants.DCIM_MONITOR_DIR).listFiles("."));
            Collections.sort(sortedVideoList, new SortComparator(18));

            for (File video : (List<File>) sortedVideoList) {
                // The match ignores case and needs no dot, so "A001.MP4" and "clipmp4" both pass;
                // only names that also match the ".mp4" pattern below get videoPolicy "MP4".
                if (video.getName().matches(".*[mM][pP]4$")) {
                    String videoPath = video.getAbsolutePath();
                    String id = VideoUtils.getVideoIdByName(context, video.getName());
                    // A file whose video id cannot be resolved is skipped before any metadata is
                    // read.
                    if (id == null) {
                        continue;
                    }
                    String emptyText = "";
                    String dateCreated, duration, frameRate;
                    double fps;
                    String videoCodec, umid, status;
                    String videoPolicy;
                    // On a cache hit every field is reused as stored and the file is not opened
                    // again; videoPolicy starts empty and is set from the path further down.
                    LocalClipMetadata existingInfo = (LocalClipMetadata) LocalClipCache.clipMap.get(id);

                    if (existingInfo != null) {
                        dateCreated = existingInfo.dateCreated;
                        duration = existingInfo.duration;
                        frameRate = existingInfo.frameRate;
                        fps = existingInfo.fps;
                        videoCodec = existingInfo.videoCodec;
                        umid = existingInfo.umid;
                        status = existingInfo.status;
                        videoPolicy = "";
                    } else {
                        // Embedded XML is read only on a cache miss; a null or empty result
                        // selects the fallback that reads the video's own metadata.
                        String xmlData = Mp4XmlExtractor.extractXml(videoPath);

                        if (ByteStrings.isNullOrEmpty(xmlData)) {
                            LocalClipMetadata meta = VideoUtils.readVideoMetadata(videoPath, id);

                            dateCreated = meta.dateCreated;
                            duration = meta.duration;
                            frameRate = meta.frameRate;
                            fps = meta.fps;
                            videoCodec = meta.videoCodec;
                            umid = "";

                            // Unlike the XML path, an empty UMID is accepted here; any other
                            // missing field skips the file without caching it.
                            if (id.isEmpty() || ByteStrings.isNullOrEmpty(dateCreated) || ByteStrings.isNullOrEmpty(duration) || ByteStrings.isNullOrEmpty(frameRate) || ByteStrings.isNullOrEmpty(videoCodec)) {
                                continue;
                            }

                            // Only clips that pass the check are cached, so a rejected file is
                            // read again on every later scan.
                            LocalClipCache.addClip(meta);
                            videoPolicy = "";
                            status = umid;
                        } else {

                            XmlDocument xmlDocument = XmlDocument.parse(xmlData);

                            // If the XML cannot be parsed, the clip is still listed with empty
                            // strings and fps 0, but it is not cached.
                            if (xmlDocument != null) {
                                NrtMetadata nrtMetadata = new NrtMetadata(xmlDocument);
                                dateCreated = nrtMetadata.creationDate;
                                duration = nrtMetadata.duration;
                                frameRate = nrtMetadata.frameRate;
                                // fps is derived from the frameRate string, not read as a separate
                                // value.
                                fps = NrtMetadata.parseFrameRate(frameRate);
                                videoCodec = nrtMetadata.videoCodec;
                                umid = nrtMetadata.umidRef;
                                status = nrtMetadata.status;

                                // status is not part of the check below; null is turned into an
                                // empty string so the stored value is never null.
                                if (status == null) {
                                    status = "";
                                }

                                // This path also requires a UMID. The cached entry gets empty
                                // strings for its last two arguments.
                                if (id.isEmpty() || ByteStrings.isNullOrEmpty(dateCreated) || ByteStrings.isNullOrEmpty(duration) || ByteStrings.isNullOrEmpty(frameRate) || ByteStrings.isNullOrEmpty(videoCodec) || ByteStrings.isNullOrEmpty(umid)) {
                                    continue;
                                }
                                LocalClipCache.addClip(new LocalClipMetadata(videoPath, dateCreated, duration, frameRate, fps, videoCodec, umid, status, id, emptyText, emptyText));

                            } else {
                                status = dateCreated = duration = frameRate = videoCodec = umid = "";
                                fps = 0.0;
                            }
                            videoPolicy = "";
                        }
                    }

                    // Each local clip lists only its own path and has an empty blurred-path list.
                    ArrayList filePathList = new ArrayList<>();
                    filePathList.add(videoPath);

                    // Cached clips also pass through here, so their videoPolicy always comes from
                    // the path and not from the cache.
                    if (videoPath.matches(".*\\.[mM][pP]4$")) {
                        videoPolicy = "MP4";
                    }
                    ArrayList bluredPathList = new ArrayList<>();
                    String localStorageProjectName = context.getString(R.string.placeholder_text);
                    MediaClip t = new LocalStorageProxyConfig(videoPath, filePathList, bluredPathList, dateCreated, duration, frameRate, fps, videoPolicy, status, localStorageProjectName, videoCodec, umid, id);
                    // index is the list size before the add, so clips are numbered 0, 1, 2… in
                    // sorted order and a skipped file leaves no gap.
                    t.index = log.size();
                    log.add(t);
                }
            }
        } catch (Exception e) {
            // IO errors log as error and anything else as a warning; neither is rethrown. The IO
            // error is told apart here because javac sees no call in the block declare it.
            if (e instanceof IOException) {
                logger.error(e.getMessage(), e);
            } else {
                logger.warn(e.getMessage(), e);
            }
        }
        HashMap videoTypes = new HashMap();
        videoTypes.put(ProxyResolution.Proxy, log);
        HashMap map = new HashMap();
        map.put("localstorage", videoTypes);
        return map;
    }

    /**
     * Returns an empty map when no wireless manager is available. Otherwise the wireless projects
     * go in first, then the camera-link projects when the connected device is wired and has a
     * camera device, so a project name present on both keeps the camera entry. projectName is
     * passed to collectProjectClips, which reads it only in its playback-mode branch.
     */
    public static HashMap loadClipMap(Context context, ConnectionManager2 connection, String projectName) {
        HashMap projectMap = new HashMap();
        CameraConfigBuilder currentDevice = connection.findCommunicationData(connection.findConnectedSettings());
        boolean hadMaterialPrepared = false;
        boolean isMainProxyFile = false;
        if (currentDevice != null) {
            // When monitor availability includes VERIC_PLAYBACK_MODE, collectProjectClips returns
            // an empty map. With no device found the flag stays false.
            isMainProxyFile = currentDevice.settings.monitorStatus.monitorAvailability.contains(CameraMode.VERIC_PLAYBACK_MODE);
        }
        CameraFocusStateReader wifiConnector = connection.getWirelessPtpManager(null);
        if (wifiConnector != null) {
            HashMap wifiProject = collectProjectClips(context, wifiConnector, isMainProxyFile, projectName);
            projectMap.putAll(wifiProject);
            CameraDevice2 device = connection.findConnectedSettings();
            if (!device.wireless && device.hasCameraDevice()) {
                HashMap cameraProject = collectProjectClips(context, connection.getCameraPtpManager(), isMainProxyFile, projectName);
                projectMap.putAll(cameraProject);
            }

            StringBuilder sb2 = new StringBuilder();
            sb2.append("clip map size=");
            sb2.append(projectMap.size());
            LOG.info(sb2.toString());

            // The flag comes from the wireless manager if one is returned, otherwise from the
            // camera manager, and stays false if neither exists. It decides which projects are
            // searched for related clips below.
            CameraFocusStateReader driver = connection.getWirelessPtpManager(null);
            if (driver != null) {
                hadMaterialPrepared = driver.hasMainAndProxyTracks();
            } else {
                CameraFocusStateReader camera = connection.getCameraPtpManager();
                if (camera != null) {
                    hadMaterialPrepared = camera.hasMainAndProxyTracks();
                }
            }
            // Projects and groups with null values, such as failed fetches, are skipped at each
            // level of this nested pass.
            for (Map.Entry entry : (Set<Map.Entry>) projectMap.entrySet()) {
                Map data = (Map) entry.getValue();
                if (data != null) {
                    for (Map.Entry typeMap : (Set<Map.Entry>) data.entrySet()) {
                        List clipList = (List) typeMap.getValue();
                        if (clipList != null) {
                            for (MediaClip baseClip : (List<MediaClip>) clipList) {
                                // collect clips of another resolution with the same UMID and length
                                ArrayList relatedClipList = new ArrayList();
                                for (Map.Entry projectEntry : (Set<Map.Entry>) projectMap.entrySet()) {
                                    boolean isSameDriveKey = ((String) projectEntry.getKey()).equals(baseClip.getDriveKey());
                                    // The test reduces to hadMaterialPrepared == isSameDriveKey.
                                    // For a clip on drive key "A" with projects "A" and "B", only
                                    // "A" is searched when the flag is true, and only "B" when it
                                    // is false.
                                    if (!(hadMaterialPrepared && !isSameDriveKey) && (hadMaterialPrepared || !isSameDriveKey)) {
                                        Map map4 = (Map) projectEntry.getValue();
                                        if (map4 != null) {
                                            for (Map.Entry relatedEntry : (Set<Map.Entry>) map4.entrySet()) {
                                                // Groups of the clip's own resolution are skipped;
                                                // the clipType test below repeats this check for
                                                // each clip.
                                                if (!((ProxyResolution) relatedEntry.getKey()).equals(baseClip.getVideoClipType())) {
                                                    List relatedList = (List) relatedEntry.getValue();
                                                    if (relatedList != null) {
                                                        for (MediaClip related : (List<MediaClip>) relatedList) {
                                                            ProxyResolution clipType = baseClip.getVideoClipType();
                                                            // emptyToNull turns empty UMIDs into null, so clips
                                                            // without a UMID never match.
                                                            String relatedUmid = ByteStrings.emptyToNull(related.umid);
                                                            String umid = ByteStrings.emptyToNull(baseClip.umid);
                                                            if (relatedUmid != null && umid != null && clipType != related.getVideoClipType() && umid.equals(relatedUmid)
                                                                    && baseClip.length == related.length) {
                                                                // A copy is stored, and break ends the search in
                                                                // this group, so at most one related clip comes from
                                                                // each project and resolution group.
                                                                relatedClipList.add(related.copy());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The clip's own list is cleared and refilled in place, so earlier
                                // links are dropped, and a clip with no match ends with an empty
                                // list.
                                ArrayList targetList = baseClip.relatedClipList;
                                targetList.clear();
                                for (MediaClip relatedClip : (ArrayList<MediaClip>) relatedClipList) {
                                    targetList.add(relatedClip);
                                }
                            }
                        }
                    }
                }
            }
        }

        return projectMap;
    }

    /**
     * In playback mode (isVerificPlayback true) returns an empty map whatever project name is
     * given. Otherwise, for each project in the driver's drive status, it fetches the media
     * profile XML from the project's slot URL and has buildClipsByType group the clips by
     * resolution. A project with no URL, or one whose fetch, parse or grouping throws, is stored
     * with a null value, so every listed name appears as a key.
     */
    public static HashMap collectProjectClips(Context context, CameraFocusStateReader driver, boolean isVerificPlayback, String mainClipProjectName) {
        if (isVerificPlayback) {
            if (mainClipProjectName == null) {
                HashMap proxyClipMap = new HashMap();
                for (ProjectInfo project : (ArrayList<ProjectInfo>) driver.connectorStatus.wirelessModuleStatus.driveStatus.entries) {
                    String name = project.name;
                }
                return proxyClipMap;
            }
            HashMap proxyClipMap = new HashMap();
            new HashMap();
            return proxyClipMap;
        }

        ConnectorStatus status = driver.connectorStatus;
        ArrayList deviceProjectList = status.wirelessModuleStatus.driveStatus.entries;
        LinkedList projectNameList = new LinkedList();
        for (ProjectInfo project : (ArrayList<ProjectInfo>) deviceProjectList) {
            projectNameList.add(project.name);
        }
        ActivityHolder2 ptpTransport = driver.ptpTransport;
        // A name listed twice is fetched twice, and the later result replaces the earlier one in
        // projectMap.
        String[] projectArray = (String[]) projectNameList.toArray(new String[projectNameList.size()]);
        Logger3 logger = CameraFocusStateReader.LOG;

        HashMap projectMap = new HashMap();
        WirelessModuleStatus wifiConnectorStatus = status.wirelessModuleStatus;
        for (String projectName : projectArray) {
            ProjectInfo targetProject = wifiConnectorStatus.driveStatus.findSlot(false, projectName);
            String mediaUrl = targetProject != null ? targetProject.url : "";
            if (!ByteStrings.isNullOrEmpty(mediaUrl)) {
                try {
                    logger.info("mediapro url=" + mediaUrl);

                    // The fetch goes through the driver's PTP transport, and the full response
                    // text is logged before parsing.
                    String responstString = ptpTransport.fetchUrlText(mediaUrl);
                    logger.info("mediapro data=" + responstString);

                    MediaProfileParser list = new MediaProfileParser(XmlDocument.parse(responstString));
                    mediaUrl.substring(0, mediaUrl.lastIndexOf(File.separator));
                    String resolutionName = context.getString(R.string.placeholder_text);
                    HashMap typeMap = new HashMap();
                    // Each group is copied into a new ArrayList, with every clip logged, so the
                    // stored lists are separate from the ones buildClipsByType returned.
                    for (Map.Entry clipGroup : (Set<Map.Entry>) driver.buildClipsByType(projectName, mediaUrl, list, resolutionName).entrySet()) {
                        ArrayList typeList = new ArrayList();
                        for (MediaClip baseClip : (List<MediaClip>) clipGroup.getValue()) {
                            logger.info(projectName + " type = " + clipGroup.getKey() + " clip = " + baseClip);
                            typeList.add(baseClip);
                        }
                        typeMap.put((ProxyResolution) clipGroup.getKey(), typeList);
                    }
                    projectMap.put(projectName, typeMap);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    projectMap.put(projectName, null);
                }
            } else {
                logger.info(projectName + " is empty.");
                projectMap.put(projectName, null);
            }
        }
        return projectMap;
    }

    static {
        int builtInLevel = LoggerFactory.DEFAULT_LEVEL;
        // Runs at class initialization, so LOG is set before any static method can use it.
        LOG = LoggerFactory.create(ClipLoader.class.getName());
    }
}
