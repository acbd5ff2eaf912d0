package com.appbrain.f;

/**
 * Stand-in for an AppBrain SDK message that y lists. Nothing here reads its fields, so it keeps
 * none; e, its builder, skips them when it parses.
 */
public final class d {
    d() {
    }

    public static e g() {
        return new e();
    }
}
