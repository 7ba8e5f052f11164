/*
 * Reads a clip's non-real-time XML metadata into fields when the constructor is given a parsed
 * XmlDocument. The constructor first checks the namespaces for a supported NRT version and a "lib"
 * namespace. It then reads attributes and text from named child elements of the root, builds a
 * timecode table from the LtcChange entries, re-encodes text KLV packets into a bounded sorted
 * list and keeps the audio port elements. parseFrameRate turns a format string into frames per
 * second, which sets the timecode table's rate and the KLV table's mode. If the namespace check
 * fails, the constructor logs the namespaces and calls ErrorHandler.fail.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NrtMetadata {
    public static final Logger2 LOG;
    public final String creationDate;
    public final String creator;
    public final XmlDocument document;
    public String duration;
    public String frameRate;
    public final String lastUpdate;
    public String libraryName;
    public final String title;
    public final String resolution;
    public String nrtVersion;
    public ClipTimeBase ltcTable;
    public final String umidRef;
    public final String status;
    public final String description;
    /**
     * Created on every successful parse, even when the root has no KlvPacketTable, so it can hold
     * no packets.
     */
    public KlvTable klvTable;
    /**
     * Stays null when the root has no AudioFormat element.
     */
    public ArrayList audioRecPorts;
    public final String videoCodec;

    static {
        LOG = LoggerFactory.getLogger(NrtMetadata.class.getName());
    }

    public NrtMetadata(XmlDocument document) {
        nrtVersion = "";
        libraryName = "";
        ArrayList allNs = document.namespaces;
        XmlElement root = document.root;

        // Scanning stops as soon as both a version namespace and the lib namespace are found;
        // otherwise a later matching namespace would overwrite an earlier one.
        Iterator ns = allNs.iterator();
        while (ns.hasNext()) {
            XmlNamespace xmlns = (XmlNamespace) ns.next();

            String uri = xmlns.uri;
            // The text after the version prefix must parse as a number of at least 1.3: a
            // "ver.1.4" suffix is accepted, "ver.1.2" is skipped, and a non-numeric suffix throws
            // NumberFormatException out of the constructor.
            if (uri.contains("urn:schemas-professionalDisc:nonRealTimeMeta:ver.") &&
                    Double.parseDouble(uri.replace("urn:schemas-professionalDisc:nonRealTimeMeta:ver.", "")) >= 1.3) {
                this.nrtVersion = uri;
            }

            String prefix = xmlns.prefix;
            if ("lib".equals(prefix)) {
                this.libraryName = uri;
            }

            if (!this.nrtVersion.isEmpty() && !this.libraryName.isEmpty()) {
                break;
            }
        }

        // Both namespaces are required; without either one, control falls to the error path at the
        // end.
        if (!this.nrtVersion.isEmpty() && !this.libraryName.isEmpty()) {
            this.document = document;

            // TargetMaterial, CreationDate, Duration and LtcChangeTable are dereferenced without a
            // null check, so the document must contain them; most other elements fall back to
            // empty strings.
            XmlElement targetMaterial = root.findChild(null, "TargetMaterial");
            this.status = targetMaterial.getAttributeText(null, "status");
            this.umidRef = targetMaterial.getAttributeText(null, "umidRef");

            String title = "";
            Locale locale = Locale.getDefault();
            locale.getLanguage();

            XmlElement titleElem = root.findChild(null, "Title");
            if (titleElem != null) {
                XmlElement aliasElem = titleElem.findChild("lib", "Alias");
                if (aliasElem != null) {
                    // read lang attribute but not used further
                    aliasElem.getAttributeText("xml", "lang");
                    title = aliasElem.text;
                }
            }
            // The title comes from the lib-prefixed Alias element under Title, or stays empty.
            this.title = title;

            XmlElement creatorElem = root.findChild(null, "Creator");
            if (creatorElem != null) {
                this.creator = creatorElem.getAttributeText(null, "name");
            } else {
                this.creator = "";
            }

            XmlElement descElem = root.findChild(null, "Description");
            if (descElem != null) {
                this.description = descElem.text;
            } else {
                this.description = "";
            }

            XmlElement creationElem = root.findChild(null, "CreationDate");
            this.creationDate = creationElem.getAttributeText(null, "value");

            XmlElement lastUpdateElem = root.findChild(null, "LastUpdate");
            if (lastUpdateElem != null) {
                this.lastUpdate = lastUpdateElem.getAttributeText(null, "value");
            } else {
                this.lastUpdate = "";
            }

            XmlElement durationElem = root.findChild(null, "Duration");
            this.duration = durationElem.getAttributeText(null, "value");

            XmlElement videoFormatElem = root.findChild(null, "VideoFormat");
            // Without VideoFormat, the codec, frame rate and resolution are all empty, and
            // parseFrameRate then returns 0 for the rate.
            if (videoFormatElem != null) {
                XmlElement videoFrameElem = videoFormatElem.findChild(null, "VideoFrame");
                this.videoCodec = videoFrameElem.getAttributeText(null, "videoCodec");
                this.frameRate = videoFrameElem.getAttributeText(null, "formatFps");

                XmlElement videoLayoutElem = videoFormatElem.findChild(null, "VideoLayout");
                if (videoLayoutElem != null) {
                    String px = videoLayoutElem.getAttributeText(null, "pixel");
                    String lines = videoLayoutElem.getAttributeText(null, "numOfVerticalLine");
                    // Example: pixel 1920 and 1080 vertical lines give "1920 x 1080".
                    this.resolution = px + " x " + lines;

                    try {
                        Integer.parseInt(px);
                        Integer.parseInt(lines);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    this.resolution = "";
                }
            } else {
                this.videoCodec = "";
                this.frameRate = "";
                this.resolution = "";
            }

            XmlElement ltcChangeTable = root.findChild(null, "LtcChangeTable");
            ArrayList timecodes = new ArrayList();
            // One LtcTimecode is built for each LtcChange child, in document order.
            Iterator changes = ltcChangeTable.findChildren("LtcChange").iterator();
            while (changes.hasNext()) {
                XmlElement ltcChange = (XmlElement) changes.next();
                String fcStr = ltcChange.getAttributeText(null, "frameCount");
                // A non-numeric frameCount becomes 0 instead of failing the parse.
                int frameCount = 0;
                try {
                    frameCount = Integer.parseInt(fcStr);
                } catch (NumberFormatException ignored) {
                }
                String valueStr = ltcChange.getAttributeText(null, "value");
                String statusStr = ltcChange.getAttributeText(null, "status");
                // note: halfStep value read from ltcChangeTable elem
                String halfStepStr = ltcChangeTable.getAttributeText(null, "halfStep");
                boolean halfStep = Boolean.parseBoolean(halfStepStr);

                LtcTimecode tc = new LtcTimecode(frameCount, valueStr, statusStr, halfStep);
                timecodes.add(tc);
            }

            double frameRateValue = parseFrameRate(this.frameRate);
            // halfStep from ltcChangeTable again
            String halfStepStr = ltcChangeTable.getAttributeText(null, "halfStep");
            boolean halfStep = Boolean.parseBoolean(halfStepStr);

            // Every LtcTimecode and the table itself take the halfStep flag from the single
            // LtcChangeTable element.
            this.ltcTable = new ClipTimeBase(frameRateValue, halfStep, timecodes);

            LOG.debug("readXml status=" + this.status
                    + " title=" + this.title
                    + " creator=" + this.creator
                    + " description=" + this.description
                    + " dateCreated=" + this.creationDate
                    + " dateModified=" + this.lastUpdate
                    + " dur=" + this.duration
                    + " codec=" + this.videoCodec
                    + " frameRate=" + this.frameRate
                    + " resolution=" + this.resolution);

            XmlElement klvTableElem = root.findChild(null, "KlvPacketTable");
            double parsedRate = parseFrameRate(this.frameRate);
            // A rate under 50 frames per second selects the low-rate mode: "59.94i" parses to
            // 29.97 and sets it, while "50p" parses to 50 and does not.
            boolean lowFrameRate = 50.0 > parsedRate;
            this.klvTable = new KlvTable(lowFrameRate);
            if (klvTableElem != null) {
                ArrayList klvPackets = klvTableElem.findChildren("KlvPacket");
                Iterator klvIter = klvPackets.iterator();
                while (klvIter.hasNext()) {
                    XmlElement pkt = (XmlElement) klvIter.next();
                    KlvTable table = this.klvTable;

                    String indexStr = pkt.getAttributeText(null, "frameCount");
                    String keyStr = pkt.getAttributeText(null, "key");
                    String valueStr = pkt.getAttributeText(null, "lengthValue");
                    String nameStr = pkt.getAttributeText(null, "status");

                    KlvTextItem kv = new KlvTextItem();
                    // This frameCount is parsed without a catch, so a non-numeric value ends the
                    // constructor with NumberFormatException.
                    kv.index = Integer.parseInt(indexStr);
                    kv.key = keyStr;
                    kv.value = valueStr;
                    kv.name = nameStr;

                    ArrayList klvList = table.packets;
                    // The stored entry uses the table's normalized frame, not the raw frameCount.
                    int frame = table.normalizeFrame(kv.index, false);

                    String keyVal = kv.key;
                    // kv serves only to read the packet's text; the entry that is stored is the
                    // re-encoded klvObj.
                    String text = kv.getText();

                    KlvTextItem klvObj = new KlvTextItem();
                    // encoded text is limited to 236 bytes
                    int maxLength = 236;
                    // The value is a BER length followed by each encoded byte as two uppercase hex
                    // digits, and text longer than 236 characters is cut to 236. Example: "Hi"
                    // gives the length for 2, then 4869.
                    if (keyVal.equals("060E2B34010101050301020A02000000")) {
                        // ASCII text
                        StringBuilder sb = new StringBuilder();
                        // Null text leaves the encoded value empty.
                        if (text != null) {
                            int length = text.length();
                            if (length <= 236) {
                                maxLength = length;
                            }
                            sb.append(KlvTextItem.encodeBerLength(maxLength));
                            byte[] bytes = text.substring(0, maxLength).getBytes(StandardCharsets.US_ASCII);
                            for (byte b : bytes) {
                                sb.append(String.format("%1$02X", b));
                            }
                        }
                        String encoded = sb.toString();
                        klvObj.index = frame;
                        klvObj.key = keyVal;
                        klvObj.value = encoded;
                        klvObj.name = "spot";
                    } else if (keyVal.equals("060E2B34010101050301020A02010000")) {
                        // UTF-16BE text
                        StringBuilder sb = new StringBuilder();
                        if (text != null) {
                            // Each character counts as two bytes, so the cap is 118 characters.
                            // Example: "Hi" gives the length for 4, then 00480069.
                            int byteLength = text.length() * 2;
                            if (byteLength <= 236) {
                                maxLength = byteLength;
                            }
                            sb.append(KlvTextItem.encodeBerLength(maxLength));
                            byte[] bytes = text.substring(0, maxLength / 2).getBytes(StandardCharsets.UTF_16BE);
                            // The formatter prints a negative byte as its unsigned value, so each
                            // byte still yields exactly two hex digits.
                            for (byte b : bytes) {
                                sb.append(String.format("%1$02X", b));
                            }
                        }
                        String encoded = sb.toString();
                        klvObj.index = frame;
                        klvObj.key = keyVal;
                        klvObj.value = encoded;
                        klvObj.name = "spot";
                    } else {
                        // unknown key: logged and skipped
                        KlvTextItem.LOG.debug("key:" + keyVal);
                        continue;
                    }

                    // replace any packet at the same frame
                    KlvTextItem found = null;
                    int idx2 = klvObj.index;
                    // Finds the last entry at the same frame so that it can be removed, leaving
                    // one packet per frame.
                    for (int i = 0; i < klvList.size(); i++) {
                        KlvTextItem item2 = (KlvTextItem) klvList.get(i);
                        if (item2.index == idx2) {
                            found = item2;
                        }
                    }
                    if (found != null) {
                        klvList.remove(found);
                    }
                    // The list stops growing at 128 entries. Once it is full, a packet for a new
                    // frame is dropped, but one replacing an existing frame still fits because its
                    // old entry was removed first. The list is re-sorted after each insert.
                    if (klvList.size() < 128) {
                        klvList.add(klvObj);
                        Collections.sort(klvList,
                                new SortComparator(17));
                    }
                }
            }

            XmlElement audioFormat = root.findChild(null, "AudioFormat");
            if (audioFormat != null) {
                this.audioRecPorts = new ArrayList();
                ArrayList audioPorts = audioFormat.findChildren("AudioRecPort");
                Iterator portIter = audioPorts.iterator();
                while (portIter.hasNext()) {
                    XmlElement port = (XmlElement) portIter.next();
                    port.getAttributeText(null, "audioCodec");
                    port.getAttributeText(null, "samplingRate");
                    // The port's element is the entry: it holds the codec and sampling rate.
                    this.audioRecPorts.add(port);
                }
            }

            return;
        }

        // On failure, every namespace URI is listed in the error log, separated by spaces, before
        // ErrorHandler.fail is called.
        StringBuffer sb = new StringBuffer();
        {
            // collect allNs list uris
            ArrayList nsList = document.namespaces;
            Iterator it = nsList.iterator();
            while (it.hasNext()) {
                XmlNamespace n = (XmlNamespace) it.next();
                sb.append(n.uri + " ");
            }
        }
        LOG.error("NRT Version is invalid. " + sb.toString());
        ErrorHandler.fail("The data is not NrtMetadata.");
        throw null;
    }

    /**
     * Parses the first run of digits and dots as the rate and halves it if the string contains an
     * 'i' anywhere: "59.94i" gives 29.97, "25p" gives 25, and a string with no digits gives 0.
     */
    public static double parseFrameRate(String fpsStr) {
        double result = 0.0;
        try {
            Pattern p = Pattern.compile("[\\d.]+");
            Matcher m = p.matcher(fpsStr);
            if (m.find()) {
                String numStr = m.group();
                // A run such as "." that is not a number is caught and leaves the result at 0.
                result = Double.parseDouble(numStr);
            }
        } catch (NumberFormatException ignored) {
        }

        // interlaced rates are halved
        Pattern p2 = Pattern.compile("[i]");
        Matcher m2 = p2.matcher(fpsStr);
        boolean interlaced = m2.find();
        if (interlaced) {
            result /= 2.0;
        }
        return result;
    }
}
