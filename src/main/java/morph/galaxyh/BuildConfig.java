package morph.galaxyh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
