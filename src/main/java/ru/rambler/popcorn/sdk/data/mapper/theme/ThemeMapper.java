/*
 * Converts colour configuration between its transfer form, where each colour is a string, and its
 * model form, where each colour is a packed ARGB int. map parses a colour block of 23 values and a
 * style block of 22 values through builders, and toDto runs the same slots back through
 * formatColor. Each direction uses builder classes of the same names from the dto and config
 * packages, so the fully qualified names pick the transfer side.
 */
package ru.rambler.popcorn.sdk.data.mapper.theme;

import android.graphics.Color;

import ru.rambler.popcorn.sdk.data.dto.config.KassaConfigDto;
import ru.rambler.popcorn.sdk.data.dto.config.ThemeStyleDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.config.KassaConfigBuilder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.config.TicketsSdkConfigBuilder;

/**
 * The model ColorConfig is imported, and the transfer ColorConfig is written with its full package
 * name.
 */
public class ThemeMapper extends BaseMapper<ColorConfig, ru.rambler.popcorn.sdk.data.dto.config.ColorConfig> {

    /**
     * Takes no dependencies and the class keeps no state, so one instance can serve both
     * directions.
     */
    public ThemeMapper() {
    }

    @Override
    public ColorConfig map(ru.rambler.popcorn.sdk.data.dto.config.ColorConfig config) {
        // Both blocks must be present, since a null block fails on its first option getter.
        ThemeColors themeColors = mapColors(config.getKassaConfig());
        // Parsed after the colour block, so a bad colour there throws before any style value is
        // read.
        ThemeStyle themeStyle = mapStyle(config.getTicketsSdkConfig());
        // The colour block is passed first and the style block second, the order the model
        // ColorConfig constructor takes.
        return new ColorConfig(themeColors, themeStyle);
    }

    /**
     * Copies option slots 01 to 23 into kassa colours 1 to 23 one to one; for example, option01
     * "#FF0000" becomes kassa colour 1 equal to 0xFFFF0000. A slot whose string cannot be parsed
     * throws from Color.parseColor and aborts the whole mapping.
     */
    private ThemeColors mapColors(KassaConfigDto dto) {
        // A fresh builder per call, so nothing carries over between mappings.
        KassaConfigBuilder builder = new KassaConfigBuilder();
        builder.withKassaColor1(parseColor(dto.getOption01()));
        builder.withKassaColor2(parseColor(dto.getOption02()));
        builder.withKassaColor3(parseColor(dto.getOption03()));
        builder.withKassaColor4(parseColor(dto.getOption04()));
        builder.withKassaColor5(parseColor(dto.getOption05()));
        builder.withKassaColor6(parseColor(dto.getOption06()));
        builder.withKassaColor7(parseColor(dto.getOption07()));
        builder.withKassaColor8(parseColor(dto.getOption08()));
        builder.withKassaColor9(parseColor(dto.getOption09()));
        builder.withKassaColor10(parseColor(dto.getOption10()));
        builder.withKassaColor11(parseColor(dto.getOption11()));
        builder.withKassaColor12(parseColor(dto.getOption12()));
        builder.withKassaColor13(parseColor(dto.getOption13()));
        builder.withKassaColor14(parseColor(dto.getOption14()));
        builder.withKassaColor15(parseColor(dto.getOption15()));
        builder.withKassaColor16(parseColor(dto.getOption16()));
        builder.withKassaColor17(parseColor(dto.getOption17()));
        builder.withKassaColor18(parseColor(dto.getOption18()));
        builder.withKassaColor19(parseColor(dto.getOption19()));
        builder.withKassaColor20(parseColor(dto.getOption20()));
        builder.withKassaColor21(parseColor(dto.getOption21()));
        builder.withKassaColor22(parseColor(dto.getOption22()));
        builder.withKassaColor23(parseColor(dto.getOption23()));
        return builder.build();
    }

    /**
     * Same pattern over 22 slots into tickets colours 1 to 22; the style block has no 23rd entry.
     */
    private ThemeStyle mapStyle(ThemeStyleDto dto) {
        TicketsSdkConfigBuilder builder = new TicketsSdkConfigBuilder();
        builder.withTicketsColor1(parseColor(dto.getOption01()));
        builder.withTicketsColor2(parseColor(dto.getOption02()));
        builder.withTicketsColor3(parseColor(dto.getOption03()));
        builder.withTicketsColor4(parseColor(dto.getOption04()));
        builder.withTicketsColor5(parseColor(dto.getOption05()));
        builder.withTicketsColor6(parseColor(dto.getOption06()));
        builder.withTicketsColor7(parseColor(dto.getOption07()));
        builder.withTicketsColor8(parseColor(dto.getOption08()));
        builder.withTicketsColor9(parseColor(dto.getOption09()));
        builder.withTicketsColor10(parseColor(dto.getOption10()));
        builder.withTicketsColor11(parseColor(dto.getOption11()));
        builder.withTicketsColor12(parseColor(dto.getOption12()));
        builder.withTicketsColor13(parseColor(dto.getOption13()));
        builder.withTicketsColor14(parseColor(dto.getOption14()));
        builder.withTicketsColor15(parseColor(dto.getOption15()));
        builder.withTicketsColor16(parseColor(dto.getOption16()));
        builder.withTicketsColor17(parseColor(dto.getOption17()));
        builder.withTicketsColor18(parseColor(dto.getOption18()));
        builder.withTicketsColor19(parseColor(dto.getOption19()));
        builder.withTicketsColor20(parseColor(dto.getOption20()));
        builder.withTicketsColor21(parseColor(dto.getOption21()));
        builder.withTicketsColor22(parseColor(dto.getOption22()));

        return builder.build();
    }

    /**
     * Reverse of map: each int colour is written back as a "#RRGGBB" string, so alpha values set
     * in the model are not kept in the transfer object.
     */
    public ru.rambler.popcorn.sdk.data.dto.config.ColorConfig toDto(ColorConfig config) {
        KassaConfigDto kassaConfig = colorsToDto(config.getKassaConfig());
        ThemeStyleDto ticketsSdkConfig = styleToDto(config.getTicketsSdkConfig());
        // The kassa block comes first in the transfer constructor, matching getKassaConfig and
        // getTicketsSdkConfig used in map.
        return new ru.rambler.popcorn.sdk.data.dto.config.ColorConfig(kassaConfig, ticketsSdkConfig);
    }

    /**
     * Mirrors mapColors slot for slot, so slot numbers must stay aligned in both methods when a
     * colour is added.
     */
    private KassaConfigDto colorsToDto(ThemeColors config) {
        // The transfer-side builder takes strings, while the model-side builder in mapColors takes
        // parsed ints.
        ru.rambler.popcorn.sdk.data.dto.config.KassaConfigBuilder builder = new ru.rambler.popcorn.sdk.data.dto.config.KassaConfigBuilder();
        builder.setOption01(formatColor(config.getKassaColor1()));
        builder.setOption02(formatColor(config.getKassaColor2()));
        builder.setOption03(formatColor(config.getKassaColor3()));
        builder.setOption04(formatColor(config.getKassaColor4()));
        builder.setOption05(formatColor(config.getKassaColor5()));
        builder.setOption06(formatColor(config.getKassaColor6()));
        builder.setOption07(formatColor(config.getKassaColor7()));
        builder.setOption08(formatColor(config.getKassaColor8()));
        builder.setOption09(formatColor(config.getKassaColor9()));
        builder.setOption10(formatColor(config.getKassaColor10()));
        builder.setOption11(formatColor(config.getKassaColor11()));
        builder.setOption12(formatColor(config.getKassaColor12()));
        builder.setOption13(formatColor(config.getKassaColor13()));
        builder.setOption14(formatColor(config.getKassaColor14()));
        builder.setOption15(formatColor(config.getKassaColor15()));
        builder.setOption16(formatColor(config.getKassaColor16()));
        builder.setOption17(formatColor(config.getKassaColor17()));
        builder.setOption18(formatColor(config.getKassaColor18()));
        builder.setOption19(formatColor(config.getKassaColor19()));
        builder.setOption20(formatColor(config.getKassaColor20()));
        builder.setOption21(formatColor(config.getKassaColor21()));
        builder.setOption22(formatColor(config.getKassaColor22()));
        builder.setOption23(formatColor(config.getKassaColor23()));
        return builder.build();
    }

    /**
     * Mirrors mapStyle over the same 22 slots.
     */
    private ThemeStyleDto styleToDto(ThemeStyle config) {
        ru.rambler.popcorn.sdk.data.dto.config.TicketsSdkConfigBuilder builder = new ru.rambler.popcorn.sdk.data.dto.config.TicketsSdkConfigBuilder();
        builder.setOption01(formatColor(config.getTicketsColor1()));
        builder.setOption02(formatColor(config.getTicketsColor2()));
        builder.setOption03(formatColor(config.getTicketsColor3()));
        builder.setOption04(formatColor(config.getTicketsColor4()));
        builder.setOption05(formatColor(config.getTicketsColor5()));
        builder.setOption06(formatColor(config.getTicketsColor6()));
        builder.setOption07(formatColor(config.getTicketsColor7()));
        builder.setOption08(formatColor(config.getTicketsColor8()));
        builder.setOption09(formatColor(config.getTicketsColor9()));
        builder.setOption10(formatColor(config.getTicketsColor10()));
        builder.setOption11(formatColor(config.getTicketsColor11()));
        builder.setOption12(formatColor(config.getTicketsColor12()));
        builder.setOption13(formatColor(config.getTicketsColor13()));
        builder.setOption14(formatColor(config.getTicketsColor14()));
        builder.setOption15(formatColor(config.getTicketsColor15()));
        builder.setOption16(formatColor(config.getTicketsColor16()));
        builder.setOption17(formatColor(config.getTicketsColor17()));
        builder.setOption18(formatColor(config.getTicketsColor18()));
        builder.setOption19(formatColor(config.getTicketsColor19()));
        builder.setOption20(formatColor(config.getTicketsColor20()));
        builder.setOption21(formatColor(config.getTicketsColor21()));
        builder.setOption22(formatColor(config.getTicketsColor22()));

        return builder.build();
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of colour names, and throws
     * IllegalArgumentException for strings it does not recognise.
     */
    private int parseColor(String color) {
        return Color.parseColor(color);
    }

    // RGB hex string, alpha channel dropped
    private String formatColor(int color) {
          // Masking with 0xFFFFFF clears the top byte before formatting: 0x80112233 becomes
          // 0x112233 and prints as "#112233", always as six upper-case hex digits padded with
          // zeros. So "#80112233" read by map comes back from toDto as "#112233".
          return String.format("#%06X", 0xFFFFFF & color);
    }
}
