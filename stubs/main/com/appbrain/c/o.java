package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: a built message.
 */
public interface o {
}
