package unnamed;

import java.util.LinkedHashMap;

/**
 * 
 * Define event listener for result processing.
 *
 */
public interface ResultListener {

    /**
     * 
     * Call back triggered with an error code.
     *
     * @param code the error code
     */
    void onEvent3(PtpResponseCode code);

    /**
     * 
     * Call back triggered when map data updated.
     *
     * @param data the map data
     */
    void onMapUpdated(LinkedHashMap data);

}
