/*
 * Holds filter settings: a query string, a limit, a price range and an enabled flag. The nested
 * builder writes these fields directly on one FilterParams, and build returns that object. Fields
 * left unset keep their Java defaults: null for query, 0 for limit, 0.0 for both prices and false
 * for enabled.
 */
package ru.rambler.popcorn.sdk.data.filter;

public class FilterParams {
    private String query;
    private int limit;
    private double minPrice;
    private double maxPrice;
    private boolean enabled;

    public String getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * enabled is the only field that can still be changed after building; every other field is
     * settable only through the builder.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class FilterParamsBuilder {
        /**
         * Created once per builder and returned as is by build, so every build call yields the
         * same object. Setters called after build still change it.
         */
        private final FilterParams params = new FilterParams();

        public FilterParams build() {
            return params;
        }

        public FilterParamsBuilder withQuery(String query) {
            params.query = query;
            return this;
        }

        public FilterParamsBuilder withLimit(int limit) {
            params.limit = limit;
            return this;
        }

        public FilterParamsBuilder withMinPrice(double minPrice) {
            params.minPrice = minPrice;
            return this;
        }

        public FilterParamsBuilder withMaxPrice(double maxPrice) {
            params.maxPrice = maxPrice;
            return this;
        }

        public FilterParamsBuilder withEnabled(boolean enabled) {
            params.enabled = enabled;
            return this;
        }
    }
}
