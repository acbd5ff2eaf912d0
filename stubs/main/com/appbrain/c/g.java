package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: the extension registry. The
 * messages here have no extensions, so it holds none.
 */
public final class g {
}
