/*
 * Gives one lazily created CloneUtil whose deepCopy clones a serializable object graph by writing
 * it to an in-memory byte stream and reading it back.
 */
package com.selbelia.space.easywork.module.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtil {
    public static final CloneUtil instance = null;

    public static CloneUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this holder class on first access, so the instance is created once,
     * lazily, and class initialization makes that thread-safe.
     */
    public static class InstanceHolder {
        public static final CloneUtil instance = new CloneUtil();

        public static CloneUtil getInstance() {
            return instance;
        }
    }

    private CloneUtil() {

    }

    // Deep copy through Java serialization; returns null if copying fails.
    public <T extends Serializable> T deepCopy(T object) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream outputStream = new ObjectOutputStream(out);
            outputStream.writeObject(object);
            // The copy is read back from the bytes just written. Every object reachable from
            // object must be Serializable, otherwise writeObject throws and the catch returns
            // null. A null input is written and read back as null.
            ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(in);
            return (T) ois.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
