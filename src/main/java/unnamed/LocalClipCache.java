/*
 * Keeps a map of local clip metadata keyed by mediaId and stores it as JSON under the
 * LOCAL_CLIP_LIST_DATA preference. The static initializer loads the stored JSON once, when the
 * class is initialized, and rebuilds clipMap in stored order. addClip puts an entry and then calls
 * save, which rewrites the whole clipList array and stores the full jsonData string. Because
 * jsonData keeps the loaded object and save replaces only its clipList key, any other keys in the
 * stored object are written back unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalClipCache extends JsonHelper
{
    public static final LocalClipCache INSTANCE;
    /**
     * Holds the whole stored object; each save replaces only its clipList entry.
     */
    public static JSONObject jsonData;
    /**
     * Insertion order decides the order of the saved array; putting an existing mediaId replaces
     * its value but keeps its first position.
     */
    public static LinkedHashMap clipMap;

    public final void save()
    {
        AppLogger.of(this).log("saveJsonData");
        JSONArray jsonArray = new JSONArray();
        LinkedHashMap hashMap = clipMap;
        String json;
        // An empty map still writes an empty clipList array, so the stored value is always
        // overwritten.
        if(hashMap.isEmpty())
        {
            AppLogger.of(this).log("Empty");
            JsonHelper.putObject(jsonData, "clipList", jsonArray);
            json = jsonData.toString();
            json.getClass();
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
                // mediaId is taken from the map key, which for entries added through addClip is
                // the metadata's own mediaId.
                JsonHelper.putObject(jsonobject, "mediaId", key);
                JsonHelper.putArrayObject(jsonArray, jsonobject);
            }
            JsonHelper.putObject(jsonData, "clipList", jsonArray);
            json = jsonData.toString();
            json.getClass();
        }
        // The full serialized object is rewritten on every save, whatever the number of entries.
        PreferenceStore.put(PreferenceKey.LOCAL_CLIP_LIST_DATA, json);
    }

    static 
    {
        INSTANCE = new LocalClipCache();
        jsonData = new JSONObject();
        clipMap = new LinkedHashMap();
        AppLogger.of(INSTANCE).log("setJsonData");
        // With no stored value, clipMap and jsonData stay empty and the first save starts a new
        // object.
        String stored = (String)PreferenceStore.cache.get(PreferenceKey.LOCAL_CLIP_LIST_DATA, null);
        if(stored != null)
        {
            JSONObject jsonobject = createJSONObject(stored, new JSONObject());
            jsonobject.getClass();
            jsonData = jsonobject;
            LinkedHashMap map = new LinkedHashMap();
            JSONArray jsonarray = JsonHelper.getJSONArray(jsonData, "clipList");
            int count = jsonarray.length();
            for(int j = 0; j < count; j++)
            {
                JSONObject clipJson = JsonHelper.getJSONObject(jsonarray, j);
                String clipUri = JsonHelper.getString(clipJson, "clipUri");
                String dateCreated = JsonHelper.getString(clipJson, "dateCreated");
                String duration = JsonHelper.getString(clipJson, "duration");
                String frameRate = JsonHelper.getString(clipJson, "frameRate");
                double fps = JsonHelper.getDouble(clipJson, "fps");
                String videoCodec = JsonHelper.getString(clipJson, "videoCodec");
                String umid = JsonHelper.getString(clipJson, "umid");
                String status = JsonHelper.getString(clipJson, "status");
                String mediaId = JsonHelper.getString(clipJson, "mediaId");
                // A null from any of the string getters throws NullPointerException here, which
                // aborts the static initializer; fps is a primitive and is not checked.
                LocalClipMetadata localclipmetadata = new LocalClipMetadata(Objects.requireNonNull(clipUri), Objects.requireNonNull(dateCreated), Objects.requireNonNull(duration), Objects.requireNonNull(frameRate), fps, Objects.requireNonNull(videoCodec), Objects.requireNonNull(umid), Objects.requireNonNull(status), Objects.requireNonNull(mediaId), "", "");
                // If the stored list repeats a mediaId, the later entry's value wins but keeps the
                // earlier position.
                map.put(mediaId, localclipmetadata);
            }

            // clipMap is replaced only after every element has been parsed.
            clipMap = map;
            if(map.isEmpty())
                AppLogger.of(INSTANCE).log("localClipMetaMap is Empty!!");
        } else
        {
            AppLogger.of(INSTANCE).log("LOCAL_CLIP_LIST_DATA null");
        }
        for(Map.Entry entry : (Set<Map.Entry>)clipMap.entrySet())
        {
            String mediaId = (String)entry.getKey();
            LocalClipMetadata metadata = (LocalClipMetadata)entry.getValue();
            AppLogger.of(INSTANCE).log((new StringBuilder("init local clip ClipUri = ")).append(mediaId).append(" DateCreated = ").append(metadata.dateCreated).append(" Duration = ").append(metadata.duration).append(" FrameRate = ").append(metadata.frameRate).append(" VideoCodec = ").append(metadata.videoCodec).append(" Umid = ").append(metadata.umid).append(" Status = ").append(metadata.status).append(" MediaId = ").append(metadata.mediaId).toString());
        }

    }

    public LocalClipCache()
    {
    }

    public static void addClip(LocalClipMetadata localclipmetadata)
    {
        AppLogger.of(LocalClipCache.INSTANCE).log((new StringBuilder("add local clip map ClipUri = ")).append(localclipmetadata.clipUri).append(", DateCreated = ").append(localclipmetadata.dateCreated).append(", Duration = ").append(localclipmetadata.duration).append(", FrameRate = ").append(localclipmetadata.frameRate).append(", VideoCodec = ").append(localclipmetadata.videoCodec).append(", Umid = ").append(localclipmetadata.umid).append(", Status = ").append(localclipmetadata.status).append(", MediaId = ").append(localclipmetadata.mediaId).toString());
        // The mediaId field is the key, so re-adding a clip replaces its earlier metadata.
        clipMap.put(localclipmetadata.mediaId, localclipmetadata);
        // Every add writes immediately through save, so a run of adds rewrites the preference once
        // per clip.
        INSTANCE.save();
    }
}
