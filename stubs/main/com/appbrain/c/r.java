package com.appbrain.c;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: a read-only view of a string list,
 * handed to built messages.
 */
public class r extends AbstractList<String> implements n, RandomAccess {
    private final n list;

    public r(n list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void a(ByteString bytes) {
        throw new UnsupportedOperationException();
    }
}
