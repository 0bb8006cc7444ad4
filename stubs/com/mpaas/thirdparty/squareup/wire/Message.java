// Plain stand-in for the mPaaS framework's bundled Wire class Message (the framework is not served
// by any registry), written from how this app's Wire message classes use it.
package com.mpaas.thirdparty.squareup.wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Message {

    /** Field kinds named in ProtoField; MESSAGE is the default for fields holding other messages. */
    public enum Datatype {
        STRING,
        BOOL,
        MESSAGE
    }

    /** Field labels named in ProtoField; OPTIONAL is the default. */
    public enum Label {
        OPTIONAL,
        REPEATED
    }

    /** Cached hash code of a subclass, 0 while not yet computed. */
    protected transient int hashCode = 0;

    protected Message() {
    }

    /** Subclasses copy their own fields; there is nothing to copy at this level. */
    protected Message(Message message) {
    }

    /** Sets the field with the given tag and returns this message. */
    public abstract Message fillTagValue(int tag, Object value);

    /** Null-safe equality of two field values. */
    protected boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** A mutable copy of the list, or null for null. */
    protected static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<T>(source);
    }

    /** An unmodifiable copy of the list, or null for null. */
    protected static <T> List<T> immutableCopyOf(List<T> source) {
        return source == null ? null : Collections.unmodifiableList(new ArrayList<T>(source));
    }
}
