/*
 * Maps grid coordinates to view pixels for a grid sized from an Order3. The constructor fits the
 * grid once. After that, scaleX, scaleY and scale convert values using the shared factor and the
 * centering offsets.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b;

import ru.rambler.buyticket.data.vo.Order3;

public class PlaceScaler {
    private int seatSize;

    private int offsetX;
    private int offsetY;

    private double scaleFactor;

    public PlaceScaler(int viewWidth, int viewHeight, Order3 place) {
        fit(viewWidth, viewHeight, place);
    }

    public int getSeatSize() {
        return this.seatSize;
    }

    public int getSeatSpacing() {
        // Spacing is one and a half seat sizes in integer math, so a seatSize of 14 gives 21.
        return this.seatSize * 15 / 10;
    }

    public int scaleX(int size) {
        return (int) (size * scaleFactor) + offsetX;
    }

    public int scaleY(int size) {
        return (int) (size * scaleFactor) + offsetY;
    }

    private void fit(int viewWidth, int viewHeight, Order3 place) {
        int columns = place.getAdultCount();
        int rows = place.getSeatCount();

        // Leaves a 5% margin. For a 1000x600 view with 10 columns and 5 rows, factorX is 95 and
        // factorY is 114, so the smaller value, 95, is used for both axes and the cells stay
        // square.
        double factorX = viewWidth * 0.95 / columns;
        double factorY = viewHeight * 0.95 / rows;

        scaleFactor = Math.min(factorX, factorY);

        // Centers the scaled grid. With the numbers above, offsetX = (1000 - 950) / 2 = 25 and
        // offsetY = (600 - 475) / 2 = 62.
        offsetX = (int) ((viewWidth - (columns * scaleFactor)) / 2);
        offsetY = (int) ((viewHeight - (rows * scaleFactor)) / 2);

        seatSize = (int) (7 * scaleFactor);
    }

    public int scale(int size) {
        return (int) (size * scaleFactor);
    }
}
