package com.app.adTranquilityPro.app.db;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import com.google.firebase.crashlytics.internal.model.f0;
import com.google.gson.i0;
import com.google.gson.internal.bind.e1;
import com.google.gson.internal.bind.u0;
import com.google.gson.internal.bind.x;
import com.google.gson.internal.o;
import com.google.gson.j0;
import com.google.gson.n;
import com.google.gson.stream.c;
import com.google.gson.y;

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

/**
 * One adapter for five value kinds, selected by kind. The meaning of delegate and holder changes
 * with kind, so each branch casts them to what its constructor stored.
 */
public final class ValueTypeAdapter extends i0 {
    // 0: Bundle, 1: collection, 2: date, 3: type-checked delegate, 4: enum
    public int kind;
    public final Object delegate;
    public final Object holder;


    /**
     * This constructor serves the Bundle kind. delegate must be the n instance, because writing a
     * Bundle casts delegate to n for every value.
     */
    public ValueTypeAdapter(j0 adapterFactory,Object delegate,int kind)
    {
        this.kind = kind;
        this.holder = adapterFactory;
        this.delegate = delegate;


    }

    /**
     * Forwards to the date constructor, passing the two ints as date and time styles. The last
     * argument is not read.
     */
    public ValueTypeAdapter(com.google.gson.internal.bind.g adapter, int objectTypeAdapter, int stepping, int ignored) {
        this(adapter, objectTypeAdapter, stepping);
        kind = 2;
    }


    /**
     * Collection kind: delegate wraps the element adapter, and holder supplies a new Collection
     * for each array that is read.
     */
    public ValueTypeAdapter(n context, Type type, i0 delegate, o constructor) {
        kind = 1;
        this.delegate = new x(context, delegate, type);
        this.holder = constructor;
    }
    public ValueTypeAdapter(com.google.gson.internal.bind.g objectTypeAdapter, int stepping, int maxStepping) {
        kind = 2;
        // Reading tries the formats in list order. Writing uses only the first one, the US-locale
        // format, so output does not depend on the device locale.
        holder = new ArrayList<>();

        this.delegate = objectTypeAdapter;
        Locale locale = Locale.US;
        ((ArrayList) holder).add(DateFormat.getDateTimeInstance(stepping, maxStepping, locale));
        if (!Locale.getDefault().equals(locale)) {
            ((ArrayList) holder).add(DateFormat.getDateTimeInstance(stepping, maxStepping));
        }
        if (com.google.gson.internal.h.a >= 9) {
            ((ArrayList) holder).add(f0.C(stepping, maxStepping));
        }
    }


    public ValueTypeAdapter(Class cls) {
        kind = 4;
        // delegate maps every accepted name, including alternates, to its constant. holder maps
        // each constant to the one name that is written. If two constants share a name, the later
        // field wins.
        this.delegate = new HashMap();
        this.holder = new HashMap();
        try {
            for (Field field : (Field[]) AccessController.doPrivileged(new e1(cls))) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                com.google.gson.annotations.b annotation = (com.google.gson.annotations.b) field.getAnnotation(com.google.gson.annotations.b.class);
                if (annotation != null) {
                    name = annotation.value();
                    for (String alternate : annotation.alternate()) {
                        ((Map)delegate).put(alternate, constant);
                    }
                }
                ((Map)delegate).put(name, constant);
                ((Map)holder).put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a JSON object into (name, value) pairs in document order. Duplicate names are kept
     * here and only collapse in toBundle, where the last one wins.
     */
    public static ArrayList readPairList(com.google.gson.stream.b reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.b();
        while (reader.m0() != c.END_OBJECT) {
            switch (reader.m0()) {
                case NAME:
                    arrayList.add(new Pair(reader.g0(), readValue(reader)));
                    break;
                case END_OBJECT:
                    break;
                default:
                    throw new IOException("expecting object: " + reader.n());
            }
        }
        reader.j();
        return arrayList;
    }

    /**
     * Turns any JSON value into plain objects: null, Boolean, String, Integer, Long or Double, a
     * pair list for an object, and an ArrayList for an array.
     */
    public static Object readValue(com.google.gson.stream.b reader) throws IOException {
        switch (reader.m0()) {
            case NULL:
                reader.i0();
                return null;
            case BOOLEAN:
                return reader.W();
            case NUMBER:
                double d0 = reader.d0();
                // Only a value with a fractional part stays a Double. For example, 2.5 stays a
                // Double, 7.0 becomes Integer 7, and 3000000000 becomes a Long.
                if (d0 - Math.ceil(d0) != 0.0d) {
                    return Double.valueOf(d0);
                }
                long j = (long) d0;
                return (j < -2147483648L || j > 2147483647L) ? Long.valueOf(j) : Integer.valueOf((int) j);
            case STRING:
                return reader.k0();
            case BEGIN_OBJECT:
                return readPairList(reader);
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                reader.a();
                while (reader.m0() != c.END_ARRAY) {
                    arrayList.add(readValue(reader));
                }
                reader.i();
                return arrayList;
            default:
                throw new IOException("expecting value: " + reader.n());
        }
    }

    @Override // com.google.gson.i0
    public final Object b(com.google.gson.stream.b reader) {
        Date date;
        try {
            int i = kind;
            if (i != 0) {
                Object obj=null;
                switch (i)
                {
                    case 1:
                        // A JSON null yields a null collection, not an empty one.
                        if (reader.m0() == c.NULL) {
                            reader.i0();
                        } else {
                            Collection collection = (Collection) ((o)holder).k();
                            reader.a();
                            while (reader.q()) {
                                collection.add(((i0)delegate).b(reader));
                            }
                            reader.i();
                            obj = collection;
                        }
                        return obj;
                    case 2:
                        if (reader.m0() == c.NULL) {
                            reader.i0();
                        } else {
                            String text = reader.k0();
                            // The lock on the list serializes use of the DateFormat objects, which
                            // are not thread-safe, and the writer takes the same lock.
                            synchronized (((List) holder)) {
                                for (DateFormat dateFormat : (List<DateFormat>) holder) {
                                    try {
                                        date = dateFormat.parse(text);
                                    } catch (ParseException ignored) {
                                        continue;
                                    }
                                    return ((com.google.gson.internal.bind.g) delegate).a(date);
                                }

                            }
                            try {
                                // The fallback parser runs only after every listed format fails.
                                // If it also fails, y is thrown with the text and the reader path.
                                date = com.google.gson.internal.bind.util.a.b(text, new ParsePosition(0));
                            } catch (ParseException e) {
                                StringBuilder message = android.support.v4.media.session.a.v("Failed parsing '", text, "' as Date; at path ");
                                message.append(reader.p());
                                throw new y(message.toString(), e);
                            }
                            return ((com.google.gson.internal.bind.g) delegate).a(date);
                        }
                        break;
                    case 3:
                        // A null result passes unchecked; any other result must be an instance of
                        // delegate's class.
                        Object result = ((u0)holder).c.b(reader);
                        if (result != null) {
                            Class cls = (Class)delegate;
                            if (!cls.isInstance(result)) {
                                throw new y("Expected a " + cls.getName() + " but was " + result.getClass().getName() + "; at path " + reader.p());
                            }
                        }
                        return result;
                    default:
                        if (reader.m0() == c.NULL) {
                            reader.i0();
                        } else {
                            // An unknown enum name maps to null rather than failing.
                            obj = ((Map)delegate).get(reader.k0());
                        }

                        break;
                }
                return obj;
            }

            c token = reader.m0();
            Object bundle = null;
            if (token == c.NULL) {
                reader.i0();
                return null;
            }
            if (token == c.BEGIN_OBJECT) {
                bundle = toBundle(readPairList(reader));
            }
            else {
                throw new IOException("expecting object: " + reader.n());
            }

            return bundle;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to a type parameter lets checked exceptions such as IOException leave b,
     * which declares none, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // com.google.gson.i0
    public final void c(com.google.gson.stream.d writer, Object value) {
        if(kind!=0)
        {
            switch (kind)
            {
                case 1:
                    Collection collection = (Collection) value;
                    if (collection == null) {
                        writer.o();
                    } else {
                        writer.b();
                        Iterator it = collection.iterator();
                        while (it.hasNext()) {
                            ((i0)delegate).c(writer, it.next());
                        }
                        writer.i();
                    }
                    return;
                case 2:
                        Date date = (Date) value;
                        if (date == null) {
                            writer.o();
                        } else {
                            // Writing always uses the first, US-locale format, even if reading
                            // accepted another one.
                            DateFormat dateFormat = (DateFormat)((List)holder).get(0);
                            String formatted;
                            synchronized (((List)holder)) {
                                formatted = dateFormat.format(date);
                            }
                            writer.d0(formatted);
                        }
                        return;
                case 3:
                    ((u0)holder).c.c(writer, value);
                    return;
                default:
                    Enum constant = (Enum) value;

                    // A null constant, or one missing from holder, is written as null.
                    writer.d0(constant == null ? null : (String) ((Map)holder).get(constant));
                    return;
            }
        }

        Bundle bundle = (Bundle) value;
        if (bundle == null) {
            writer.o();
            return;
        }
        writer.c();
        // Each value is written by its runtime class through delegate, and null values become JSON
        // null.
        for (String str : bundle.keySet()) {
            writer.l(str);
            Object obj = bundle.get(str);
            if (obj == null) {
                writer.o();
            }
            else {
                //using the gson instance type adapter
                ((n)delegate).k(obj, obj.getClass(), writer);


            }
        }
        writer.j();
    }
    /**
     * Nested Lists are treated as pair lists and stored as nested Bundles. Any other value, null
     * included, throws IOException naming the key.
     */
    public static Bundle toBundle(List<Pair> pairList) throws IOException {
        Bundle bundle = new Bundle();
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
            } else if (obj instanceof List) {
                bundle.putParcelable(str, toBundle((List) obj));
            } else {
                throw new IOException("Unparcelable key, value: " + str + ", " + obj);
            }
        }
        return bundle;
    }

    @Override
    public final  String toString() {
        switch (kind)
        {
            case 2:

                DateFormat dateFormat = (DateFormat)((List)holder).get(0);
                return dateFormat instanceof SimpleDateFormat ? "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")" : "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
        }

        return super.toString();
    }
}
