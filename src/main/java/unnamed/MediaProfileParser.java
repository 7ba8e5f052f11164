/*
 * Reads a parsed MediaProfile document into ResourceInfo records, one per Material element under
 * Contents, each with its Component, Proxy and RelevantInfo children, then takes mediaKind from
 * Properties/Attached. All work is done in the constructor, which leaves its results in materials
 * and mediaKindHolder. A missing Contents element ends parsing with no materials and an empty
 * mediaKind; a missing Properties element keeps the materials but leaves mediaKind empty.
 * Attribute values are stored as text; only the channel count is parsed as a number.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MediaProfileParser {
    public static final Logger2 LOG = LoggerFactory.getLogger(MediaProfileParser.class.getName());
    /**
     * Cleared and then filled by the constructor, in document order.
     */
    public final ArrayList materials = new ArrayList();
    /**
     * Its value starts as an empty string and is set from the mediaKind attribute only when
     * Properties is present.
     */
    public final ClipIdentity mediaKindHolder;

    public MediaProfileParser(XmlDocument xmlDocument) {
        // A null document is rejected: if ErrorHandler.fail returns normally, throw null raises a
        // NullPointerException.
        if (xmlDocument == null) {
            ErrorHandler.fail("The data is not MediaProfile.");
            throw null;
        }
        XmlElement rootXmlElement = xmlDocument.root;
        this.mediaKindHolder = new ClipIdentity(3);
        this.mediaKindHolder.value = "";
        XmlElement contents = rootXmlElement.findChild(null, "Contents");
        this.materials.clear();
        String[] audioTypes;
        if (contents == null) {
            LOG.warn("Not Contents element.");
            return;
        }
        Iterator proxyIterator;
        Iterator materialIterator = contents.findChildren("Material").iterator();
        while (materialIterator.hasNext()) {
            XmlElement material = (XmlElement) materialIterator.next();
            try {
                // ch gives the channel count and audioType is repeated once per channel, so ch="4"
                // gives four copies of audioType. A missing or non-numeric ch, or a negative
                // count, is logged and gives an empty array; the material is still added.
                int channels = Integer.parseInt(material.getAttributeText(null, "ch"));
                String audioType = material.getAttributeText(null, "audioType");
                audioTypes = new String[channels];
                for (int i = 0; i < channels; i++) {
                    audioTypes[i] = audioType;
                }
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
                audioTypes = new String[0];
            }
            String uri = material.getAttributeText(null, "uri");
            String type = material.getAttributeText(null, "type");
            String videoType = material.getAttributeText(null, "videoType");
            String dur = material.getAttributeText(null, "dur");
            String umid = material.getAttributeText(null, "umid");
            String status = material.getAttributeText(null, "status");
            String fps = material.getAttributeText(null, "fps");
            String chunkingRec = material.getAttributeText(null, "chunkingRec");
            ResourceInfo resourceInfo = new ResourceInfo();
            Logger2 logger = LOG;
            StringBuilder builder = new StringBuilder("Material ").append("uri=").append(uri).append(" ").append("type=").append(type).append(" ").append("videoType=").append(videoType).append(" ").append("dur=").append(dur).append(" ").append("umid=").append(umid).append(" ").append("status=").append(status).append(" ").append("fps=").append(fps).append(" ").append("chunkingRec=").append(chunkingRec);
            logger.info(builder.toString());
            resourceInfo.uri = uri;
            resourceInfo.type = type;
            resourceInfo.videoType = videoType;
            resourceInfo.audioTypes = Arrays.copyOf(audioTypes, audioTypes.length);
            resourceInfo.duration = dur;
            resourceInfo.umid = umid;
            resourceInfo.status = status;
            resourceInfo.fps = fps;
            resourceInfo.chunkingRec = chunkingRec;
            // The fence orders the record's field stores before the later stores that link it into
            // the materials list.
            VarHandle.storeStoreFence();
            // Components, proxies and relevant info each go into a new list in document order; a
            // material with none of a kind gets an empty list, not null.
            ArrayList components = new ArrayList();
            Iterator componentIterator = material.findChildren("Component").iterator();
            while (componentIterator.hasNext()) {
                XmlElement component = (XmlElement) componentIterator.next();
                String componentType = component.getAttributeText(null, "type");
                String componentVideoType = component.getAttributeText(null, "videoType");
                String componentUri = component.getAttributeText(null, "uri");
                String componentUmid = component.getAttributeText(null, "umid");
                TokenData tokenData = new TokenData();
                tokenData.type = componentType;
                tokenData.videoType = componentVideoType;
                tokenData.uri = componentUri;
                tokenData.umid = componentUmid;
                VarHandle.storeStoreFence();
                components.add(tokenData);
            }
            resourceInfo.components = components;
            ArrayList proxies = new ArrayList();
            proxyIterator = material.findChildren("Proxy").iterator();
            while (proxyIterator.hasNext()) {
                String[] proxyAudioTypes;
                XmlElement proxy = (XmlElement) proxyIterator.next();
                try {
                    // Proxies use the same per-channel expansion of audioType and the same
                    // fallback to an empty array on a bad ch; unlike materials, they carry no
                    // chunkingRec.
                    int proxyChannels = Integer.parseInt(proxy.getAttributeText(null, "ch"));
                    String proxyAudioType = proxy.getAttributeText(null, "audioType");
                    proxyAudioTypes = new String[proxyChannels];
                    for (int j = 0; j < proxyChannels; j++) {
                        proxyAudioTypes[j] = proxyAudioType;
                    }
                } catch (Exception ex) {
                    String message = ex.getMessage();
                    proxyAudioTypes = new String[0];
                    LOG.error(message, ex);
                }
                String proxyType = proxy.getAttributeText(null, "type");
                String proxyVideoType = proxy.getAttributeText(null, "videoType");
                String proxyUri = proxy.getAttributeText(null, "uri");
                String proxyDur = proxy.getAttributeText(null, "dur");
                String proxyUmid = proxy.getAttributeText(null, "umid");
                String proxyStatus = proxy.getAttributeText(null, "status");
                String proxyFps = proxy.getAttributeText(null, "fps");
                ProxyInfo proxyInfo = new ProxyInfo();
                proxyInfo.type = proxyType;
                proxyInfo.videoType = proxyVideoType;
                proxyInfo.uri = proxyUri;
                proxyInfo.audioTypes = Arrays.copyOf(proxyAudioTypes, proxyAudioTypes.length);
                proxyInfo.duration = proxyDur;
                proxyInfo.umid = proxyUmid;
                proxyInfo.status = proxyStatus;
                proxyInfo.fps = proxyFps;
                VarHandle.storeStoreFence();
                proxies.add(proxyInfo);
            }
            resourceInfo.proxies = proxies;
            ArrayList relevantInfo = new ArrayList();
            Iterator infoIterator = material.findChildren("RelevantInfo").iterator();
            while (infoIterator.hasNext()) {
                XmlElement info = (XmlElement) infoIterator.next();
                String infoType = info.getAttributeText(null, "type");
                String infoUri = info.getAttributeText(null, "uri");
                // Each RelevantInfo element becomes a pair with its type attribute as the key and
                // its uri as the value.
                KeyValuePair keyValuePair = new KeyValuePair();
                keyValuePair.key = infoType;
                keyValuePair.value = infoUri;
                VarHandle.storeStoreFence();
                relevantInfo.add(keyValuePair);
            }
            resourceInfo.relevantInfo = relevantInfo;
            // A record is added only after all three child lists are attached to it.
            this.materials.add(resourceInfo);
        }
        XmlElement properties = rootXmlElement.findChild(null, "Properties");
        if (properties == null) {
            LOG.warn("Not Properties element.");
            return;
        }
        // Without an Attached child, mediaId and mediaKind stay empty strings; mediaId is only
        // logged, while mediaKind is stored.
        XmlElement attached = properties.findChild(null, "Attached");
        String mediaId = "";
        String mediaKind = "";
        if (attached != null) {
            mediaId = attached.getAttributeText(null, "mediaId");
            mediaKind = attached.getAttributeText(null, "mediaKind");
        }
        LOG.info("mediaId = " + mediaId + " mediaKind = " + mediaKind);
        this.mediaKindHolder.value = mediaKind;
    }
}
