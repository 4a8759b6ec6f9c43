package ru.rambler.kassa.sdk.ui2;

import ru.rambler.kassa.sdk.domain.vo.Contact;

/** The featured screen: shows the banner the presenter loads. */
public interface FilterableView extends LoadableView {
    void setFilter(Contact contact);
}
