package com.appbrain.c;

/**
 * Stand-in for the AppBrain SDK's copy of the protobuf runtime: the base of generated message
 * builders. a and b merge from an input; e and f copy the builder; g builds the message.
 */
public abstract class i implements b, p {
    public abstract i e();

    public abstract b f();

    public abstract o g();
}
