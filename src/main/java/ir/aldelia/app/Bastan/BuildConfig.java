package ir.aldelia.app.Bastan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
