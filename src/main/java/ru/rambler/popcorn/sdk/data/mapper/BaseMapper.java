/*
 * Defines a one-way conversion from a DTO to a value object, with a list helper built on map.
 */
package ru.rambler.popcorn.sdk.data.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMapper<VO, DTO> {

    public abstract VO map(DTO value);

    /**
     * Maps in iteration order into a new list, one output per input; an empty collection gives an
     * empty list.
     */
    public List<VO> mapList(Collection<DTO> collection) {
        List<VO> list = new ArrayList<>();
        for (DTO value : collection) {
            list.add(map(value));
        }
        return list;
    }
}
