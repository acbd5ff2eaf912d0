package com.appbrain.c;

import com.google.protobuf.ByteString;

import java.util.ArrayList;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: the writable string list, and a,
 * the shared empty list that builders start from and copy before they write.
 */
public class m extends ArrayList<String> implements n {
    public static final n a = new r(new m());

    public m() {
    }

    public m(n from) {
        super(from);
    }

    @Override
    public void a(ByteString bytes) {
        add(bytes.toStringUtf8());
    }
}
