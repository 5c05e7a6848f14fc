/*
 * Gson adapter mapping JSON values to Long: read returns null for JSON null and otherwise the
 * value nextLong parses, while write emits null or the number's text as a quoted JSON string.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public final class LongTypeAdapter extends TypeAdapter {
    final com.google.gson.Gson gson;
    public LongTypeAdapter(com.google.gson.Gson gson) {
        super();
        this.gson = gson;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        Long value;
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            value = null;
        }
        else {
            value = Long.valueOf(in.nextLong());
        }
        return value;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        Number number = (Number)value;
        if (number == null) {
            out.nullValue();
        }
        else {
            // 42 is written as "42"; read accepts that form, since nextLong also parses numeric
            // strings.
            String longAsString = number.toString();
            out.value(longAsString);
        }
    }
}
