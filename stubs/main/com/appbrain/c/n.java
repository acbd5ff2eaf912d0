package com.appbrain.c;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: a repeated string field that also
 * takes the raw bytes read from the wire.
 */
public interface n extends List<String> {
    void a(ByteString bytes);
}
