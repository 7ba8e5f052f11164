package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide clip cache keyed by mediaId and persisted as JSON under LOCAL_CLIP_LIST_DATA.
 */
public final class LocalClipCache extends JsonHelper
{
    public static final LocalClipCache INSTANCE;
    public static JSONObject jsonData;
    public static LinkedHashMap clipMap;

    /**
     * Rewrites the whole stored list from clipMap in insertion order. Only "clipList" is replaced;
     * any other keys loaded into jsonData are written back unchanged.
     */
    public final void save()
    {
        AppLogger.of(this).log("saveJsonData");
        JSONArray jsonArray = new JSONArray();
        LinkedHashMap hashMap = clipMap;
        String s;
        // An empty map still writes an empty "clipList", so previously stored clips are cleared.
        if(hashMap.isEmpty())
        {
            AppLogger.of(this).log("Empty");
            JsonHelper.putObject(jsonData, "clipList", jsonArray);
            s = jsonData.toString();
            s.getClass();
        } else
        {
            for(Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet())
            {
                String key = (String)entry.getKey();
                LocalClipMetadata localclipmetadata = (LocalClipMetadata)entry.getValue();
                JSONObject jsonobject = new JSONObject();
                JsonHelper.putObject(jsonobject, "clipUri", localclipmetadata.clipUri);
                JsonHelper.putObject(jsonobject, "dateCreated", localclipmetadata.dateCreated);
                JsonHelper.putObject(jsonobject, "duration", localclipmetadata.duration);
                JsonHelper.putObject(jsonobject, "frameRate", localclipmetadata.frameRate);
                JsonHelper.putDouble(jsonobject, "fps", localclipmetadata.fps);
                JsonHelper.putObject(jsonobject, "videoCodec", localclipmetadata.videoCodec);
                JsonHelper.putObject(jsonobject, "umid", localclipmetadata.umid);
                JsonHelper.putObject(jsonobject, "status", localclipmetadata.status);
                // mediaId is taken from the map key, not from the metadata object.
                JsonHelper.putObject(jsonobject, "mediaId", key);
                JsonHelper.putArrayObject(jsonArray, jsonobject);
            }
            JsonHelper.putObject(jsonData, "clipList", jsonArray);
            s = jsonData.toString();
            s.getClass();
        }
        PreferenceStore.put(PreferenceKey.LOCAL_CLIP_LIST_DATA, s);
    }

    static 
    {
        // INSTANCE must exist before the logging calls below, which are tagged by it.
        INSTANCE = new LocalClipCache();
        jsonData = new JSONObject();
        clipMap = new LinkedHashMap();
        AppLogger.of(INSTANCE).log("setJsonData");
        PreferenceKey preferencekey = PreferenceKey.LOCAL_CLIP_LIST_DATA;
        String s = (String)PreferenceStore.cache.get(preferencekey, null);
        // With nothing stored, clipMap stays empty and jsonData stays an empty object.
        if(s != null)
        {
            JSONObject jsonobject = createJSONObject(s, new JSONObject());
            jsonobject.getClass();
            jsonData = jsonobject;
            LinkedHashMap hashmap = new LinkedHashMap();
            JSONArray jsonarray = JsonHelper.getJSONArray(jsonData, "clipList");
            int l = jsonarray.length();
            for(int j = 0; j < l; j++)
            {
                JSONObject jsonobject1 = JsonHelper.getJSONObject(jsonarray, j);
                String s1 = JsonHelper.getString(jsonobject1, "clipUri");
                String s2 = JsonHelper.getString(jsonobject1, "dateCreated");
                String s3 = JsonHelper.getString(jsonobject1, "duration");
                String s4 = JsonHelper.getString(jsonobject1, "frameRate");
                double d = JsonHelper.getDouble(jsonobject1, "fps");
                String s5 = JsonHelper.getString(jsonobject1, "videoCodec");
                String s6 = JsonHelper.getString(jsonobject1, "umid");
                String s7 = JsonHelper.getString(jsonobject1, "status");
                String s8 = JsonHelper.getString(jsonobject1, "mediaId");
                // If any string field comes back null, requireNonNull throws and class
                // initialization fails.
                LocalClipMetadata localclipmetadata = new LocalClipMetadata(Objects.requireNonNull(s1), Objects.requireNonNull(s2), Objects.requireNonNull(s3), Objects.requireNonNull(s4), d, Objects.requireNonNull(s5), Objects.requireNonNull(s6), Objects.requireNonNull(s7), Objects.requireNonNull(s8), "", "");
                // A repeated mediaId replaces the earlier entry but keeps that entry's original
                // position.
                hashmap.put(s8, localclipmetadata);
            }

            clipMap = hashmap;
            if(hashmap.isEmpty())
                AppLogger.of(INSTANCE).log("localClipMetaMap is Empty!!");
        } else
        {
            AppLogger.of(INSTANCE).log("LOCAL_CLIP_LIST_DATA null");
        }
        for(Map.Entry entry : (Set<Map.Entry>)clipMap.entrySet())
        {
            String s9 = (String)entry.getKey();
            LocalClipMetadata localclipmetadata1 = (LocalClipMetadata)entry.getValue();
            AppLogger.of(INSTANCE).log((new StringBuilder("init local clip ClipUri = ")).append(s9).append(" DateCreated = ").append(localclipmetadata1.dateCreated).append(" Duration = ").append(localclipmetadata1.duration).append(" FrameRate = ").append(localclipmetadata1.frameRate).append(" VideoCodec = ").append(localclipmetadata1.videoCodec).append(" Umid = ").append(localclipmetadata1.umid).append(" Status = ").append(localclipmetadata1.status).append(" MediaId = ").append(localclipmetadata1.mediaId).toString());
        }

    }

    public LocalClipCache()
    {
    }

    public static void addClip(LocalClipMetadata localclipmetadata)
    {
        AppLogger.of(LocalClipCache.INSTANCE).log((new StringBuilder("add local clip map ClipUri = ")).append(localclipmetadata.clipUri).append(", DateCreated = ").append(localclipmetadata.dateCreated).append(", Duration = ").append(localclipmetadata.duration).append(", FrameRate = ").append(localclipmetadata.frameRate).append(", VideoCodec = ").append(localclipmetadata.videoCodec).append(", Umid = ").append(localclipmetadata.umid).append(", Status = ").append(localclipmetadata.status).append(", MediaId = ").append(localclipmetadata.mediaId).toString());
        // An existing mediaId is overwritten in place. Every add persists the full map at once.
        clipMap.put(localclipmetadata.mediaId, localclipmetadata);
        LocalClipCache localClipCache = INSTANCE;
        localClipCache.save();
    }
}
