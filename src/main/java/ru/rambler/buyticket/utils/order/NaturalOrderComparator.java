package ru.rambler.buyticket.utils.order;

import java.util.Comparator;

/**
 * Orders strings so digit runs compare by numeric value, e.g. "row2" before "row10"; both
 * arguments must be non-null Strings or the casts fail.
 */
public class NaturalOrderComparator implements Comparator {

    private final boolean isDigit(final char ch) {
        // Only ASCII '0'..'9' (codes 48..57) count as digits; other Unicode digits are treated as
        // text.
        return ch >= 48 && ch <= 57;
    }

    /**
     * Returns the maximal run starting at i that is all digits or all non-digits; i must be below
     * length, so the result is never empty.
     */
    private final String readChunk(final String str, final int length, int i) {

        final StringBuilder sb = new StringBuilder();
        sb.append(str.charAt(i));
        i++;
        if (isDigit(sb.charAt(0))) {
            while (i < length) {
                final char ch = str.charAt(i);
                if (!isDigit(ch)) {
                    break;
                }
                sb.append(ch);
                i++;
            }
        } else {
            while (i < length) {
                final char ch = str.charAt(i);
                if (isDigit(ch)) {
                    break;
                }
                sb.append(ch);
                i++;
            }
        }
        return sb.toString();

    }

    @Override
    public int compare(Object a, Object b) {
        String sequence1 = (String) a;
        String sequence2 = (String) b;
        int compare = compareChunks(sequence1, sequence2);
        return compare;
    }

    /**
     *
     *
     * @param string1 string1 with chunk
     * @param string2 string2 with chunk
     * @return the value <code>0</code> if the natural order chunks of the
     *         string's argument are equal to this chunk of the string; a value
     *         less than <code>0</code> if this argument chunk of the string is
     *         lexicografically less than the string argument chunk; and a value
     *         greater than <code>0</code> if this argument string is
     *         lexicografically greater than the string argument.
     */
    public int compareChunks(String string1, String string2) {

        // Chunks are read from both strings in step; once either runs out, the loop stops and the
        // shorter string sorts first.
        int length1 = string1.length();
        int length2 = string2.length();
        int i = 0;
        int j = 0;

        while (i < length1 && j < length2) {

            String chunk1 = readChunk(string1, length1, i);
            i += chunk1.length();

            String chunk2 = readChunk(string2, length2, j);
            j += chunk2.length();

            int result;

            // If both chunks contain numeric characters, sort them numerically
            if (isDigit(chunk1.charAt(0)) && isDigit(chunk2.charAt(0))) {
                // Simple chunk comparison by length.
                int chunkLength1 = chunk1.length();
                // Longer digit run means a larger number, e.g. "10" vs "9" gives 1; leading zeros
                // break this, so "007" sorts after "10".
                result = chunkLength1 - chunk2.length();
                // If equal, the first different number counts
                if (result == 0) {
                    for (int n = 0; n < chunkLength1; n++) {
                        // Equal-length digit runs compare digit by digit, e.g. "123" vs "129"
                        // gives '3' - '9' = -6.
                        result = chunk1.charAt(n) - chunk2.charAt(n);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
            } else {
                // Mixed or text chunks use plain String order, so a digit chunk against a letter
                // chunk sorts by character code.
                result = chunk1.compareTo(chunk2);
            }

            if (result != 0)
                return result;
        }

        // All compared chunks matched, so the shorter string sorts first; equal strings give 0.
        return length1 - length2;
    }
}
