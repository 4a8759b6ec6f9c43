package ru.rambler.kassa.sdk.ui3;

/** The search item of a list screen: tells its listener the query and when search opens or closes. */
public class SearchMenuHelper {

    public abstract static class SearchExpandListener {
        public abstract void onQueryChanged(String query);

        /**
         * Expand and collapse do nothing by default; only query changes must be handled.
         */
        public void onExpand() {
        }

        public void onCollapse() {
        }
    }
}
