/*
 * Converts the ticketing API's transfer objects into the app's value objects. Each public map
 * method builds its result through the target type's builder and hands nested parts to smaller map
 * methods, so one call on a root response converts the whole tree in a single pass. The main paths
 * run from a concession root through catalogs, goods and combo option groups; from a hall through
 * its session, levels, places and seat types; and from order info through payment types, tickets,
 * agreements and combos. No state is shared between calls and no call order is needed. Null
 * handling differs by method: some helpers return an empty list or null for null input, while
 * others read their input unchecked and need it non-null.
 */
package ru.rambler.buyticket.data.mapper;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.dto.AgreementList;
import ru.rambler.buyticket.data.dto.Agreement;
import ru.rambler.buyticket.data.dto.AttemptsLeftResponse;
import ru.rambler.buyticket.data.dto.CardCodeHint;
import ru.rambler.buyticket.data.dto.Event2;
import ru.rambler.buyticket.data.dto.FanProfile;
import ru.rambler.buyticket.data.dto.FansGroup;
import ru.rambler.buyticket.data.dto.GuestClub2;
import ru.rambler.buyticket.data.dto.Hall;
import ru.rambler.buyticket.data.dto.HallLevel;
import ru.rambler.buyticket.data.dto.HostClub2;
import ru.rambler.buyticket.data.dto.NamedItem;
import ru.rambler.buyticket.data.dto.OrderInfo;
import ru.rambler.buyticket.data.dto.OrderInfo2;
import ru.rambler.buyticket.data.dto.OrderResponse;
import ru.rambler.buyticket.data.dto.PaymentMethod;
import ru.rambler.buyticket.data.dto.PaymentResponse;
import ru.rambler.buyticket.data.dto.PlaceInfo;
import ru.rambler.buyticket.data.dto.PlaceMarker;
import ru.rambler.buyticket.data.dto.PlaceRect;
import ru.rambler.buyticket.data.dto.PlaceType;
import ru.rambler.buyticket.data.dto.Place2;
import ru.rambler.buyticket.data.dto.PointsDiscount;
import ru.rambler.buyticket.data.dto.PriceItem;
import ru.rambler.buyticket.data.dto.Promo;
import ru.rambler.buyticket.data.dto.SessionInfo;
import ru.rambler.buyticket.data.dto.SessionResponse;
import ru.rambler.buyticket.data.dto.StatusResponse;
import ru.rambler.buyticket.data.dto.StoredCardAvailability;
import ru.rambler.buyticket.data.dto.TicketTypeDescription;
import ru.rambler.buyticket.data.dto.TypeDescription;
import ru.rambler.buyticket.data.seats.concessions.Combo;
import ru.rambler.buyticket.data.seats.concessions.ComboComponent;
import ru.rambler.buyticket.data.seats.concessions.ComboSet;
import ru.rambler.buyticket.data.seats.concessions.ComboSetItem;
import ru.rambler.buyticket.data.seats.concessions.Concession;
import ru.rambler.buyticket.data.seats.concessions.ConcessionCategoryDto;
import ru.rambler.buyticket.data.seats.concessions.ConcessionRootDto;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Address2;
import ru.rambler.buyticket.data.vo.Attendee;
import ru.rambler.buyticket.data.vo.Attribute;
import ru.rambler.buyticket.data.vo.AuthToken;
import ru.rambler.buyticket.data.vo.Booking;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.Cart2;
import ru.rambler.buyticket.data.vo.CartItem;
import ru.rambler.buyticket.data.vo.Contact2;
import ru.rambler.buyticket.data.vo.Detail;
import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Fee;
import ru.rambler.buyticket.data.vo.Location2;
import ru.rambler.buyticket.data.vo.Money;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Organizer;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.PersonName;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;
import ru.rambler.buyticket.data.vo.Rating;
import ru.rambler.buyticket.data.vo.Reservation2;
import ru.rambler.buyticket.data.vo.Response2;
import ru.rambler.buyticket.data.vo.Seat;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.Tariff;
import ru.rambler.buyticket.data.vo.Ticket2;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.data.vo.Venue2;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem2;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatType;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.api.model.ApiError;

/**
 * Has no fields, so one instance can be shared freely. Every method returns newly built objects,
 * and none calls a setter on an input transfer object.
 */
public class DataMapper {

    /**
     * Returns an empty list, never null, when the root or its category list is null. Otherwise it
     * returns one catalog per top-level category, in the order the categories arrive.
     */
    public List<GoodsCatalog> mapConcessionRoot(ConcessionRootDto rootDto) {
        List<GoodsCatalog> items = new ArrayList<>();
        if (rootDto != null && rootDto.getCategories() != null) {
            for (ConcessionCategoryDto item : rootDto.getCategories()) {
                items.add(mapGoodsCatalog(item));
            }
        }
        return items;
    }

    /**
     * Category fields are carried as shown: the image URL goes into title, the description into
     * subtitle, and the required flag into shown. The items list merges the category's own
     * concessions with those of its direct subcategories.
     */
    private GoodsCatalog mapGoodsCatalog(final ConcessionCategoryDto item) {
        return GoodsCatalog.builder()
                .withName(item.getName())
                .withTitle(item.getImageUrl())
                .withSubtitle(item.getDescription())
                .withShown(item.isRequired())
                .withItems(mapCategoryGoods(item))
                .build();
    }

    /**
     * Direct concessions come first, then each subcategory's goods are appended in turn, so the
     * result is one flat list. Only one level below is read, because mapInheritedCategoryGoods
     * looks only at a category's own concessions. For example, a category with two concessions and
     * one subcategory holding three gives five goods, with the two direct ones first.
     */
    private List<Goods> mapCategoryGoods(final ConcessionCategoryDto item) {
        List<Goods> result = new ArrayList<>();
        List<Concession> categoryConcessions = item.getConcessions();
        if (categoryConcessions != null) {
            for (Concession concession : categoryConcessions) {
                result.add(mapConcession(concession));
            }
        }
        List<ConcessionCategoryDto> categories = item.getCategories();
        if (categories != null) {
            for (ConcessionCategoryDto category : categories) {
                result.addAll(mapInheritedCategoryGoods(category));
            }
        }
        return result;
    }

    /**
     * A null subcategory or a null concession list yields an empty list, so that subcategory adds
     * nothing to its parent.
     */
    private List<Goods> mapInheritedCategoryGoods(ConcessionCategoryDto categoryDto) {
        List<Goods> result = new ArrayList<>();
        if (categoryDto != null && categoryDto.getConcessions() != null) {
            String categoryImageUrl = categoryDto.getImageUrl();
            String categoryDescription = categoryDto.getDescription();
            for (Concession item : categoryDto.getConcessions()) {
                Goods goods = mapConcession(item);
                // Fills a value from the subcategory only when the concession's own value is null
                // or empty; a non-empty value of its own is kept. The change is made on the Goods
                // built just above, not on the transfer object.
                if (TextUtils.isEmpty(goods.getImageUrl())) {
                    goods.setImageUrl(categoryImageUrl);
                }
                if (TextUtils.isEmpty(goods.getDescription())) {
                    goods.setDescription(categoryDescription);
                }
                result.add(goods);
            }
        }
        return result;
    }

    private Goods mapConcession(final Concession item) {
        // Checked once so that the three promo-tag reads below never dereference a null tag. With
        // no tag, currency gets an empty string and both colours fall back through parseColor to
        // black.
        final boolean isPromoTagFilled = item.getPromoTag() != null;

        // The stored price is the concession's price plus its fee. priceBeforeDiscount is carried
        // in fee, minComboSetSum in discount, recommended in available, and the promo text and
        // colours in currency, ticketCount and validDays. The item list must be non-null, because
        // mapComboSets iterates it without a check.
        return Goods.builder()
                .withId(item.getId())
                .withPrice(item.getPrice() + item.getFee())
                .withName(item.getName())
                .withRequired(item.getRequired())
                .withAvailable(item.getRecommended())
                .withDescription(item.getDescription())
                .withMaxCount(item.getMaxCount())
                .withDiscount(item.getMinComboSetSum())
                .withVisible(item.isMaxCountEqualsTicketsCount())
                .withFee(item.getPriceBeforeDiscount())
                .withImageUrl(item.getImageUrl())
                .withQuantityLimit(item.getMaxItemsWeight())
                .withComboOptionGroups(mapComboSets(item.getItems()))
                .withCurrency(isPromoTagFilled
                        ? item.getPromoTag().getText() : "")
                .withTicketCount(parseColor(isPromoTagFilled
                        ? item.getPromoTag().getTextColor() : ""))
                .withValidDays(parseColor(isPromoTagFilled
                        ? item.getPromoTag().getBackgroundColor() : ""))
                .build();
    }

    /**
     * Null or empty input returns Color.BLACK without parsing. Any other value goes to
     * Color.parseColor, which accepts forms such as "#RRGGBB" and throws IllegalArgumentException
     * on text it cannot read.
     */
    private int parseColor(String color) {
        return !TextUtils.isEmpty(color) ? Color.parseColor(color) : Color.BLACK;
    }

    /**
     * Builds one option group per combo set and keeps both set order and item order. The set list
     * and each set's item list must be non-null, since neither is checked before it is iterated.
     */
    public List<GoodsComboOptionGroup> mapComboSets(final List<ComboSet> comboSets) {
        final List<GoodsComboOptionGroup> groups = new ArrayList<>();
        for (final ComboSet comboSet : comboSets) {
            final List<GoodsComboOption> options = new ArrayList<>();
            final List<ComboSetItem> setItems = comboSet.getItems();
            for (final ComboSetItem item : setItems) {
                // A zero count on an item means the item has no limit of its own, so the set's
                // limit is used instead. An item with minCount 0 in a set whose minItemsCount is 1
                // gets a minimum of 1, while an item with minCount 2 keeps 2. The item id goes
                // into name, which the default lookup below compares against.
                options.add(GoodsComboOption.builder()
                        .withName(item.getId())
                        .withDescription(item.getName())
                        .withPrice(item.getPrice() + item.getFee())
                        .withMinCount(item.getMinCount() == 0 ? comboSet.getMinItemsCount() : item.getMinCount())
                        .withMaxCount(item.getMaxCount() == 0 ? comboSet.getMaxItemsCount() : item.getMaxCount())
                        .withSortOrder(item.getWeight())
                        .withSelected(item.getIsSelected())
                        .withTitle(item.getImageUrl())
                        .build());
            }
            // For an exactly-one-of choice with no server default, the first option becomes the
            // default, by its id, and it throws
            // IndexOutOfBoundsException if the set has no items.
            String defaultId = comboSet.getDefaultItemId();
            if (comboSet.getMinItemsCount() == 1
                    && comboSet.getMaxItemsCount() == 1
                    && TextUtils.isEmpty(defaultId)) {
                defaultId = options.get(0).getName();
            }
            // The group's description is shown as the choice, so it names the default option.
            String defaultName = defaultId;
            // The loop has no break, so if two options share the default id, the later one's
            // description wins. If no option matches, the description stays as the raw default id,
            // which may be null or empty when the set is not exactly-one-of and no default was
            // sent.
            for (final GoodsComboOption option : options) {
                if (TextUtils.equals(option.getName(), defaultId)) defaultName = option.getDescription();
            }
            // The set's free item count becomes the group limit, and its image URL becomes the
            // hint.
            groups.add(GoodsComboOptionGroup.builder()
                    .withCode(comboSet.getId())
                    .withName(comboSet.getName())
                    .withDescription(defaultName)
                    .withLimit(comboSet.getFreeItemsCount())
                    .withMaxCount(comboSet.getMaxItemsCount())
                    .withMinCount(comboSet.getMinItemsCount())
                    .withOptions(options)
                    .withHint(comboSet.getImageUrl())
                    .build());
        }
        return groups;
    }

    /**
     * The fan list must be non-null, because both mapFanProfiles and the check below iterate it.
     * The group id becomes the title.
     */
    public SeatList mapFansGroup(final FansGroup fansGroup) {
        final List<FanProfile> profiles = fansGroup.getFans();

        // The full list is mapped first and then discarded if the check below finds a reported
        // failure.
        List<Organizer> organizers = mapFanProfiles(fansGroup.getFans());
        // a single failed profile with an error message drops the whole list
        for (FanProfile profile : profiles) {
            // A failed profile whose message is null or empty does not trigger the drop, so its
            // mapped entry stays in the list. The items are therefore either the complete list in
            // input order or null, never a partial list.
            if (!profile.isSuccess() && !TextUtils.isEmpty(profile.getMessage())) {
                organizers = null;
                break;
            }
        }

        return new SeatList.Builder()
                .setTitle(fansGroup.getFansGroupId())
                .setItems(organizers)
                .build();
    }

    /**
     * Returns one organizer per profile, in input order. A null list throws a
     * NullPointerException.
     */
    public List<Organizer> mapFanProfiles(final List<FanProfile> profiles) {
        final List<Organizer> organizers = new ArrayList<>();
        for (final FanProfile fanProfile : profiles) {
            organizers.add(mapFanProfile(fanProfile));
        }
        return organizers;
    }

    /**
     * Name, surname and patronymic go into name, email and phone. Website holds fanId when it is
     * non-empty and the plain id otherwise; for example, fanId "" with id "42" gives "42".
     */
    public Organizer mapFanProfile(final FanProfile item) {
        return new Organizer.Builder()
                .setName(item.getName())
                .setEmail(item.getSurname())
                .setPhone(item.getPatronymic())
                .setWebsite(!TextUtils.isEmpty(item.getFanId()) ? item.getFanId() : item.getId())
                .build();
    }

    /**
     * The session built here holds the SVG hall schema in date and the SVG styles in time, and
     * those two strings decide the branch below. The template may be null, in which case the
     * schema is used as it is.
     */
    public SeatSelection mapHallScheme(final Hall hall,
                                       final String template) {
        final Session session = mapHallSession(hall);
        String svgPlace = session.getDate();
        String svgColors = session.getTime();

        SeatSelection result;
        // A null or empty schema skips both the template and the price labels, and the result then
        // carries only the session.
        if (!TextUtils.isEmpty(svgPlace)) {
            if (template != null) {
                // the filled template is only taken once the styles are inserted as well
                String filledTemplate = template.replace("$$$svg_place_in$$$", svgPlace);
                if (svgColors != null) {
                    svgPlace = filledTemplate.replace("$$$svg_styles_in$$$", svgColors);
                }
            }

            // Price labels are built from the styles and the session whether or not a template was
            // given, and the styles may still be null here.
            List<Seat> seats = DisplayUtils.buildPriceLabels(svgColors, session);

            result = new SeatSelection.Builder()
                    .setNote(svgPlace)
                    .setSeats(seats)
                    .setSession(session)
                    .build();
        } else {
            result = new SeatSelection.Builder()
                    .setSession(session)
                    .build();
        }

        return result;
    }

    public Session mapHallSession(final Hall hall) {
        // Hall fields land in Session as shown: discount goes into price, discount value type into
        // city, plan type into address, and promocode availability into refundable. The levels
        // list and the ticket type description must be non-null, since the helpers read both
        // unchecked.
        return new Session.Builder()
                .setKey(hall.getHallId())
                .setTitle(hall.getHallName())
                .setOrders(mapHallLevels(hall.getLevels()))
                .setCapacity(hall.getMaxTicketsCount())
                .setDate(hall.getSvgGeneralHallSchema())
                .setTime(hall.getSvgStyles())
                .setOnline(hall.isShowAdditionalPrice())
                .setPrice(hall.getDiscount())
                .setCity(hall.getDiscountValueType())
                .setAddress(hall.getHallPlanType())
                .setRefundable(hall.isPromocodeAvailable())
                .setVenue(mapTicketTypeDescription(hall.getTicketTypesDescription()))
                .build();
    }

    /**
     * Returns one Order3 per level, in order. A null list throws a NullPointerException.
     */
    public List<Order3> mapHallLevels(List<HallLevel> list) {
        List<Order3> result = new ArrayList<>();
        for (HallLevel item : list) {
            result.add(mapHallLevel(item));
        }
        return result;
    }

    /**
     * Places, place types, row numbers and screen must all be non-null, because each helper
     * dereferences its argument. Width and height go into adultCount and seatCount, the places
     * count into childCount, the available places into discount, and the without-seats flag into
     * paid.
     */
    public Order3 mapHallLevel(final HallLevel hallLevel) {
        return new Order3.Builder()
                .setOrderCode(hallLevel.getLevelId())
                .setPassengers(mapPlaces(hallLevel.getPlaces()))
                .setNote(hallLevel.getLevelName())
                .setChildCount(hallLevel.getPlacesCount())
                .setAdultCount(hallLevel.getWidth())
                .setSeatCount(hallLevel.getHeight())
                .setPaid(hallLevel.isWithoutSeats())
                .setSeats(mapPlaceTypes(hallLevel.getPlaceTypes()))
                .setFees(mapFees(hallLevel.getRowNumbers()))
                .setPricing(mapTariff(hallLevel.getScreen()))
                .setDiscount(hallLevel.getAvailablePlacesCount())
                .build();
    }

    /**
     * Each row-number marker becomes a Fee, with its x and y positions carried in amount and
     * count. A null list throws.
     */
    public List<Fee> mapFees(final List<PlaceMarker> list) {
        List<Fee> result = new ArrayList<>();
        for (final PlaceMarker item : list) {
            result.add(mapFee(item));
        }
        return result;
    }

    public Fee mapFee(final PlaceMarker placeMarker) {
        return new Fee.Builder()
                .setName(placeMarker.getName())
                .setAmount(placeMarker.getPositionX())
                .setCount(placeMarker.getPositionY())
                .build();
    }

    /**
     * The screen rectangle's height, width, x and y go into adult, child, infant and student, in
     * that order.
     */
    public Tariff mapTariff(final PlaceRect placeRect) {
        return new Tariff.Builder()
                .setAdult(placeRect.getHeight())
                .setChild(placeRect.getWidth())
                .setInfant(placeRect.getPositionX())
                .setStudent(placeRect.getPositionY())
                .build();
    }

    /**
     * Returns one passenger per place, in order. A null list throws.
     */
    public List<Passenger> mapPlaces(final List<Place2> list) {
        List<Passenger> result = new ArrayList<>();
        for (final Place2 item : list) {
            result.add(mapPlace(item));
        }
        return result;
    }

    /**
     * The place id becomes ticketId and availability becomes checkedIn. The x and y coordinates go
     * into ageGroup and fareId, the place type id into document, and the group into phone.
     */
    public Passenger mapPlace(final Place2 place) {
        return new Passenger.Builder()
                .setTicketId(place.getPlaceId())
                .setCheckedIn(place.isAvailable())
                .setDocument(place.getPlaceTypeId())
                .setRow(place.getRow())
                .setSeat(place.getSeat())
                .setAgeGroup(place.getX())
                .setFareId(place.getY())
                .setPhone(place.getGroup())
                .build();
    }

    /**
     * Returns one Seat2 per place type, in order. A null list throws.
     */
    public List<Seat2> mapPlaceTypes(final List<PlaceType> list) {
        List<Seat2> result = new ArrayList<>();
        for (final PlaceType item : list) {
            result.add(mapPlaceType(item));
        }
        return result;
    }

    /**
     * The seat kind must be non-null: a switch on a null String throws NullPointerException. The
     * fee is carried in basePrice, the full price in discountedPrice, the colour hex in the note
     * and the additional price in the fee field.
     */
    public Seat2 mapPlaceType(final PlaceType placeType) {
        // Row holds the additional price description, position holds the places count, and
        // available holds the without-seats flag. Null ticket types give an empty list rather than
        // failing.
        return new Seat2.Builder()
                .setCode(placeType.getPlaceTypeId())
                .setLabel(placeType.getPlaceTypeName())
                .setZone(mapSeatType(placeType.getSeatKind()))
                .setPrice(placeType.getPrice())
                .setBasePrice(placeType.getFee())
                .setDiscountedPrice(placeType.getFullPrice())
                .setRow(placeType.getAdditionalPriceDescription())
                .setNote(placeType.getColorInHex())
                .setAvailable(placeType.isWithoutSeats())
                .setPosition(placeType.getPlacesCount())
                .setFee(placeType.getAdditionalPrice())
                .setTicketTypes(mapTicketTypes(placeType.getTicketTypes()))
                .build();
    }

    /**
     * Matches exact, case-sensitive strings only. "Vip", "Sofa" and "ForDisabled" map to their
     * types, and any other value, such as "vip" or "Standard", becomes COMMON.
     */
    private SeatType mapSeatType(final String seatType) {
        SeatType result;
        switch (seatType) {
            case "Vip":
                result = SeatType.VIP;
                break;
            case "Sofa":
                result = SeatType.SOFA;
                break;
            case "ForDisabled":
                result = SeatType.FORDISABLED;
                break;
            default:
                result = SeatType.COMMON;
        }
        return result;
    }

    /**
     * The description must be non-null. Its link text goes into name, its text into value, and its
     * title into key.
     */
    public Detail mapTicketTypeDescription(final TicketTypeDescription description) {
        return new Detail.Builder()
                .setName(description.getLinkText())
                .setValue(description.getText())
                .setKey(description.getTitle())
                .build();
    }

    /**
     * Both branches create a new list, so null input gives an empty list rather than null.
     */
    public List<TicketType> mapTicketTypes(List<ru.rambler.buyticket.data.dto.Ticket3> types) {
        final List<TicketType> map;
        if (types == null) {
            map = new ArrayList<>();
        } else {
            map = new ArrayList<>();
            for (ru.rambler.buyticket.data.dto.Ticket3 ticketType : types) {
                map.add(mapTicketType(ticketType));
            }
        }
        return map;
    }

    public TicketType mapTicketType(final ru.rambler.buyticket.data.dto.Ticket3 ticketType3) {
        // The id goes into title, title into description, description into currency, full price
        // into tax, additional price into deposit, and the one-plus-one flag into refundable.
        return new TicketType.Builder()
                .setTitle(ticketType3.getId())
                .setDescription(ticketType3.getTitle())
                .setCurrency(ticketType3.getDescription())
                .setPrice(ticketType3.getPrice())
                .setFee(ticketType3.getFee())
                .setTax(ticketType3.getFullPrice())
                .setDeposit(ticketType3.getAdditionalPrice())
                .setCode(ticketType3.getBenefitShortDescription())
                .setRefundable(ticketType3.isOnePlusOneQuirk())
                .setCategory(ticketType3.getShortDescription())
                .build();
    }


    /**
     * The session must be non-null, because mapSessionInfo reads it unchecked. Place details and
     * creation details may be null, which leaves price and event null.
     */
    public Booking mapSessionResponse(SessionResponse response) {
        return new Booking.Builder()
                .setTicket(mapSessionInfo(response.getSession()))
                .setPrice(mapVenue(response.getPlaceDetails()))
                .setEvent(mapEvent(response.getCreationDetails()))
                .build();
    }

    /**
     * The UTC offset is stored as the count, the price as the subtitle, the timestamp as the date,
     * and the 3D-glasses flag as used.
     */
    public Ticket3 mapSessionInfo(final SessionInfo item) {
        return new Ticket3.Builder()
                .setTitle(item.getTime())
                .setSubtitle(item.getPrice())
                .setUtcOffset(item.getUtcOffset())
                .setId(item.getId())
                .setDate(item.getTimestamp())
                .setNote(item.getHallName())
                .setVenue(new Venue2.Builder().setName(item.getFormat()).build())
                .setUsed(item.is3DGlassesRequired())
                .setAvailable(item.isAvailable())
                .build();
    }

    /**
     * A null event gives null. The length becomes capacity through parseIntOrDefault with 60 as
     * the fallback, so "120" gives 120 while null, "" or "2h" give 60. Null host or guest clubs
     * map to null as well.
     */
    public Event3 mapEvent(final Event2 event) {
        return event == null ? null : new Event3.Builder()
                .setId(event.getId())
                .setTypeKey(event.getType())
                .setTitle(event.getTitle())
                .setSubtitle(event.getAge())
                .setCapacity(parseIntOrDefault(event.getLength(), 60))
                .setDuration(event.getYear())
                .setImageUrl(event.getDirector())
                .setWebsiteUrl(event.getCast())
                .setTicketsUrl(event.getDescription())
                .setMapUrl(event.getGenre())
                .setDescription(event.getReleaseDate())
                .setVenueName(event.getPoster())
                .setAddress(event.getHorizontalPoster())
                .setCity(event.getUrl())
                .setPhone(event.getTrailer())
                .setEmail(event.getFirstSessionDate())
                .setWebsite(event.getLastSessionDate())
                .setSchedule(mapHostClub(event.getHostClub()))
                .setPricing(mapGuestClub(event.getGuestClub()))
                .setAgeLimit(event.getSportTypeId())
                .setNotes(event.getSportTypeName())
                .build();
    }

    /**
     * The order promo must be non-null. The premium card flag goes into confirmed and the
     * stored-card-added flag into paid.
     */
    public Reservation2 mapReservation(OrderInfo2 orderInfo2) {
        return new Reservation2.Builder()
                .setConfirmed(orderInfo2.isPremiumCard())
                .setPayment(mapNamedItem(orderInfo2.getOrderPromo()))
                .setPaid(orderInfo2.isStoredCardAdded())
                .build();
    }

    /**
     * The name becomes the label and the id becomes the count.
     */
    public Attendee mapNamedItem(final NamedItem namedItem) {
        return new Attendee.Builder()
                .setLabel(namedItem.getName())
                .setCount(namedItem.getId())
                .build();
    }

    /**
     * The order key becomes the label; the web view flag and pay URL are copied as they are.
     */
    public Discount mapPaymentResponse(final PaymentResponse paymentResponse) {
        return new Discount.Builder()
                .setLabel(paymentResponse.getOrderKey())
                .setWebViewRequired(paymentResponse.isPaymentWebViewRequired())
                .setPayUrl(paymentResponse.getPayUrl())
                .build();
    }

    /**
     * When there is no error or its code is not positive, customer stays null. The order must be
     * non-null, because mapOrderInfo dereferences it.
     */
    public Cart mapOrderResponse(OrderResponse orderResponse) {
        return new Cart.Builder()
                .setCustomer(mapApiError(orderResponse.getError()))
                .setContact(mapOrderInfo(orderResponse.getOrder()))
                .build();
    }

    /**
     * Copies only the status, set on a no-argument instance rather than through a builder.
     */
    public Response2 mapStatusResponse(StatusResponse statusResponse) {
        Response2 result = new Response2();
        result.setStatus(statusResponse.getStatus());
        return result;
    }

    /**
     * The status goes into name and the number of remaining attempts into quantity.
     */
    public Ticket2 mapAttemptsLeft(AttemptsLeftResponse attemptsLeftResponse) {
        return new Ticket2.Builder()
                .setName(attemptsLeftResponse.getStatus())
                .setQuantity(attemptsLeftResponse.getAttemptsCountLeft())
                .build();
    }

    /**
     * A code of 0 or below counts as success and gives null, so callers test for null. A positive
     * code, such as 3, gives an ApiException that carries the code and the description.
     */
    public ApiException mapApiError(ApiError response) {
        return (response != null && response.getCode() > 0)
                ? new ApiException(response.getCode(), response.getDescription())
                : null;
    }

    /**
     * Payment types, discounts, bonuses, bonus card info and express checkout must be non-null;
     * concessions may be null. The sums are spread over Trip fields: sum into minPrice, fee into
     * maxPrice, tickets fee into serviceFee, tickets base sum into tax, and bonus payment sum into
     * maxPassengers.
     */
    public Trip mapOrderInfo(OrderInfo item) {
        return new Trip.Builder()
                .setTitle(item.getOrderKey())
                .setMinPrice(item.getSum())
                .setMaxPrice(item.getFee())
                .setServiceFee(item.getTicketsFee())
                .setTax(item.getTicketsBaseSum())
                .setPrice(item.getAdditionalGoodsFullSum())
                .setDiscount(item.getAdditionalGoodsPriceForItem())
                .setDeposit(item.getConcessionsSum())
                .setDeparture(item.getEmail())
                .setArrival(item.getPhone())
                .setCurrency(item.getName())
                .setSegments(mapPaymentTypes(item.getPaymentTypes()))
                .setRefundable(item.isPromocodeAvailable())
                .setRoute(mapCardCodeHint(item.getBonusCardInfo()))
                .setExpress(item.isBonusCardAvailable())
                .setGuided(item.isBonusCardAttached())
                .setReturnTrip(item.isPromocodeAttached())
                .setAdditionalGoodsCount(item.getAdditionalGoodsCount())
                .setDescription(item.getAdditionalGoodsDescription())
                .setMaxAdditionalGoodsCount(item.getMaxAdditionalGoodsCount())
                .setMinAdditionalGoodsCount(item.getMinAdditionalGoodsCount())
                .setPassengerTypes(mapPromos(item.getDiscounts()))
                .setStops(mapTypeDescriptions(item.getBonuses()))
                .setCancellable(item.isBonusAttached())
                .setMaxPassengers(item.getBonusPaymentSum())
                .setCancellationPolicy(mapStoredCardAvailability(item.getExpressCheckout()))
                .setConcessions(mapComboCategories(item.getConcessions()))
                .build();
    }

    /**
     * The collapsed text, expanded text, tooltip and card code go into country, region, city and
     * street. A null hint throws.
     */
    public Address2 mapCardCodeHint(CardCodeHint cardCodeHint) {
        return new Address2.Builder()
                .setCountry(cardCodeHint.getCollapsed())
                .setRegion(cardCodeHint.getExpanded())
                .setCity(cardCodeHint.getTooltip())
                .setStreet(cardCodeHint.getCardCode())
                .build();
    }

    /**
     * Returns one rating per promo, in order. A null list throws.
     */
    public List<Rating> mapPromos(List<Promo> list) {
        List<Rating> result = new ArrayList<>();
        for (Promo item : list) {
            result.add(mapPromo(item));
        }
        return result;
    }

    /**
     * Returns one Location2 per available discount, in order. A null list throws.
     */
    private List<Location2> mapPointsDiscounts(List<PointsDiscount> list) {
        List<Location2> result = new ArrayList<>();
        for (PointsDiscount item : list) {
            result.add(mapPointsDiscount(item));
        }
        return result;
    }

    /**
     * Returns one payment type per method, in order. A null list throws.
     */
    public List<PaymentType> mapPaymentTypes(List<PaymentMethod> list) {
        List<PaymentType> result = new ArrayList<>();
        for (PaymentMethod item : list) {
            result.add(mapPaymentType(item));
        }
        return result;
    }

    /**
     * Discounts, available discounts and bonuses must be non-null, while additional conditions,
     * tickets and concessions may be null. The account-saving flag feeds both online and visible.
     * The method's fee goes into discountRate, while its total sum goes into fee.
     */
    public PaymentType mapPaymentType(PaymentMethod paymentMethod) {
        return new PaymentType.Builder()
                .setCode(paymentMethod.getUniqueId())
                .setDescription(paymentMethod.getDescription())
                .setName(paymentMethod.getCardMask())
                .setTitle(paymentMethod.getCardType())
                .setSubtitle(paymentMethod.getStoredCardId())
                .setIconUrl(paymentMethod.getKey())
                .setNote(paymentMethod.getPublicKey())
                .setLabel(paymentMethod.getPaymentAccountName())
                .setFee(paymentMethod.getSum())
                .setSurcharge(paymentMethod.getTicketsBaseSum())
                .setTax(paymentMethod.getAdditionalGoodsFullSum())
                .setBalance(paymentMethod.getConcessionsSum())
                .setExtras(mapPromos(paymentMethod.getDiscounts()))
                .setSeats(mapPointsDiscounts(paymentMethod.getAvailableDiscounts()))
                .setOptions(mapTypeDescriptions(paymentMethod.getBonuses()))
                .setTags(paymentMethod.getRequiredFields())
                .setDiscountRate(paymentMethod.getFee())
                .setActive(paymentMethod.isPromocodeAvailable())
                .setRequired(paymentMethod.isDiscountAvailableWithoutPromocode())
                .setRefund(mapAgreementList(paymentMethod.getAdditionalConditions()))
                .setOrders(mapTickets(paymentMethod.getTickets()))
                .setConcessions(mapComboCategories(paymentMethod.getConcessions()))
                .setOnline(paymentMethod.isPaymentAccountSavingAvailable())
                .setVisible(paymentMethod.isPaymentAccountSavingAvailable())
                .setNotes(paymentMethod.getMerchantId())
                .build();
    }

    /**
     * Both branches create a new list, so null input gives an empty list rather than null.
     */
    private List<Order> mapTickets(List<ru.rambler.buyticket.data.dto.Ticket2> tickets) {
        final List<Order> list;
        if (tickets == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            for (ru.rambler.buyticket.data.dto.Ticket2 ticket : tickets) {
                list.add(mapTicket(ticket));
            }
        }
        return list;
    }

    /**
     * Row goes into name, seat into code, sector into address, tribune into city, and seat type
     * name into time. Null additional goods leave seat null through mapMoney.
     */
    private Order mapTicket(ru.rambler.buyticket.data.dto.Ticket2 ticket) {
        return Order.builder()
                .setId(ticket.getId())
                .setName(ticket.getRow())
                .setCode(ticket.getSeat())
                .setAddress(ticket.getSector())
                .setCity(ticket.getTribune())
                .setPrice(ticket.getPrice())
                .setFee(ticket.getFee())
                .setSeat(mapMoney(ticket.getAdditionalGoods()))
                .setDate(ticket.getHallName())
                .setTime(ticket.getSeatTypeName())
                .setGroup(ticket.getTicketTypeName())
                .build();
    }

    /**
     * Null input gives null. The name becomes the currency and the price becomes the amount.
     */
    private Money mapMoney(final PriceItem item) {
        return item == null ? null : Money.builder()
                .setCurrency(item.getName())
                .setAmount(item.getPrice())
                .build();
    }

    /**
     * A null agreement list and a null agreements field both give an empty Cart2 from the
     * no-argument constructor. Otherwise the items keep their order, and the list is presized to
     * the number of agreements.
     */
    private Cart2 mapAgreementList(AgreementList agreementList) {
        final Cart2 result;
        if (agreementList == null) {
            result = new Cart2();
        } else {
            final List<Agreement> agreements = agreementList.getAgreements();
            if (agreements == null) {
                result = new Cart2();
            } else {
                final List<CartItem> cartItems = new ArrayList<>(agreements.size());
                for (Agreement agreement : agreements) {
                    cartItems.add(mapAgreementItem(agreement));
                }
                result = new Cart2(cartItems);
            }
        }
        return result;
    }

    private CartItem mapAgreementItem(final Agreement item) {
        // The id goes into quantity, the checkbox text into name, and the cut link text into
        // description. The details hold the title, the HTML text from buildAgreementText, the full
        // description and a fixed button label.
        return new CartItem.Builder()
                .setQuantity(item.getId())
                .setName(item.getCheckboxText())
                .setDescription(item.getCutLinkText())
                .setDetails(new PromoActionMoreDetails.Builder()
                        .setTitle(item.getTitle())
                        .setDescription(buildAgreementText(item))
                        .setFullDescription(item.getFullDescription())
                        .setButtonText("Понятно")
                        .build()
                ).build();
    }

    /**
     * Builds the agreement text as HTML. The result always begins with the description and a
     * space. With both a link and link text, it appends an anchor showing the text. With a link
     * only, the anchor shows the link itself. With text but no link, nothing is appended, so the
     * link text is dropped. With all three null, the result is a single space.
     */
    private String buildAgreementText(Agreement item) {
        final String agreementDescription = orEmpty(item.getRulesLinkDescription());
        final String agreementLinkText = orEmpty(item.getRulesLinkText());
        // orEmpty runs first, so withHttpPrefix receives "" rather than null, and an empty URL
        // stays empty and counts as no link.
        final String link = withHttpPrefix(orEmpty(item.getRulesLinkUrl()));

        final StringBuilder sb = new StringBuilder(agreementDescription + " ");
        final boolean hasLink = !TextUtils.isEmpty(link);
        final boolean hasText = !TextUtils.isEmpty(agreementLinkText);

        if (hasLink && hasText) {
            sb.append("<a href=\"" + link + "\">" + agreementLinkText + "</a>");
        } else if (hasLink && !hasText) {
            sb.append("<a href=\"" + link + "\">" + link + "</a>");
        }
        return sb.toString();
    }

    /**
     * The discount goes into score, the description into comment, and the type into author.
     */
    public Rating mapPromo(Promo item) {
        return new Rating.Builder()
                .setScore(item.getDiscount())
                .setComment(item.getDescription())
                .setAuthor(item.getType())
                .build();
    }

    /**
     * The id goes into name, sum into latitude, points sum into longitude, discount into radius,
     * and title into address.
     */
    private Location2 mapPointsDiscount(final PointsDiscount pointsDiscount) {
        return new Location2.Builder()
                .setName(pointsDiscount.getId())
                .setLatitude(pointsDiscount.getSum())
                .setLongitude(pointsDiscount.getPointsSum())
                .setRadius(pointsDiscount.getDiscount())
                .setAddress(pointsDiscount.getTitle())
                .build();
    }


    /**
     * Returns one attribute per description, in order. A null list throws.
     */
    public List<Attribute> mapTypeDescriptions(final List<TypeDescription> list) {
        List<Attribute> result = new ArrayList<>();
        for (final TypeDescription item : list) {
            result.add(mapTypeDescription(item));
        }
        return result;
    }

    /**
     * The description becomes the attribute's name and the type becomes its value.
     */
    public Attribute mapTypeDescription(final TypeDescription typeDescription) {
        return new Attribute.Builder()
                .setName(typeDescription.getDescription())
                .setValue(typeDescription.getType())
                .build();
    }

    /**
     * The input must be non-null. Availability goes into valid and the stored card id into token.
     */
    public AuthToken mapStoredCardAvailability(StoredCardAvailability storedCardAvailability) {
        return new AuthToken.Builder()
                .setValid(storedCardAvailability.isAvailable())
                .setToken(storedCardAvailability.getStoredCardId())
                .build();
    }

    /**
     * Null input gives an empty list. Each combo becomes a category with its name and item count,
     * its sum as price and its fee as discount.
     */
    public List<ConcessionCategory> mapComboCategories(List<Combo> sales) {
        final List<ConcessionCategory> packCategories = new ArrayList<>();
        if (sales != null) {
            for (final Combo item : sales) {
                packCategories.add(new ConcessionCategory.ConcessionCategoryBuilder()
                        .withName(item.getName())
                        .withCount(item.getItemsCount())
                        .withPrice(item.getSum())
                        .withDiscount(item.getFee())
                        .withItems(mapComboComponents(item.getComboItems()))
                        .build());
            }
        }
        return packCategories;
    }

    /**
     * Null input gives an empty list. Each component keeps only its name and count.
     */
    private List<ConcessionCategoryItem2> mapComboComponents(final List<ComboComponent> items) {
        final List<ConcessionCategoryItem2> components = new ArrayList<>();
        if (items != null) {
            for (final ComboComponent component : items) {
                components.add(ConcessionCategoryItem2.builder()
                        .withName(component.getName())
                        .withCount(component.getCount())
                        .build());
            }
        }
        return components;
    }

    /**
     * Null input gives null. The title goes into email and the logo into phone.
     */
    public Contact2 mapHostClub(HostClub2 hostClub) {
        return hostClub == null ? null : new Contact2.Builder()
                .setEmail(hostClub.getTitle())
                .setPhone(hostClub.getLogo())
                .build();
    }

    /**
     * Null input gives null. The title goes into first name and the logo into last name.
     */
    public PersonName mapGuestClub(GuestClub2 guestClub) {
        return guestClub == null ? null : new PersonName.Builder()
                .setFirstName(guestClub.getTitle())
                .setLastName(guestClub.getLogo())
                .build();
    }

    /**
     * Null input gives null. The first session date is converted through
     * DisplayUtils.getDateMillisOrNow. The metro goes into phone, the phone into website, the
     * distance into rating, and the URL into description.
     */
    public Venue mapVenue(PlaceInfo placeInfo) {
        return placeInfo == null ? null : new Venue.Builder()
                .setVenueId(placeInfo.getId())
                .setName(placeInfo.getType())
                .setAddress(placeInfo.getTitle())
                .setCity(placeInfo.getAddress())
                .setLatitude(placeInfo.getLat())
                .setLongitude(placeInfo.getLng())
                .setPhone(placeInfo.getMetro())
                .setUpdated(DisplayUtils.getDateMillisOrNow(placeInfo.getFirstSessionDate()))
                .setWebsite(placeInfo.getPhone())
                .setRating(placeInfo.getDistance())
                .setDescription(placeInfo.getUrl())
                .setOpen(placeInfo.isVvvtEnabled())
                .build();
    }

    /**
     * Accepts only one or more ASCII digits, so "-5", "+5", " 5" and "5.0" all give the default. A
     * digit string beyond Integer.MAX_VALUE, such as "3000000000", passes the pattern, and
     * Integer.parseInt then throws NumberFormatException.
     */
    public int parseIntOrDefault(final String target, final int defaultValue) {
        return !TextUtils.isEmpty(target) && target.matches("[0-9]+") ? Integer.parseInt(target) : defaultValue;
    }

    /**
     * Turns null into "", so the concatenation in buildAgreementText never inserts the text
     * "null".
     */
    private String orEmpty(final String target) {
        return target == null ? "" : target;
    }

    private String withHttpPrefix(final String target) {
        return !TextUtils.isEmpty(target) && !target.startsWith("http") ? "http://" + target : target;
    }
}
