/*
 * Checks that LongTypeAdapter, registered for Long, reads a JSON number exactly and writes a Long
 * as a JSON string that reads back to the same value, and that null passes through both ways.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** LongTypeAdapter reads numbers and nulls and writes longs as strings through Gson. */
public class LongTypeAdapterTest {

    static final class Item {
        Long id;
    }

    /**
     * serializeNulls makes toJson write "id":null instead of leaving the field out, which the null
     * test compares against.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Long.class, new LongTypeAdapter(new Gson()))
            .serializeNulls()
            .create();

    @Test
    public void readsNumbersAndWritesStringsThatReadBack() {
        // 9007199254740993 is 2^53 + 1, which a double cannot hold, so a read through a double
        // would come back as ...992 and fail.
        Item item = gson.fromJson("{\"id\":9007199254740993}", Item.class);
        assertEquals(Long.valueOf(9007199254740993L), item.id);
        String json = gson.toJson(item);
        assertEquals("{\"id\":\"9007199254740993\"}", json);
        assertEquals(item.id, gson.fromJson(json, Item.class).id);
    }

    @Test
    public void nullReadsAndWritesAsNull() {
        Item item = gson.fromJson("{\"id\":null}", Item.class);
        assertNull(item.id);
        assertEquals("{\"id\":null}", gson.toJson(item));
    }
}
