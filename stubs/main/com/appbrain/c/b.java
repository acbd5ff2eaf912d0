package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: a message builder that merges
 * fields read from an input.
 */
public interface b {
    b a(d input, g extensionRegistry);
}
