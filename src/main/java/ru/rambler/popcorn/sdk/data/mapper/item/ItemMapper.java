/*
 * Turns a banner transfer object into a ContactInfo through its builder, copying three of the
 * banner's string fields across.
 */
package ru.rambler.popcorn.sdk.data.mapper.item;

import ru.rambler.popcorn.sdk.data.dto.banner.BannerDto2;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;

public class ItemMapper extends BaseMapper<ContactInfo, BannerDto2> {

    @Override
    public ContactInfo map(BannerDto2 banner) {
        // A null banner maps to null instead of throwing, so callers must handle a null result.
        if (banner == null) {
            return null;
        }

        return new ContactInfo.ContactInfoBuilder()
                .withCode(banner.getBannerImage())
                .withName(banner.getBannerPdf())
                .withValue(banner.getDescriptionUrl())
                .build();
    }
}
