/*
 * Converts Bundles to and from JSON objects. write emits each key as a name and lets the Gson
 * instance in delegate serialize the value by its runtime class. read parses an object into nested
 * name/value pairs with readPairList and readValue, and toBundle turns those into a Bundle.
 * Numbers do not keep their type across a round trip, because read picks Integer, Long or Double
 * from the value alone. read handles only the Bundle case, whatever kind holds.
 */
package com.app.adTranquilityPro.app.db;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ValueTypeAdapter extends TypeAdapter<Object> {
    // 0: Bundle, 1: collection, 2: date, 3: type-checked delegate, 4: enum
    public int kind;
    /**
     * For the Bundle case this is the Gson instance that write casts to, while holder keeps the
     * factory that built the adapter.
     */
    public final Object delegate;
    public final Object holder;


    public ValueTypeAdapter(TypeAdapterFactory adapterFactory,Object delegate,int kind)
    {
        this.kind = kind;
        this.holder = adapterFactory;
        this.delegate = delegate;


    }

    /**
     * Reads one JSON object into a list of (name, value) pairs, keeping their order and any
     * repeated names. Values go through readValue, so nested objects become nested pair lists.
     */
    public static ArrayList readPairList(JsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.peek()) {
                case NAME:
                    arrayList.add(new Pair(reader.nextName(), readValue(reader)));
                    break;
                case END_OBJECT:
                    break;
                default:
                    throw new IOException("expecting object: " + reader.getPath());
            }
        }
        reader.endObject();
        return arrayList;
    }

    /**
     * Reads any single JSON value into plain Java objects: null, Boolean, String, a number, a pair
     * list for an object, or an ArrayList for an array.
     */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                double d0 = reader.nextDouble();
                // A fractional value stays Double: 2.5 gives ceil 3.0 and a difference of -0.5. A
                // whole value such as 3.0 gives a difference of 0 and falls through to the
                // integral types.
                if (d0 - Math.ceil(d0) != 0.0d) {
                    return Double.valueOf(d0);
                }
                long j = (long) d0;
                // Whole numbers that fit in an int become Integer and larger ones become Long: 42
                // gives Integer 42, while 5000000000 gives Long. So a Long 5 written by write
                // comes back as Integer 5.
                return (j < -2147483648L || j > 2147483647L) ? Long.valueOf(j) : Integer.valueOf((int) j);
            case STRING:
                return reader.nextString();
            case BEGIN_OBJECT:
                return readPairList(reader);
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                reader.beginArray();
                while (reader.peek() != JsonToken.END_ARRAY) {
                    arrayList.add(readValue(reader));
                }
                reader.endArray();
                return arrayList;
            default:
                throw new IOException("expecting value: " + reader.getPath());
        }
    }

    @Override
    public final Object read(JsonReader reader) {
        Date date;
        try {
            // Only null and an object are accepted; any other top-level token raises IOException.
            JsonToken token = reader.peek();
            Object bundle = null;
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT) {
                bundle = toBundle(readPairList(reader));
            }
            else {
                throw new IOException("expecting object: " + reader.getPath());
            }

            return bundle;
        } catch (Throwable th) {
            // rethrow throws the caught exception unchanged, including a checked IOException, even
            // though read declares none.
            throw rethrow(th);
        }
    }

    /**
     * Generic sneaky throw: the unchecked cast lets a checked Throwable leave without a throws
     * clause. The RuntimeException return type exists only so callers can write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Bundle bundle = (Bundle) value;
        if (bundle == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Keys are written in the order Bundle.keySet returns them, and each value is fetched
        // untyped.
        for (String str : bundle.keySet()) {
            writer.name(str);
            Object obj = bundle.get(str);
            if (obj == null) {
                writer.nullValue();
            }
            else {
                //using the gson instance type adapter
                ((Gson)delegate).toJson(obj, obj.getClass(), writer);


            }
        }
        writer.endObject();
    }
    /**
     * Nested pair lists are stored as nested Bundles and arrays as serializable ArrayLists. Any
     * other value, null included, throws IOException naming the key.
     */
    public static Bundle toBundle(List<Pair> pairList) throws IOException {
        Bundle bundle = new Bundle();
        // Pairs are put in list order, so a repeated key keeps its last value.
        for (Pair pair : pairList) {
            String str = (String) pair.first;
            Object obj = pair.second;
            if (obj instanceof String) {
                bundle.putString(str, (String) obj);
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof List && (((List) obj).isEmpty() || ((List) obj).get(0) instanceof Pair)) {
                bundle.putParcelable(str, toBundle((List) obj));
            } else if (obj instanceof ArrayList) {
                bundle.putSerializable(str, (ArrayList) obj);
            } else {
                throw new IOException("Unparcelable key, value: " + str + ", " + obj);
            }
        }
        return bundle;
    }
}
