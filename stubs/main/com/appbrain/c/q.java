package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: thrown when a message that is not
 * fully initialized is built.
 */
public class q extends RuntimeException {
    public q() {
        super("Message was missing required fields.");
    }
}
