/*
 * Turns a colors config of color strings into a ColorScheme by parsing each string to an ARGB int
 * and passing it to BonusCardBuilder in a fixed slot order; the position of each getter,
 * withValue1 through withValue22, is the only link between a config field and its slot in the
 * result.
 */
package ru.rambler.buyticket.data.mapper;

import android.graphics.Color;

import ru.rambler.buyticket.data.dto.ColorsConfig;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.data.vo.theme.BonusCardBuilder;

public class ColorSchemeMapper extends Mapper<ColorScheme, ColorsConfig> {

    public ColorScheme map(ColorsConfig colors) {
        BonusCardBuilder builder = new BonusCardBuilder();
        // Slot numbers are positional: moving or swapping a line sends that color to a different
        // ColorScheme field without any compile error.
        builder.withValue1(parseColor(colors.getBrandColor()));
        builder.withValue2(parseColor(colors.getBrandSecondaryColor()));
        builder.withValue3(parseColor(colors.getNavigationBarTitleColor()));
        builder.withValue4(parseColor(colors.getToastBackgroundColor()));
        builder.withValue5(parseColor(colors.getToastTextColor()));
        builder.withValue6(parseColor(colors.getViewBackgroundColor()));
        builder.withValue7(parseColor(colors.getTitleColor()));
        builder.withValue8(parseColor(colors.getTitleDisabledColor()));
        builder.withValue9(parseColor(colors.getTitlePlaceholderColor()));

        builder.withValue10(parseColor(colors.getSectionTitleColor()));
        builder.withValue11(parseColor(colors.getDescriptionColor()));
        builder.withValue12(parseColor(colors.getMessageColor()));

        builder.withValue13(parseColor(colors.getScreenLabelTextColor()));
        builder.withValue14(parseColor(colors.getScreenLabelBackgroundColor()));
        builder.withValue15(parseColor(colors.getSeatButtonSelectedTitleColor()));

        builder.withValue16(parseColor(colors.getPurchaseInfoPayButtonColor()));
        builder.withValue17(parseColor(colors.getPurchaseInfoPayButtonDisabledColor()));
        builder.withValue18(parseColor(colors.getPurchaseInfoPayButtonHighlightedColor()));
        builder.withValue19(parseColor(colors.getPurchaseInfoPayButtonTitleColor()));
        builder.withValue20(parseColor(colors.getPurchaseInfoPayButtonDisabledTitleColor()));

        builder.withValue21(parseColor(colors.getLinkColor()));
        builder.withValue22(parseColor(colors.getCheckMarkColor()));

        return builder.build();
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and named colors; "#FF0000" becomes 0xFFFF0000
     * because a missing alpha is taken as opaque, and an unknown string throws
     * IllegalArgumentException, which aborts the whole mapping.
     */
    private int parseColor(String color) {
        return Color.parseColor(color);
    }
}
