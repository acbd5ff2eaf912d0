package com.appbrain.f;

/**
 * Stand-in for the builder of the AppBrain SDK message d: d keeps no fields, so parsing skips
 * every field.
 */
public final class e implements com.appbrain.c.b {
    e() {
    }

    public d a() {
        return new d();
    }

    public d b() {
        return new d();
    }

    @Override
    public e a(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        for (int tag = input.a(); tag != 0 && input.b(tag); tag = input.a()) {
        }
        return this;
    }
}
