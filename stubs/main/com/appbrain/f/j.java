package com.appbrain.f;

/**
 * Stand-in for an AppBrain SDK message that t and y carry. Nothing here reads its fields, so it
 * keeps none; k, its builder, skips them when it parses.
 */
public final class j {
    private static final j DEFAULT = new j();

    j() {
    }

    public static j a() {
        return DEFAULT;
    }

    public static k az() {
        return new k();
    }

    public static k a(j prototype) {
        return az().a(prototype);
    }
}
