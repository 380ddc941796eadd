/*
 * Holds one process-wide configuration object, set through setSharedConfig and read through
 * getSharedConfig. Its subclass supplies the flags, database name, server addresses, locales, and
 * product and ad identifiers.
 */
package com.draberel.basegallery;

public abstract class config {

    /**
     * Null until setSharedConfig is called; callers read it without a null check, so it must be
     * set first.
     */
    private static config sharedConfig;

    public static void setSharedConfig(config value) {
        sharedConfig = value;
    }

    public static config getSharedConfig() {
        return sharedConfig;
    }

    public abstract boolean getFreeFlag();
    public abstract boolean getInAppFlag();
    public abstract String getDB_Name();
    public abstract String getImagesServerURL();
    public abstract String getHdImagesServerURL();
    public abstract String getHdRequestUrlFormat();
    public abstract String[] getSupportedLocalizations();
    public abstract String getDefaultLocale();
    public abstract boolean isKindleFire();
    public abstract String getUpgradeInAppId();
    public abstract String getUpgradeOriginInAppId();
    public abstract String getGoogleAdsInterstitialId();
    public abstract String getGoogleAdsId();
    public abstract String getGoogleAdsBannerId();
}
