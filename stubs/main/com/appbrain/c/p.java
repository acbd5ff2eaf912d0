package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: the message builder as the
 * message's own interface sees it; it merges fields read from an input.
 */
public interface p {
    p b(d input, g extensionRegistry);
}
