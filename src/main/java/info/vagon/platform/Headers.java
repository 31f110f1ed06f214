package info.vagon.platform;

import android.util.Pair;

/**
 * A header or parameter: name first, value second.
 */
public final class Headers extends Pair {

    /**
     * Private, so every instance comes through header(name, value), which keeps the name first.
     */
    private Headers(String name, String value) {
        super(name, value);
    }

    public static Headers header(String name, String value) {
        return new Headers(name, value);
    }
}
