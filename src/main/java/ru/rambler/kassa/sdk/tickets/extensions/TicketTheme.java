/*
 * Maps the indices in a TicketControlInfo to a ticket's gradient ColorScheme and icon drawable,
 * each taken from a fixed table of ten entries. Primary and secondary colors share one table and
 * differ only in the index they read. An index at or beyond a table's length falls back to that
 * table's first entry.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import ru.rambler.kassa.sdk.R;

public class TicketTheme {
    /**
     * Start and end colors are parsed once, when the class loads. Entries line up by position with
     * iconResources, but each table is indexed by its own value from TicketControlInfo.
     */
    private static final ColorScheme[] colorSchemes = new ColorScheme[]{
            new ColorScheme("#FFBF00", "#FF5700"),
            new ColorScheme("#FF3F3F", "#9D1C0F"),
            new ColorScheme("#EF4CAC", "#80133B"),
            new ColorScheme("#B15ED5", "#122368"),
            new ColorScheme("#298BE1", "#0D1641"),
            new ColorScheme("#3FE0F3", "#004350"),
            new ColorScheme("#57D557", "#0A4F2E"),
            new ColorScheme("#79838B", "#222027"),
            new ColorScheme("#A4835B", "#22160B"),
            new ColorScheme("#952E50", "#190913")
    };

    private static final int[] iconResources = new int[]{
            R.drawable.ic_vvv_shape_1,
            R.drawable.ic_vvv_shape_2,
            R.drawable.ic_vvv_shape_3,
            R.drawable.ic_vvv_shape_4,
            R.drawable.ic_vvv_shape_5,
            R.drawable.ic_vvv_shape_6,
            R.drawable.ic_vvv_shape_7,
            R.drawable.ic_vvv_shape_8,
            R.drawable.ic_vvv_shape_9,
            R.drawable.ic_vvv_shape_10
    };

    /**
     * Reads getColorIndex, so for example index 3 gives the fourth pair.
     */
    public static ColorScheme getColorScheme(TicketControlInfo controlInfo) {
        return pickColorScheme(controlInfo.getColorIndex(), colorSchemes);
    }

    public static ColorScheme getSecondaryColorScheme(TicketControlInfo controlInfo) {
        return pickColorScheme(controlInfo.getSecondaryColorIndex(), colorSchemes);
    }

    public static int getIconResource(TicketControlInfo controlInfo) {
        return pickIconResource(controlInfo.getIconIndex(), iconResources);
    }

    /**
     * Example: seed 4 returns ic_vvv_shape_5, while seed 10 or 12 is past the last index (9) and
     * returns ic_vvv_shape_1.
     */
    private static int pickIconResource(int seed, int[] iconResources) {
        return (seed < iconResources.length) ? iconResources[seed] : iconResources[0];
    }

    /**
     * Same fallback as pickIconResource: seed 10 or more yields the first color pair.
     */
    private static ColorScheme pickColorScheme(int seed, ColorScheme[] colorSchemes) {
        return (seed < colorSchemes.length) ? colorSchemes[seed] : colorSchemes[0];
    }
}
