package ru.rambler.buyticket.presentation.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the first, middle and last labels and blanks the others, so long lists stay readable;
 * the result has one entry per input entry.
 */
public final class IndexSampler {
    private IndexSampler() {
    }

    /**
     * Empty input gives an empty list. Labels a to e give [a, "", c, "", e], and a to d give [a,
     * b, "", d], since 3 / 2 is 1.
     */
    public static List<String> sample(List<String> labels) {
        List<String> sampled = new ArrayList<>(labels.size());
        int last = labels.size() - 1;
        for (int i = 0; i <= last; i++) {
            sampled.add(i == 0 || i == last || i == last / 2 ? labels.get(i) : "");
        }
        return sampled;
    }
}
