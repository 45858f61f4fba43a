package unnamed;

import org.json.JSONObject;

/**
 * This interface creates an object from a JSON object.
 */
public interface JsonParser {

  Object parse(JSONObject object);
}
