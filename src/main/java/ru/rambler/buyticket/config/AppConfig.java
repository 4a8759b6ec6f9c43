package ru.rambler.buyticket.config;

/**
 * Settings of the host app; its package name is the scheme of the payment return URL.
 */
public class AppConfig {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public static class Builder {

        private final AppConfig config = new AppConfig();

        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        /**
         * Every call returns the same instance. packageName stays null unless setPackageName was
         * called.
         */
        public AppConfig build() {
            return config;
        }
    }
}
