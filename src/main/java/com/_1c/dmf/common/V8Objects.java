package com._1c.dmf.common;

import java.util.Objects;

import javax.annotation.Nullable;

public final class V8Objects {

    private V8Objects() {
        // Only static methods
    }

    /**
     * Сравнивает значения с учётом null; массивы сравниваются по содержимому.
     */
    public static boolean valueEquals(@Nullable Object first, @Nullable Object second) {
        return Objects.deepEquals(first, second);
    }
}
