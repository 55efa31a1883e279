package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV key-value store (its AAR carries only Android native libraries), with
 * the calls the app makes. Every value is kept as the bytes of a Parcel, Parcelables through their
 * class's CREATOR, and the whole store is written to files/mmkv/mmkv.default on each change.
 */
public class MMKV {
  private static File rootDir;
  private static MMKV defaultInstance;

  private final File file;
  private final Map<String, byte[]> values = new HashMap<>();

  private MMKV(File file) {
    this.file = file;
    if (!file.isFile()) {
      return;
    }
    Parcel parcel = Parcel.obtain();
    try {
      byte[] bytes = Files.readAllBytes(file.toPath());
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      for (int i = parcel.readInt(); i > 0; i--) {
        values.put(parcel.readString(), parcel.createByteArray());
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    } finally {
      parcel.recycle();
    }
  }

  public static String initialize(Context context) {
    File dir = new File(context.getFilesDir(), "mmkv");
    synchronized (MMKV.class) {
      if (!dir.equals(rootDir)) {
        rootDir = dir;
        defaultInstance = null;
      }
    }
    return dir.getAbsolutePath();
  }

  public static synchronized MMKV defaultMMKV() {
    if (rootDir == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    if (defaultInstance == null) {
      defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
    }
    return defaultInstance;
  }

  private interface Writer {
    void write(Parcel parcel);
  }

  private interface Reader<T> {
    T read(Parcel parcel);
  }

  private synchronized boolean put(String key, Writer writer) {
    Parcel parcel = Parcel.obtain();
    try {
      writer.write(parcel);
      values.put(key, parcel.marshall());
    } finally {
      parcel.recycle();
    }
    save();
    return true;
  }

  private synchronized <T> T get(String key, T defaultValue, Reader<T> reader) {
    byte[] bytes = values.get(key);
    if (bytes == null) {
      return defaultValue;
    }
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      return reader.read(parcel);
    } finally {
      parcel.recycle();
    }
  }

  private void save() {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInt(values.size());
      for (Map.Entry<String, byte[]> entry : values.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeByteArray(entry.getValue());
      }
      file.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(parcel.marshall());
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    } finally {
      parcel.recycle();
    }
  }

  public boolean encode(String key, boolean value) {
    return put(key, p -> p.writeInt(value ? 1 : 0));
  }

  public boolean encode(String key, int value) {
    return put(key, p -> p.writeInt(value));
  }

  public boolean encode(String key, long value) {
    return put(key, p -> p.writeLong(value));
  }

  public boolean encode(String key, float value) {
    return put(key, p -> p.writeFloat(value));
  }

  public boolean encode(String key, double value) {
    return put(key, p -> p.writeDouble(value));
  }

  public boolean encode(String key, byte[] value) {
    return put(key, p -> p.writeByteArray(value));
  }

  public boolean encode(String key, String value) {
    return put(key, p -> p.writeString(value));
  }

  public boolean encode(String key, Set<String> value) {
    return put(key, p -> p.writeStringArray(value.toArray(new String[0])));
  }

  public boolean encode(String key, Parcelable value) {
    return put(key, p -> value.writeToParcel(p, 0));
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return get(key, defaultValue, p -> p.readInt() == 1);
  }

  public int decodeInt(String key, int defaultValue) {
    return get(key, defaultValue, Parcel::readInt);
  }

  public long decodeLong(String key, long defaultValue) {
    return get(key, defaultValue, Parcel::readLong);
  }

  public float decodeFloat(String key, float defaultValue) {
    return get(key, defaultValue, Parcel::readFloat);
  }

  public double decodeDouble(String key, double defaultValue) {
    return get(key, defaultValue, Parcel::readDouble);
  }

  public byte[] decodeBytes(String key, byte[] defaultValue) {
    return get(key, defaultValue, Parcel::createByteArray);
  }

  public String decodeString(String key, String defaultValue) {
    return get(key, defaultValue, Parcel::readString);
  }

  public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
    return get(key, defaultValue, p -> {
      Set<String> set = new HashSet<>();
      for (String s : p.createStringArray()) {
        set.add(s);
      }
      return set;
    });
  }

  public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
    return decodeParcelable(key, tClass, null);
  }

  @SuppressWarnings("unchecked")
  public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
    return get(key, defaultValue, p -> {
      try {
        Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        return creator.createFromParcel(p);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(tClass + " has no Parcelable.Creator CREATOR", e);
      }
    });
  }

  public synchronized void removeValueForKey(String key) {
    values.remove(key);
    save();
  }

  public synchronized void removeValuesForKeys(String[] keys) {
    for (String key : keys) {
      values.remove(key);
    }
    save();
  }
}
