package com.appbrain.f;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the AppBrain SDK message t that u builds: a j, two string lists and a string e.
 * Bit 1 of b says j is set, bit 2 that e is. No field is required.
 */
public final class t implements com.appbrain.c.o {
    private static final t DEFAULT = new t('\0');

    int b;
    j c_3 = j.a();
    com.appbrain.c.n d = com.appbrain.c.m.a;
    com.appbrain.c.n e_2 = com.appbrain.c.m.a;
    // A String, or the ByteString read from the wire.
    Object f = "";

    t(char unused) {
    }

    public static t a() {
        return DEFAULT;
    }

    public boolean b() {
        return (b & 0x00000001) == 0x00000001;
    }

    public j c() {
        return c_3;
    }

    public boolean d() {
        return (b & 0x00000002) == 0x00000002;
    }

    public String e() {
        return f instanceof String ? (String) f : ((ByteString) f).toStringUtf8();
    }

    public boolean f() {
        return true;
    }
}
