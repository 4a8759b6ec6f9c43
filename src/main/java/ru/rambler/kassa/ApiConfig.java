/*
 * Holds the process-wide choice of backend server and maps each server to a host suffix and a
 * widget key. The selected server starts as PROD and is read or replaced through the static getter
 * and setter. Its domain builds the API base URL by putting the suffix into a fixed host template.
 */
package ru.rambler.kassa;

public class ApiConfig {
    private static ApiServer currentServer = ApiServer.PROD;

    public static ApiServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(ApiServer currentServer) {
        ApiConfig.currentServer = currentServer;
    }

    public enum WidgetKey {
        PROD, TEST, LIVE_TICKET, EXTENDED
    }

    public enum ApiServer {
        PROD("", WidgetKey.PROD),
        DEV1(".dev1", WidgetKey.PROD),
        DEV2(".dev2", WidgetKey.TEST),
        DEV3(".dev3", WidgetKey.TEST),
        DEV4(".dev4", WidgetKey.TEST),
        DEV5(".dev5", WidgetKey.TEST),
        DEV6(".dev6", WidgetKey.TEST),
        DEV7(".dev7", WidgetKey.TEST),
        DEV8(".dev8", WidgetKey.TEST),
        DEV9(".dev9", WidgetKey.PROD),
        DEV10(".dev10", WidgetKey.TEST),
        DEMO_STAND(".demo", WidgetKey.LIVE_TICKET),
        /**
         * DEMO_STAND and this constant share the ".demo" suffix and differ only in widget key.
         */
        DEMO_STAND_DEBUG(".demo", WidgetKey.TEST),
        DEV1_EXTENDED(".dev1", WidgetKey.EXTENDED),
        DEV9_EXTENDED(".dev9", WidgetKey.EXTENDED),
        PROD_EXTENDED("", WidgetKey.EXTENDED);

        private String api;
        private WidgetKey key;

        ApiServer(String api, WidgetKey key) {
            this.api = api;
            this.key = key;
        }

        public WidgetKey getWidgetKey() {
            return key;
        }

        public String getDomainUrl() {
            return api;
        }

        public boolean isApiDebug() {
            // Any server other than PROD counts as debug, including PROD_EXTENDED, which has the
            // same empty suffix as PROD.
            return this != PROD;
        }

        public String getDomain() {
            // The suffix goes right after the mapi host label, so DEV3 inserts ".dev3" there and
            // PROD inserts nothing.
            return "https://mapi" + getDomainUrl() + ".kassa.rambler.ru/api/";
        }
    }

    public static boolean isDebug() {
        return currentServer != ApiServer.PROD;
    }
}
