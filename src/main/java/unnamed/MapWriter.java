/*
 * Callback contract for writing an object's data into a given map.
 */
package unnamed;

import java.util.Map;

public interface MapWriter {
    void fillMap(Object object, Map map);
}
