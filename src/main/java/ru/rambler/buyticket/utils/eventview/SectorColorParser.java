/*
 * Pulls a sector-id-to-fill-color map out of SVG style text. Each "#sectorN .sector_border { ...
 * }" rule found is searched again for its numeric id and its "fill:#...;" value. Rules missing
 * either part are skipped, and a repeated id keeps the color of the last rule found.
 */
package ru.rambler.buyticket.utils.eventview;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SectorColorParser {

    /**
     * Matches "#sector", digits, whitespace, any one character, "sector_border", whitespace and
     * "{", then lazily up to the first "}". Each match is therefore one rule block.
     */
    private static final Pattern sectorBorderPattern = Pattern.compile("(#sector\\d+\\s.sector_border\\s\\{(.*?))\\}");
    /**
     * Group 1 is the digits only, so the map key has no "#sector" prefix.
     */
    private static final Pattern sectorIdPattern = Pattern.compile("#sector(\\d+)");
    /**
     * The lazy ".*?" stops at the first ';' after fill, so only the color value is captured.
     */
    private static final Pattern fillColorPattern = Pattern.compile("fill:(#.*?);");

    /**
     * For example, "#sector12 .sector_border {fill:#ff0000;}" gives the entry "12" -> "#ff0000".
     * Text with no matching rule gives an empty map.
     */
    public static Map<String, String> parseSectorColors(String svgGraphicsContent) {
        Map<String, String> result = new HashMap<>();
        for (Matcher matcher = sectorBorderPattern.matcher(svgGraphicsContent); matcher.find(); ) {
            String group = matcher.group(0);
            if (!TextUtils.isEmpty(group)) {
                Matcher sectorIdMatcher = sectorIdPattern.matcher(group);
                Matcher colorMatcher = fillColorPattern.matcher(group);
                // Only the first id and the first fill inside a block are used; a block lacking
                // either adds nothing.
                if (sectorIdMatcher.find() && colorMatcher.find()) {
                    String sectorId = sectorIdMatcher.group(1);
                    String color = colorMatcher.group(1);
                    if (!TextUtils.isEmpty(sectorId) && !TextUtils.isEmpty(color)) {
                        result.put(sectorId, color);
                    }
                }
            }
        }
        return result;
    }
}
