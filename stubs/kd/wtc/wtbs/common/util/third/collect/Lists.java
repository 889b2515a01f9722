// Stand-in for the attendance base services' list helpers.
package kd.wtc.wtbs.common.util.third.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lists {
    @SafeVarargs
    public static <E> List<E> newArrayList(E... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <E> List<E> newArrayListWithExpectedSize(int size) {
        return new ArrayList<>(size);
    }
}
