/*
 * Converts a search movie DTO into an Event2 model with its category fixed to movies. map resolves
 * dates through the injected DateResolver, strips tags from the description, parses the length and
 * event type with the private helpers, splits cast and genre into arrays, and passes everything to
 * an EventBuilder. A failure in type parsing aborts the whole mapping.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import android.content.Context;
import android.text.TextUtils;

import org.joda.time.DateTime;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResultType;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.helpers.DateResolver;
import ru.rambler.popcorn.sdk.helpers.Logger;

public class EventMapper extends BaseMapper<Event2, MovieDto> {

    private final Context context;
    private final DateResolver contentProvider;

    public EventMapper(Context context, DateResolver contentProvider) {
        this.context = context;
        this.contentProvider = contentProvider;
    }

    /**
     * Some DTO fields go to differently named builder fields, for example url becomes country
     * and verdict becomes subtitle. Keep this pairing when editing.
     */
    @Override
    public Event2 map(MovieDto dto) {
        // This one resolved value from the release and first-session dates is used as both the end
        // date and the premiere date below.
        DateTime premiereDate = contentProvider.resolveRange(dto.getReleaseDate(), dto.getFirstSessionDate());
        String cleanDescription = dto.getDescription();
        // Null or empty descriptions skip the regex and pass through unchanged. The pattern
        // removes each '<' up to the next '>', so "<b>Hi</b>" becomes "Hi", while a bare '<' with
        // no later '>' stays.
        if (!TextUtils.isEmpty(cleanDescription)) {
            // strip HTML tags
            cleanDescription = cleanDescription.replaceAll("\\<[^>]*>", "");
        }

        // Length falls back to 90 when missing or invalid, so "120" gives 120 but "abc" or "0"
        // give 90. Cast and genre go in both as raw strings and, split on commas, as actors and
        // tags.
        return new Event2.EventBuilder()
                .setCode(dto.getId())
                .setTitle(dto.getTitle())
                .setCategory(SearchResultType.MOVIES)
                .setYear(dto.getYear())
                .setDirector(dto.getDirector())
                .setLength(parseIntOrDefault(dto.getLength(), 90))
                .setDescription(cleanDescription)
                .setCountry(dto.getUrl())
                .setTrailerUrl(dto.getTrailer())
                .setCast(dto.getCast())
                .setReleaseDateText(dto.getReleaseDate())
                .setGenre(dto.getGenre())
                .setType(parseEventType(dto.getType()))
                .setPosterUrl(dto.getPoster())
                .setFeaturePosterUrl(dto.getFeaturePoster())
                .setAge(dto.getAge())
                .setStartDate(contentProvider.resolve(dto.getReleaseDate()))
                .setEndDate(premiereDate)
                .setPremiereDate(premiereDate)
                .setReleaseDate(contentProvider.resolve(dto.getLastSessionDate()))
                .setStatus(dto.getTimeStatus())
                .setHorizontalPosterUrl(dto.getHorizontalPoster())
                .setActors(splitCsv(dto.getCast()))
                .setTags(splitCsv(dto.getGenre()))
                .setSubtitle(dto.getVerdict())
                .setScore(dto.getAfishaRate())
                .build();
    }

    /**
     * Returns the first EventType whose value equals the raw string, checked in declaration order.
     */
    private Event2.EventType parseEventType(String rawValue) {
        for (Event2.EventType eventType : Event2.EventType.values()) {
            if (eventType.getValue().equals(rawValue)) {
                return eventType;
            }
        }

        // No match throws ApiRuntimeException out of map, so no event is built for an unknown
        // type.
        throw new ApiRuntimeException("Unsupported event type: " + rawValue);
    }

    /**
     * Only strictly positive int values are accepted. Decimals such as "90.5" or out-of-range
     * values such as "3000000000" make parseInt throw; the message is logged and the default is
     * returned.
     */
    private int parseIntOrDefault(String digits, int defaultValue) {
        try {
            if (!TextUtils.isEmpty(digits)) {
                int result = Integer.parseInt(digits);
                // Zero and negatives parse but are rejected here, so "-5" also yields the default.
                if (result > 0) {
                    return result;
                }
            }
        } catch (NumberFormatException ex) {
            Logger.logDebug(ex.getMessage());
        }

        return defaultValue;
    }

    private String[] splitCsv(String rawValue) {
        // Splits on every comma with no trimming, so "Drama, Comedy" yields "Drama" and " Comedy"
        // with a leading space; null or empty input gives an empty array, not null.
        return !TextUtils.isEmpty(rawValue) ? TextUtils.split(rawValue, ",") : new String[0];
    }
}
