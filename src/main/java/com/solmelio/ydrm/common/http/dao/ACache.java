/*
 * Stores values as files under one folder, one file per key, with the file named by the key's
 * hashCode. Every type is turned into bytes first and goes through put(key, byte[]). Every read
 * goes through getAsBinary and then decodes, so a missing file or a failed decode gives null.
 * Instances are shared per folder path, and the Parcel helpers turn a Parcelable into bytes and
 * back for storing.
 */
package com.solmelio.ydrm.common.http.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: one file per key in its folder, holding text, bytes, a Serializable or a
 * bitmap. A missing or unreadable entry reads as null.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One instance per absolute folder path, guarded by the synchronized get(File).
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The folder is created up front so that later writes can open files in it.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, byte[] value) {
        // Overwrites any earlier entry of the key; a write error is only printed and the call
        // returns normally.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        put(key, value.getBytes(UTF8));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serialized into memory first, so a failed writeObject returns before the file is touched
        // and the old entry stays.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        put(key, bytes.toByteArray());
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Stored as PNG, which is lossless and ignores the quality value.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        put(key, bytes.toByteArray());
    }

    public byte[] getAsBinary(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the file, and the loop repeats because one read may fill only
            // part of it; it stops at end of stream.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : new String(data, UTF8);
    }

    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Any failure, such as bytes that are not a serialized object or a class that cannot
            // be loaded, gives null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public boolean remove(String key) {
        // False when no file for the key existed or it could not be deleted.
        return file(key).delete();
    }

    /**
     * The bytes of a Parcelable written into a Parcel, for put(key, byte[]).
     */
    public byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // The bytes are taken before recycle returns the Parcel to the pool.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * A Parcel holding the bytes, positioned at their start for a CREATOR to read.
     */
    public Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data; resetting it lets the reader
        // start from the first byte. The caller reads from the returned Parcel and recycles it.
        parcel.setDataPosition(0);
        return parcel;
    }
}
