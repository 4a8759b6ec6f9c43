/*
 * Builds a row-by-row seat listing. groupRows keeps only tickets whose document the session can
 * find a seat for, optionally copies them into passengers and collects their seat strings per row.
 * appendRows then writes one line per row into the caller's StringBuilder, ordering rows and seats
 * with NaturalOrderComparator, so a repeated seat in a row is written once.
 */
package ru.rambler.buyticket.presentation.utils.pricing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.utils.order.NaturalOrderComparator;

public class RowGrouper {

    public void groupRows(Order3 session, List<Passenger> passengers, StringBuilder sb, Map<String, Passenger> seatTickets) {
        // With a null sb nothing is done at all, and passengers is not filled either; otherwise
        // seatTickets must be non-null.
        if (sb != null) {
            Map<String, Set<String>> seats = new TreeMap<>();

            for (String document : seatTickets.keySet()) {
                Passenger seatTicket = seatTickets.get(document);
                // The lookup uses the passenger's own document rather than the map key, and
                // tickets with no seat in the session are skipped.
                if (session.findSeat(seatTicket.getDocument()) != null) {
                    if (passengers != null) {
                        passengers.add(seatTicket);
                    }
                    String row = seatTicket.getRow();
                    Set<String> existedSeats;
                    // Each row gets one HashSet, created on first use, so a seat string that
                    // appears twice in a row collapses into one entry.
                    if (seats.containsKey(row)) {
                        existedSeats = seats.get(row);
                    } else {
                        existedSeats = new HashSet<>();
                    }
                    existedSeats.add(seatTicket.getSeat());
                    seats.put(row, existedSeats);
                }
            }
            appendRows(seats, sb);
        }
    }

    private void appendRows(Map<String, Set<String>> seats, StringBuilder sb) {
        // Rows are re-sorted with NaturalOrderComparator, while their sets are still read from the
        // original map under the same keys.
        Map<String, Set<String>> seatsTreeMap = new TreeMap<>(new NaturalOrderComparator());
        seatsTreeMap.putAll(seats);
        Set<String> rows = seatsTreeMap.keySet();
        for (String row : rows) {
            Set<String> rowSeats = seats.get(row);

            List<String> list = new ArrayList<>(rowSeats);

            Collections.sort(list, new NaturalOrderComparator());

            // The singular word is used for one seat and the plural word for more than one.
            String rowTitle = rowSeats.size() > 1 ? "Ряд " + row + " места" : "Ряд " + row + " место";

            StringBuilder sb2 = new StringBuilder(rowTitle);
            Iterator<String> ss = list.iterator();
            // The first seat gets a leading space and every later seat a comma and space; a row
            // set always holds at least one seat because it is only created when adding. For
            // example, row 3 with seats 10, 11 and 12 gives "Ряд 3 места 10, 11, 12" followed by a
            // newline.
            while (ss.hasNext()) {
                if (ss.hasNext()) {
                    sb2.append(" " + ss.next());
                }
                while (ss.hasNext()) {
                    sb2.append(", " + ss.next());
                }
            }
            sb.append(sb2.toString() + "\n");

        }
    }
}
