/*
 * A Serializable holder for a code, a title and a SearchResultType meta. The fields have no
 * setters, only protected access.
 */
package ru.rambler.popcorn.sdk.data.model2;

import java.io.Serializable;

import ru.rambler.popcorn.sdk.data.dto.search.SearchResultType;

public class ModelInfo implements Serializable {
    protected int code;
    protected String title;
    protected SearchResultType meta;

    public int getCode(){return code;}
	public String getTitle(){return title;}
}
