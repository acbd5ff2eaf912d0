package com.appbrain.f;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AppBrain SDK message y that z builds: a j, two booleans d and f, and a list of
 * d messages. Bits 1, 2 and 4 of b say j, d and f are set. No field is required.
 */
public final class y implements com.appbrain.c.o {
    private static final y DEFAULT = new y('\0');

    int b;
    j c = j.a();
    boolean d;
    List e_2 = Collections.emptyList();
    boolean f;

    y(char unused) {
    }

    public static y a() {
        return DEFAULT;
    }

    public boolean b() {
        return (b & 0x00000001) == 0x00000001;
    }

    public j c() {
        return c;
    }

    public boolean d() {
        return (b & 0x00000002) == 0x00000002;
    }

    public boolean e() {
        return d;
    }

    public boolean f() {
        return (b & 0x00000004) == 0x00000004;
    }

    public boolean g() {
        return f;
    }

    public boolean h() {
        return true;
    }
}
