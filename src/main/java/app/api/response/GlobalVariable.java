/*
 * Key and value pair for one global variable. Gson reads and writes it with the field names key
 * and value, and it can also be passed as a Serializable.
 */
package app.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GlobalVariable implements Serializable {

    @Expose
    @SerializedName("key")
    public String key;
    @Expose
    @SerializedName("value")
    public String value;

    @Override
    public int hashCode() {
        // The hash is computed from both key and value, and Objects.hash accepts null fields.
        return Objects.hash(key, value);
    }

    // Lookup helper: equal to any GlobalVariable with the same key, for use with indexOf
    public static class GlobalVariableKey {
        public String key;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof GlobalVariable) {
                GlobalVariable variable = (GlobalVariable) obj;
                // The lookup's own key is the receiver, so it must be non-null; a null key on the
                // stored variable just gives false.
                return key.equals(variable.key);
            }
            return super.equals(obj);
        }
    }
}
