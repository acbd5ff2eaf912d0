package com.appbrain.f;

/**
 * Stand-in for the builder of the AppBrain SDK message j: j keeps no fields, so merging adds
 * nothing and parsing skips every field.
 */
public final class k implements com.appbrain.c.b {
    k() {
    }

    public k a(j other) {
        return this;
    }

    public j a() {
        return new j();
    }

    public j b() {
        return new j();
    }

    @Override
    public k a(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        for (int tag = input.a(); tag != 0 && input.b(tag); tag = input.a()) {
        }
        return this;
    }
}
