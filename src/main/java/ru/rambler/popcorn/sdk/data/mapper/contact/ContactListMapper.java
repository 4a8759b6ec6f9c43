/*
 * Turns type/value DTO pairs into ContactItem objects in input order. map pairs each DTO's value,
 * passed through unchanged, with a ContactType that toContactType picks from the DTO's type
 * string.
 */
package ru.rambler.popcorn.sdk.data.mapper.contact;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.param.TypeValueDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;

/**
 * Contact list mapper. Maps List<TypeValueDto> to List<ContactItem>.
 */

public class ContactListMapper extends BaseMapper<List<ContactItem>, List<TypeValueDto>> {
    @Override
    public List<ContactItem> map(List<TypeValueDto> typeValueList) {
        // A fresh list is built on each call; an empty input list returns an empty list.
        List<ContactItem> list = new ArrayList<>();
        for (TypeValueDto typeValueDto : typeValueList) {
            ContactItem contact = new ContactItem(toContactType(typeValueDto), typeValueDto.getValue());
            list.add(contact);
        }
        return list;
    }

    private ContactItem.ContactType toContactType(TypeValueDto dto) {
        // Matching is exact and case-sensitive, so "Phone" or " phone" does not match "phone"; a
        // null type makes the string switch throw NullPointerException.
        switch (dto.getType()) {
            case "none":
                return ContactItem.ContactType.NONE;
            case "title":
                return ContactItem.ContactType.TITLE;
            case "phone":
                return ContactItem.ContactType.PHONE;
            case "email":
                return ContactItem.ContactType.EMAIL;
            case "link":
                return ContactItem.ContactType.LINK;
            case "facebook":
                return ContactItem.ContactType.FACEBOOK;
            case "vk":
                return ContactItem.ContactType.VK;
            case "instagram":
                return ContactItem.ContactType.INSTAGRAM;
            case "twitter":
                return ContactItem.ContactType.TWITTER;
            case "telegram":
                return ContactItem.ContactType.TELEGRAM;
            case "odnoklassniki":
                return ContactItem.ContactType.ODNOKLASSNIKI;
        }

        // Any type outside the eleven listed strings reaches this throw. The exception escapes map
        // for the whole list, so one unknown entry means no contacts are returned at all.
        throw new IllegalArgumentException("Unsupported type: " + dto.getType());
    }
}
