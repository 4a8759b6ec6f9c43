/*
 * Converts DTOs from the network layer into domain value objects. List mappers loop over their
 * input in order and hand each element to a single-object mapper, so the schedule, sports and
 * ticket mappings all reuse toPlace, toEventDetailed and the session mappers. Many single-object
 * mappers return null for a null DTO, while most list mappers iterate their argument directly and
 * throw on a null list. The class has no fields, so results depend only on the arguments and one
 * instance can serve any number of calls.
 */
package ru.rambler.kassa.sdk.domain.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.buyticket.data.dto.StoredCard2;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.id.client.model.external.AccountProfile;
import ru.rambler.kassa.sdk.domain.dto.BannerDto;
import ru.rambler.kassa.sdk.domain.dto.CityDto;
import ru.rambler.kassa.sdk.domain.dto.EventDto;
import ru.rambler.kassa.sdk.domain.dto.GoodsDto;
import ru.rambler.kassa.sdk.domain.dto.GuestClubDto;
import ru.rambler.kassa.sdk.domain.dto.HostClubDto;
import ru.rambler.kassa.sdk.domain.dto.PlaceDto;
import ru.rambler.kassa.sdk.domain.dto.RefundTicketDto;
import ru.rambler.kassa.sdk.domain.dto.RemoveTicketDto;
import ru.rambler.kassa.sdk.domain.dto.ScheduleEventsDto;
import ru.rambler.kassa.sdk.domain.dto.ScheduleItemEventBasedDto;
import ru.rambler.kassa.sdk.domain.dto.ScheduleItemPlaceBasedDto;
import ru.rambler.kassa.sdk.domain.dto.ScheduleListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;
import ru.rambler.kassa.sdk.domain.dto.SchedulesDto;
import ru.rambler.kassa.sdk.domain.dto.SearchItemDto;
import ru.rambler.kassa.sdk.domain.dto.SearchListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SearchResultsDto;
import ru.rambler.kassa.sdk.domain.dto.SectionEventListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;
import ru.rambler.kassa.sdk.domain.dto.SectionPlaceListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SectionPlacesDto;
import ru.rambler.kassa.sdk.domain.dto.SessionDto;
import ru.rambler.kassa.sdk.domain.dto.SessionsDto;
import ru.rambler.kassa.sdk.domain.dto.SportListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SportTypeListItemDto;
import ru.rambler.kassa.sdk.domain.dto.SportTypesDto;
import ru.rambler.kassa.sdk.domain.dto.SportsDto;
import ru.rambler.kassa.sdk.domain.dto.TicketActivationDto;
import ru.rambler.kassa.sdk.domain.dto.TicketDetailDto;
import ru.rambler.kassa.sdk.domain.dto.TicketDto;
import ru.rambler.kassa.sdk.domain.dto.TournamentDto;
import ru.rambler.kassa.sdk.domain.vo.AdditionalGoods;
import ru.rambler.kassa.sdk.domain.vo.Address2;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.GuestClub;
import ru.rambler.kassa.sdk.domain.vo.HostClub;
import ru.rambler.kassa.sdk.domain.vo.HtmlTicket;
import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.kassa.sdk.domain.vo.Offer;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.Section;
import ru.rambler.kassa.sdk.domain.vo.Section2;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.domain.vo.Tournament;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.TimestampUtils;

/**
 * Maps data transfer objects into domain objects
 */
public class DtoMapper {

    /**
     * Builds one Section2 per list item, in input order, keeping only the id and the title; an
     * empty item list gives an empty result and a null one throws.
     */
    public List<Section2> toSportTypes(final SportTypesDto dto) {
        final List<Section2> sections = new ArrayList<Section2>();

        for (final SportTypeListItemDto item : dto.getListItems()) {
            final Section2 sample = new Section2.SectionBuilder()
                    .withId(item.getId())
                    .withName(item.getTitle())
                    .build();

            sections.add(sample);
        }

        return sections;
    }

    /**
     * Expands each sport item into one ScheduleEntry per session, so an item with three sessions
     * yields three entries that show the same place and event but each hold a single session.
     */
    public List<ScheduleEntry> toSports(final SportsDto dto) {
        final List<ScheduleEntry> schedules = new ArrayList<>();

        for (final SportListItemDto item : dto.getSports()) {
            // Sessions are converted up front with no group title, so each seat's Section has a
            // null title.
            for (final Seat couple : toSessions(item.getSessions())) {

                // A fresh list per entry keeps entries from sharing one mutable session list.
                final List<Seat> mSessions = new ArrayList<>();
                mSessions.add(couple);

                // Place and event are rebuilt for every session, so entries do not share those
                // objects. The event is required: the sport type values are read straight from
                // item.getEvent(), which throws on null even though toEventDetailed itself accepts
                // null.
                final ScheduleEntry scheduleEntry = new ScheduleEntry.ScheduleEntryBuilder()
                        .withPlace(toPlace(item.getPlace()))
                        .withEvent(toEventDetailed(item.getEvent()))
                        .withSessions(mSessions)
                        .withDurationMinutes(item.getEvent().getSportTypeId())
                        .withGenre(item.getEvent().getSportTypeName())

                        .withId(item.getFanIdentificationType())
                        .withTitle(item.getIdentificationInfoText())
                        .withName(item.getFanRegistrationUrl())
                        .withLanguage(item.getPersonalDataAgreementUrl())
                        .build();

                schedules.add(scheduleEntry);
            }
        }
        return schedules;
    }

    /**
     * Produces one PagedResult per search group; the group title and type become the first and
     * second values of its NamePair, and the group's entries come from toSearchItems.
     */
    public List<PagedResult<PlaceEventReference>> toSearchResults(final SearchResultsDto dto) {
        final List<PagedResult<PlaceEventReference>> searchResults = new ArrayList<>();

        for (final SearchListItemDto item : dto.getItems()) {
            final PagedResult<PlaceEventReference> section = new PagedResult.Builder()
                    .withPagination(new NamePair.Builder()
                            .withFirst(item.getTitle())
                            .withSecond(item.getType()).build())
                    .withItems(toSearchItems(item))
                    .build();

            searchResults.add(section);
        }
        return searchResults;
    }

    /**
     * Wraps each search hit in a PlaceEventReference holding one of an event or a place, in input
     * order.
     */
    public List<PlaceEventReference> toSearchItems(final SearchListItemDto dto) {
        final List<PlaceEventReference> searchItems = new ArrayList<>();

        for (final SearchItemDto item : dto.getItems()) {
            // Event.isSupportedType picks the side: a supported type fills only the event and any
            // other type fills only the place, so readers must test which side is non-null.
            final PlaceEventReference searchItem = new PlaceEventReference.Builder()
                    .withEvent(Event.isSupportedType(item.getType()) ? toSearchEvent(item) : null)
                    .withPlace(Event.isSupportedType(item.getType()) ? null : toSearchPlace(item))
                    .build();

            searchItems.add(searchItem);
        }
        return searchItems;
    }

    /**
     * One PagedResult per section, with events mapped by the detailed mapper so tournament and
     * time status are kept; title and type go into the NamePair as in toSearchResults.
     */
    public List<PagedResult<Event>> toSectionEvents(final SectionEventsDto dto) {
        final List<PagedResult<Event>> sections = new ArrayList<>();

        for (final SectionEventListItemDto item : dto.getSections()) {
            final PagedResult<Event> section = new PagedResult.Builder()
                    .withItems(toEvents(item.getEvents()))
                    .withPagination(new NamePair.Builder()
                            .withFirst(item.getTitle())
                            .withSecond(item.getType()).build())
                    .build();

            sections.add(section);
        }

        return sections;
    }

    /**
     * Same shape as toSectionEvents, with places mapped by toPlace, whose first session date goes
     * through AppUtils.parseDateOrNow.
     */
    public List<PagedResult<Place>> toSectionPlaces(final SectionPlacesDto dto) {
        final List<PagedResult<Place>> sections = new ArrayList<>();

        for (final SectionPlaceListItemDto item : dto.getSections()) {
            final PagedResult<Place> section = new PagedResult.Builder()
                    .withItems(toPlaces(item.getPlaces()))
                    .withPagination(new NamePair.Builder()
                            .withFirst(item.getTitle())
                            .withSecond(item.getType()).build())
                    .build();

            sections.add(section);
        }

        return sections;
    }

    /**
     * Each schedule item becomes one OrderSummary carrying all its sessions as seats, unlike
     * toSports, which splits an item per session.
     */
    public List<OrderSummary> toSchedules(final SchedulesDto dto) {
        final List<OrderSummary> schedules = new ArrayList<>();

        for (final ScheduleListItemDto item : dto.getSchedules()) {
            final OrderSummary scheduleEntry = new OrderSummary.Builder()
                    .withEvent(toEventDetailed(item.getEvent()))
                    .withPlace(toPlace(item.getPlace()))
                    .withSeats(toSessions(item.getSessions()))
                    .build();

            schedules.add(scheduleEntry);
        }

        return schedules;
    }

    /**
     * Maps a flat session list; passing a null title means no seat's Section carries a group
     * label. A null list throws.
     */
    public List<Seat> toSessions(final List<SessionDto> sessions) {
        final List<Seat> guided = new ArrayList<>();

        for (final SessionDto couple : sessions) {
            guided.add(toSession(couple, null));
        }

        return guided;
    }

    /**
     * Maps session fields onto Seat slots whose names differ: time goes to code, timestamp to
     * price, price to name, UTC offset to index, the 3D-glasses flag to free and availability to
     * booked. Any reader of Seat must use the same pairing.
     */
    public Seat toSession(final SessionDto dto, final String title) {
        // The title never lands on the Seat itself; it reaches only the nested Section built by
        // toSessionMeta.
        final Seat couple = new Seat.Builder()
                .withCode(dto.getTime())
                .withName(dto.getPrice())
                .withIndex(dto.getUtcOffset())
                .withId(dto.getId())
                .withPrice(dto.getTimestamp())
                .withSection(toSessionMeta(dto, title))
                .withFree(dto.isThreeDGlassesRequired())
                .withBooked(dto.isAvailable())
                .build();
        return couple;
    }

    /**
     * The Section takes the session format as its id and the caller's title, which is the group
     * date from toSessionsFromGroups and null from toSessions.
     */
    public Section toSessionMeta(final SessionDto dto, final String title) {
        final Section section = new Section.Builder()
                .withTitle(title)
                .withId(dto.getFormat())
                .build();
        return section;
    }

    /**
     * Builds one OrderSummary per place, each holding seats from all of that place's date groups,
     * with a single Event built from the creation details shared by every summary.
     */
    public List<OrderSummary> toPlaceSchedules(final SchedulePlacesDto dto) {
        final List<OrderSummary> sumaries = new ArrayList<OrderSummary>();
        // toEvent returns null for absent creation details, and then every summary has a null
        // event; the shared Event also lacks tournament and time status, which toEvent does not
        // set.
        final Event event = toEvent(dto.getCreationDetails());

        for (final ScheduleItemPlaceBasedDto item : dto.getSchedule()) {
            final OrderSummary sumary = new OrderSummary.Builder()
                    .withEvent(event)
                    .withPlace(toPlace(item.getPlace()))
                    .withSeats(toSessionsFromGroups(item.getSessions()))
                    .build();

            sumaries.add(sumary);
        }

        return sumaries;
    }

    /**
     * Builds one OrderSummary per schedule row, with seats flattened from the row's date groups;
     * no place is set on these summaries.
     */
    public List<OrderSummary> toEventSchedules(final ScheduleEventsDto dto) {
        final List<OrderSummary> sumaries = new ArrayList<>();

        // Mapped once before the loop so that, when present, the same Event instance serves every
        // row.
        final Event initial = toEvent(dto.getCreationDetails());

        for (final ScheduleItemEventBasedDto item : dto.getSchedule()) {
            // Falls back to each row's own event only when creation details are absent. Example:
            // with creation details, three rows share one Event; without them, each row gets its
            // own detailed Event, or null if the row has none.
            final Event current = (null == initial) ? toEventDetailed(item.getEvent()) : initial;

            final OrderSummary sumary = new OrderSummary.Builder()
                    .withEvent(current)
                    .withSeats(toSessionsFromGroups(item.getSessions()))
                    .build();

            sumaries.add(sumary);
        }

        return sumaries;
    }

    /**
     * Builds a summary Event without tournament or time status; length falls back to 60 when the
     * DTO's length string is empty or not all digits, so '95' gives 95 and '95 min' gives 60.
     * Returns null for a null DTO.
     */
    public Event toEvent(final EventDto dto) {
        return (null == dto) ? null
                : new Event.EventBuilder()

                .withId(dto.getId())
                .withType(dto.getType())
                .withTitle(dto.getTitle())
                .withAge(dto.getAge())
                .withLength(parseIntOrDefault(dto.getLength(), 60))
                .withYear(dto.getYear())
                .withDirector(dto.getDirector())
                .withCast(dto.getCast())
                .withDescription(dto.getDescription())
                .withGenre(dto.getGenre())
                .withReleaseDate(dto.getReleaseDate())
                .withPoster(dto.getPoster())
                .withHorizontalPoster(dto.getHorizontalPoster())
                .withUrl(dto.getUrl())
                .withTrailer(dto.getTrailer())
                .withFirstSessionDate(dto.getFirstSessionDate())
                .withLastSessionDate(dto.getLastSessionDate())

                .withHostClub(toHostClub(dto.getHostClub()))
                .withGuestClub(toGuestClub(dto.getGuestClub()))
                .withSportTypeId(dto.getSportTypeId())
                .withSportTypeName(dto.getSportTypeName())

                .build()

                ;
    }

    /**
     * Flattens date groups into one seat list in group order, passing each group's date as the
     * Section title. Example: a group dated A with two sessions followed by group B with one gives
     * three seats titled A, A, B. Null groups or session lists throw.
     */
    public List<Seat> toSessionsFromGroups(final List<SessionsDto> groups) {
        final List<Seat> ready = new ArrayList<>();

        for (final SessionsDto group : groups) {
            final String placeholder = group.getDate();

            for (final SessionDto raw : group.getSessions()) {
                final Seat seat = toSession(raw, placeholder);
                ready.add(seat);
            }
        }
        return ready;
    }

    /**
     * Maps each city in order via toCity; a null list or null element throws, since toCity has no
     * null check.
     */
    public List<City> toCities(final List<CityDto> dtos) {
        List<City> objs = new ArrayList<>();
        for (CityDto dto : dtos) {
            objs.add(toCity(dto));
        }
        return objs;
    }

    /**
     * Success is a case-insensitive match of the status against Ok, so 'OK' and 'ok' both count;
     * calling equalsIgnoreCase on the literal makes a null status give false instead of throwing.
     */
    public Reservation toRefundResult(final RefundTicketDto dto) {
        return new Reservation.Builder()
                .setEnabled("Ok".equalsIgnoreCase(dto.getStatus()))
                .setLabel(dto.getMessage())
                .build();
    }

    /**
     * Takes success directly from the DTO's flag; the message is copied either way.
     */
    public Reservation toRemoveResult(final RemoveTicketDto dto) {
        return new Reservation.Builder()
                .setEnabled(dto.isSuccess())
                .setLabel(dto.getMessage())
                .build();
    }

    /**
     * No null check, so callers must pass a DTO; id, coordinates and name are copied unchanged.
     */
    public City toCity(final CityDto dto) {
        return new City.CityBuilder()
                .withId(dto.getId())
                .withLatitude(dto.getLatitude())
                .withLongitude(dto.getLongitude())
                .withName(dto.getName())
                .build();
    }

    /**
     * A null element yields a null entry, because toTicket returns null for null rather than
     * throwing.
     */
    public List<Ticket> toTickets(final List<TicketDto> list) {
        final List<Ticket> objs = new ArrayList<Ticket>();

        for (final TicketDto dto : list) {
            final Ticket obj = toTicket(dto);
            objs.add(obj);
        }

        return objs;
    }

    /**
     * The goods description becomes the name; count and price are copied unchanged.
     */
    public AdditionalGoods toGoods(final GoodsDto dto) {
        return new AdditionalGoods.Builder()
                .withName(dto.getDescription())
                .withCount(dto.getCount())
                .withPrice(dto.getPrice())
                .build();
    }

    /**
     * Copies the seat location fields, count and price into the Offer; the DTO must be non-null.
     */
    public Offer toTicketDetail(final TicketDetailDto dto) {
        return new Offer.OfferBuilder()
                .withTitle(dto.getRow())
                .withDescription(dto.getSeat())
                .withImageUrl(dto.getSector())
                .withQuantity(dto.getCount())
                .withCode(dto.getTribune())
                .withPrice(dto.getPrice())
                .build();
    }

    /**
     * Unlike toTicketDetails, a null list throws here, so tickets must carry an additional goods
     * list.
     */
    public List<AdditionalGoods> toGoodsList(final List<GoodsDto> list) {
        final List<AdditionalGoods> objs = new ArrayList<AdditionalGoods>();

        for (final GoodsDto dto : list) {
            final AdditionalGoods obj = toGoods(dto);
            objs.add(obj);
        }

        return objs;
    }

    /**
     * A null list yields an empty list, so tickets without details still map.
     */
    public List<Offer> toTicketDetails(final List<TicketDetailDto> list) {
        final List<Offer> objs = new ArrayList<Offer>();

        if (null != list) {
            for (final TicketDetailDto dto : list) {
                final Offer obj = toTicketDetail(dto);
                objs.add(obj);
            }
        }

        return objs;
    }

    /**
     * Returns null for a null DTO. Nested event and place tolerate null through their helpers, and
     * ticket details may be null, but the additional goods list must be present or toGoodsList
     * throws. The timestamp string is converted with TimestampUtils.parse; everything else is
     * copied as is.
     */
    public Ticket toTicket(final TicketDto dto) {
        return (null == dto) ? null
                : new Ticket.Builder()
                .withOrderKey(dto.getOrderKey())
                .withEvent(toEventDetailed(dto.getEvent()))
                .withPlace(toPlace(dto.getPlace()))
                .withPrice(dto.getPrice())
                .withTimestamp(TimestampUtils.parse(dto.getTimestamp()))
                .withUtcOffset(dto.getUtcOffset())
                .withOrderNum(dto.getOrderNum())
                .withSecretKey(dto.getSecretKey())
                .withHall(dto.getHall())
                .withQrCode(dto.getQrCode())
                .withDiscount(dto.getDiscount())
                .withDescription(dto.getDescription())
                .withGoods(toGoodsList(dto.getAdditionalGoods()))

                .withDetails(toTicketDetails(dto.getTicketDetails()))
                .withTicketInstructions(dto.getTicketInstructions())
                .withPassbookUrl(dto.getPassbookUrl())
                .withPdfUrl(dto.getPdfUrl())
                .withStatus(dto.getStatus())
                .withErrorMessage(dto.getErrorMessage())
                .withCountTickets(dto.getCountTickets())
                .withVvvTicket(dto.isVvvTicket())
                .withVvvtCodes(dto.getVvvtCodes())
                .withActivationTimeThresoldInMinutes(dto.getActivationThresholdMinutes())
                .withActivationTimeThresoldBeforeSessionInMinutes(dto.getActivationThresholdBeforeSessionMinutes())
                .withActivationTimeThresoldAfterSessionInMinutes(dto.getActivationThresholdAfterSessionMinutes())
                .withPrinted(dto.isPrinted())
                .withSum(dto.getSum())
                .withFee(dto.getFee())
                .withActivatedFromAnotherDevice(dto.isActivatedFromAnotherDevice())
                .withCancelationAllowed(dto.isCancelationAllowed())
                .withBlockOrderCancelPeriod(dto.getBlockOrderCancelPeriod())
                .build();
    }

    /**
     * Flattens a ticket into EventInfo; event and place must be non-null because their getters are
     * called directly. The slot pairing, such as place title into the image URL slot and posters
     * into city and description, must stay in step with toHtmlTicket and toTicketInfoFromHtml.
     * Active and status are left unset.
     */
    public EventInfo toTicketInfo(final TicketDto dto) {
        return (null == dto) ? null
                : new EventInfo.Builder()
                .setCode(dto.getOrderKey())
                .setName(dto.getEvent().getTitle())
                .setImageUrl(dto.getPlace().getTitle())
                .setHidden(dto.isVvvTicket())
                .setUrl(dto.getTicketHtmlUrl())

                .setCity(dto.getEvent().getPoster())
                .setDescription(dto.getEvent().getHorizontalPoster())
                .setCategory(dto.getEvent().getType())
                .setDate(dto.getTimestamp())
                .setUtcOffset(dto.getUtcOffset())

                .build();
    }

    /**
     * Reads each EventInfo slot back into the HtmlTicket field that toTicketInfoFromHtml fills it
     * from, so the two methods stay mirror images; changing a pairing in one needs the same change
     * in the other.
     */
    public HtmlTicket toHtmlTicket(final EventInfo info) {
        return (null == info) ? null
                : new HtmlTicket.HtmlTicketBuilder()
                .withOrderKey(info.getCode())
                .withTitle(info.getName())
                .withPlaceTitle(info.getImageUrl())
                .withLiveTicket(info.isHidden())
                .withTicketHtmlFileUrl(info.getUrl())
                .withPosterImageUrl(info.getCity())
                .withHorizontalPosterImageUrl(info.getDescription())
                .withEventType(info.getCategory())
                .withTimestamp(info.getDate())
                .withUtcOffset(info.getUtcOffset())
                .withActivated(info.isActive())
                .withNotifiableState(info.getStatus())
                .build();
    }

    /**
     * Stores all twelve HtmlTicket values in the slots toHtmlTicket reads, including activation
     * and notifiable state, which toTicketInfo does not set.
     */
    public EventInfo toTicketInfoFromHtml(final HtmlTicket ticket) {
        return (null == ticket) ? null
                : new EventInfo.Builder()
                .setCode(ticket.getOrderKey())
                .setName(ticket.getTitle())
                .setImageUrl(ticket.getPlaceTitle())
                .setHidden(ticket.isLiveTicket())
                .setUrl(ticket.getTicketHtmlFileUrl())

                .setCity(ticket.getPosterImageUrl())
                .setDescription(ticket.getHorizontalPosterImageUrl())
                .setCategory(ticket.getEventType())
                .setDate(ticket.getTimestamp())
                .setUtcOffset(ticket.getUtcOffset())
                .setActive(ticket.isActivated())
                .setStatus(ticket.getNotifiableState())
                .build();
    }

    /**
     * Uses the detailed mapper, so tournament and time status are kept; a null element yields a
     * null entry and a null list throws.
     */
    public List<Event> toEvents(final List<EventDto> list) {
        final List<Event> objs = new ArrayList<Event>();

        for (final EventDto dto : list) {
            final Event obj = toEventDetailed(dto);
            objs.add(obj);
        }

        return objs;
    }

    /**
     * Maps places in order; a null element yields a null entry and a null list throws.
     */
    public List<Place> toPlaces(final List<PlaceDto> list) {
        final List<Place> objs = new ArrayList<Place>();

        for (final PlaceDto dto : list) {
            final Place obj = toPlace(dto);
            objs.add(obj);
        }

        return objs;
    }

    /**
     * Adds tournament and time status to the fields toEvent sets; a new event field must be added
     * to toEvent, toEventDetailed and toSearchEvent separately, since they share no code.
     */
    public Event toEventDetailed(final EventDto dto) {
        return (null == dto) ? null
                : new Event.EventBuilder()

                .withTournament(toTournament(dto.getTournament()))

                .withId(dto.getId())
                .withType(dto.getType())
                .withTitle(dto.getTitle())
                .withAge(dto.getAge())
                .withLength(parseIntOrDefault(dto.getLength(), 60))
                .withYear(dto.getYear())
                .withDirector(dto.getDirector())
                .withCast(dto.getCast())
                .withDescription(dto.getDescription())
                .withGenre(dto.getGenre())
                .withReleaseDate(dto.getReleaseDate())
                .withPoster(dto.getPoster())
                .withHorizontalPoster(dto.getHorizontalPoster())
                .withUrl(dto.getUrl())
                .withTrailer(dto.getTrailer())
                .withFirstSessionDate(dto.getFirstSessionDate())
                .withLastSessionDate(dto.getLastSessionDate())

                .withHostClub(toHostClub(dto.getHostClub()))
                .withGuestClub(toGuestClub(dto.getGuestClub()))
                .withSportTypeId(dto.getSportTypeId())
                .withSportTypeName(dto.getSportTypeName())

                .withTimeStatus(dto.getTimeStatus())

                .build()

                ;
    }

    /**
     * Same fields as toEvent plus tournament, read from a search hit; time status is not set.
     */
    public Event toSearchEvent(final SearchItemDto dto) {
        return (null == dto) ? null
                : new Event.EventBuilder()

                .withTournament(toTournament(dto.getTournament()))

                .withId(dto.getId())
                .withType(dto.getType())
                .withTitle(dto.getTitle())
                .withAge(dto.getAge())
                .withLength(parseIntOrDefault(dto.getLength(), 60))
                .withYear(dto.getYear())
                .withDirector(dto.getDirector())
                .withCast(dto.getCast())
                .withDescription(dto.getDescription())
                .withGenre(dto.getGenre())
                .withReleaseDate(dto.getReleaseDate())
                .withPoster(dto.getPoster())
                .withHorizontalPoster(dto.getHorizontalPoster())
                .withUrl(dto.getUrl())
                .withTrailer(dto.getTrailer())
                .withFirstSessionDate(dto.getFirstSessionDate())
                .withLastSessionDate(dto.getLastSessionDate())

                .withHostClub(toHostClub(dto.getHostClub()))
                .withGuestClub(toGuestClub(dto.getGuestClub()))
                .withSportTypeId(dto.getSportTypeId())
                .withSportTypeName(dto.getSportTypeName())

                .build()

                ;
    }

    /**
     * Returns null for a null DTO, so events without a tournament map to a null tournament.
     */
    public Tournament toTournament(final TournamentDto dto) {
        return (null == dto) ? null
                : new Tournament.Builder()
                .withId(dto.getId())
                .withTitle(dto.getTitle())
                .build();
    }

    /**
     * Returns null for a null DTO; only title and logo are copied.
     */
    public HostClub toHostClub(final HostClubDto dto) {
        return (null == dto) ? null
                : new HostClub.HostClubBuilder()
                .withTitle(dto.getTitle())
                .withLogo(dto.getLogo())
                .build();
    }

    /**
     * Mirrors toHostClub for the guest side, also returning null for a null DTO.
     */
    public GuestClub toGuestClub(final GuestClubDto dto) {
        return (null == dto) ? null
                : new GuestClub.GuestClubBuilder()
                .withTitle(dto.getTitle())
                .withLogo(dto.getLogo())
                .build();
    }

    /**
     * Unlike toPlace, sets no first session date; returns null for a null DTO.
     */
    public Place toSearchPlace(final SearchItemDto dto) {
        return (null == dto) ? null
                : new Place.PlaceBuilder()
                .withId(dto.getId())
                .withType(dto.getType())
                .withTitle(dto.getTitle())
                .withAddress(dto.getAddress())
                .withLat(dto.getLat())
                .withLng(dto.getLng())
                .withMetro(dto.getMetro())
                .withPhone(dto.getPhone())
                .withDistance(dto.getDistance())
                .withUrl(dto.getUrl())
                .withVvvtEnabled(dto.isVvvtEnabled())
                .build();
    }

    /**
     * The first session date is the only converted field, going through AppUtils.parseDateOrNow;
     * the rest are copied. Returns null for a null DTO, which lets schedule rows and tickets
     * without a place still map.
     */
    public Place toPlace(final PlaceDto dto) {
        return (null == dto) ? null
                : new Place.PlaceBuilder()
                .withId(dto.getId())
                .withType(dto.getType())
                .withTitle(dto.getTitle())
                .withAddress(dto.getAddress())
                .withLat(dto.getLat())
                .withLng(dto.getLng())
                .withMetro(dto.getMetro())
                .withFirstSessionDate(AppUtils.parseDateOrNow(dto.getFirstSessionDate()))
                .withPhone(dto.getPhone())
                .withDistance(dto.getDistance())
                .withUrl(dto.getUrl())
                .withVvvtEnabled(dto.isVvvtEnabled())
                .build();
    }

    /**
     * No null check; the country, city, street and building of the activation DTO are copied into
     * an Address2.
     */
    public Address2 toTicketActivation(TicketActivationDto dto) {
        return new Address2.AddressBuilder()
                .withCountry(dto.getCountry())
                .withCity(dto.getCity())
                .withStreet(dto.getStreet())
                .withBuilding(dto.getBuilding())
                .build();
    }

    /**
     * Returns null for a null DTO, otherwise copies title, subtitle and url.
     */
    public Contact toBanner(BannerDto dto) {
        return (null == dto) ? null
                : new Contact.Builder()
                .withTitle(dto.getTitle())
                .withSubtitle(dto.getSubtitle())
                .withUrl(dto.getUrl())
                .build();
    }

    /**
     * Returns stored card ids in input order; duplicates and null ids are kept as is, and a null
     * list throws.
     */
    public List<String> toCardNumbers(final List<StoredCard> source) {
        final List<String> expected = new ArrayList<>();

        for (final StoredCard couple : source) {
            final String card = couple.getStoredCardId();
            expected.add(card);
        }

        return expected;
    }

    /**
     * The payment account name becomes the description; the card list must be non-null.
     */
    public List<StoredCard> toStoredCards(final CardList source) {
        final List<StoredCard> expected = new ArrayList<>();

        for (final StoredCard2 raw : source.getList()) {
            final StoredCard couple = new StoredCard.Builder()
                    .withCardMask(raw.getCardMask())
                    .withCardType(raw.getCardType())
                    .withPaymentType(raw.getPaymentType())
                    .withDescription(raw.getPaymentAccountName())
                    .withStoredCardId(raw.getStoredCardId())
                    .build();
            expected.add(couple);
        }

        return expected;
    }

    /**
     * Builds the user from the profile and the given rsid. The main phone is the normalized first
     * interests entry, or the normalized profile phone when that list is null or empty, while tags
     * hold every interests entry normalized in order. Example: interests ['8123', '+7456'] give
     * phone '+7123' and tags ['+7123', '+7456'].
     */
    public RamblerUser toRamblerUser(final AccountProfile profile, final String rsid) {
        final String email = AppUtils.isValidEmail(profile.getPhotoUrl()) ? profile.getPhotoUrl() : null;

        final String phone = getPhone(profile);

        final List<String> phones = new ArrayList<String>();
        // A null interests list leaves the tags empty instead of throwing.
        if (null != profile.getInterests()) {
            for (final String contact : profile.getInterests()) {
                String phone2 = normalizePhone(contact);
                phones.add(phone2);
            }
        }

        final RamblerUser user = new RamblerUser.Builder()
                .withAvatar(profile.getCity())
                .withDisplayName(profile.getPatronymic())
                .withName(profile.getFirstName())
                .withLastName(profile.getLastName())
                .withEmail(email)
                .withRsid(rsid)
                .withPhone(phone)
                .withAliases(profile.getSkills())
                .withTags(phones)
                .build();

        return user;
    }

    /**
     * Получение номера телефона из профиля.
     *
     * @param profile профиль аккаунта
     * @return номер телефона
     */
    private String getPhone(final AccountProfile profile) {
        // An empty list counts as absent, so the profile phone is used both for a null and for an
        // empty list.
        final List<String> phones = profile.getInterests();
        return normalizePhone(phones != null && !phones.isEmpty() ? phones.get(0) : profile.getPhone());
    }

    /**
     * Нормализация номера телефона.
     *
     * @param number номер телефона
     * @return нормализованый телефон
     */
    private String normalizePhone(final String number) {
        // Null and empty strings are returned unchanged, since TextUtils.isEmpty treats both as
        // empty.
        String phone = number;

        if (!TextUtils.isEmpty(phone)) {
            // A leading 8 becomes +7: '8123' gives '+7123'. The length check keeps a lone '8' from
            // turning into a bare '+7'; it becomes '+8' below instead.
            if (phone.startsWith("8") && phone.length() > 1) {
                phone = "+7" + number.substring(1);
            }

            // Runs after the 8 rewrite, so '+7...' passes through and any other number without a
            // plus, such as '7123', gets one: '+7123'.
            if (!phone.startsWith("+")) {
                phone = "+" + phone;
            }
        }

        return phone;
    }

    /**
     * Only strings made entirely of ASCII digits parse; null, empty, '-5', ' 90' or '1.5' give the
     * default. Example: '120' gives 120. A digit string beyond int range, such as ten nines,
     * passes the check and makes Integer.parseInt throw NumberFormatException.
     */
    public int parseIntOrDefault(final String source, final int desiredValue) {
        return (TextUtils.isEmpty(source) || !source.matches("[0-9]+")) ? desiredValue
                : Integer.parseInt(source);
    }
}
