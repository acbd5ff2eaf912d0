package com.appbrain.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: the wire input. It hands the
 * reading on to protobuf-javalite's CodedInputStream; a malformed input throws
 * UncheckedIOException.
 */
public final class d {
    private final CodedInputStream in;

    public d(byte[] bytes) {
        in = CodedInputStream.newInstance(bytes);
    }

    /** Reads a tag; 0 at the end of the input or of the message being read. */
    public int a() {
        try {
            return in.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Skips the field of this tag; false when the tag ends a group. */
    public boolean b(int tag) {
        try {
            return in.skipField(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean d() {
        try {
            return in.readBool();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ByteString f() {
        try {
            return in.readBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a nested message, within its length, into the builder. */
    public void a(b builder, g extensionRegistry) {
        try {
            int oldLimit = in.pushLimit(in.readRawVarint32());
            builder.a(this, extensionRegistry);
            in.checkLastTagWas(0);
            in.popLimit(oldLimit);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
