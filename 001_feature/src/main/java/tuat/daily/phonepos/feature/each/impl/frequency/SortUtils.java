package tuat.daily.phonepos.feature.each.impl.frequency;

import java.util.Arrays;
import java.util.Comparator;

public class SortUtils {

    private SortUtils() {}

    /**
     * Indices of values in sorted order; equal values keep their index order, and values itself
     * is left unchanged.
     */
    public static int[] indexSort(final double[] values, final boolean ascending) {
        Integer[] indices = new Integer[values.length];
        for(int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        Comparator<Integer> order = Comparator.comparingDouble(i -> values[i]);
        Arrays.sort(indices, ascending ? order : order.reversed());

        int[] result = new int[indices.length];
        for(int i = 0; i < result.length; i++) {
            result[i] = indices[i];
        }
        return result;
    }
}
