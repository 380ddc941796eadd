/*
 * Supplies the fixed settings that the shared gallery base code reads through the overridden
 * getters of config. These cover free and in-app flags, the database file name, image and HD image
 * server addresses, an HD request URL template, supported languages with a default, and ad and
 * purchase identifiers. Each getter returns a constant field or literal, so no value changes while
 * the app runs.
 */
package com.draberel.amazongalleryngafree;

import com.draberel.basegallery.config;

public class AmazonGalleryConfig extends config {

    //region Config implementation

    @Override
    public boolean getFreeFlag()
    {
        return true;
    }

    @Override
    public boolean getInAppFlag()
    {
        return true;
    }

    private final String DB_Name = "images.sqlite";

    @Override
    public String getDB_Name()
    {
        return DB_Name;
    }

    private final String ImagesServerURL = "https://gallery-server.example/pic/NGA_2040/";

    @Override
    public String getImagesServerURL()
    {
        return ImagesServerURL;
    }

    private final String HdImagesServerURL = "https://gallery-server.example/data/NGA/";

    @Override
    public String getHdImagesServerURL()
    {
        return HdImagesServerURL;
    }

    /**
     * The three %s slots are filled in order by String.format as mail_to, fname and show_fname,
     * while dir_name stays fixed. Passing fewer than three arguments throws
     * MissingFormatArgumentException.
     */
    private final String HdRequestUrlFormat = "https://gallery-server.example/gybridEngine/getFile.php?mail_to=%s&fname=%s&dir_name=NGA&show_fname=%s";

    @Override
    public String getHdRequestUrlFormat()
    {
        return HdRequestUrlFormat;
    }

    private final String[] SupportedLocalizations = new String[]{ "ru", "en", "de", "fr", "it", "pt", "zh", "ja", "es" };

    @Override
    public String[] getSupportedLocalizations()
    {
        // The same array instance is returned on every call, so a caller that writes into it
        // changes what later callers see.
        return SupportedLocalizations;
    }

    /**
     * "en" also appears in SupportedLocalizations.
     */
    private final String DefaultLocale = "en";

    @Override
    public String getDefaultLocale()
    {
        return DefaultLocale;
    }

    //endregion

    //region Options

    private final boolean isKindleFireFlag = false;

    @Override
    public boolean isKindleFire()
    {
        // The flag is a final false, so this build always reports that it is not a Kindle Fire.
        return isKindleFireFlag;
    }

    @Override
    public String getUpgradeInAppId() {
        return "YOUR_UPGRADE_INAPP_ID";
    }

    @Override
    public String getUpgradeOriginInAppId() {
        return "YOUR_UPGRADE_ORIGIN_INAPP_ID";
    }

    @Override
    public String getGoogleAdsInterstitialId() {
        return "YOUR_ADMOB_INTERSTITIAL_ID";
    }

    @Override
    public String getGoogleAdsId() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public String getGoogleAdsBannerId() {
        return "YOUR_ADMOB_BANNER_ID";
    }

    //endregion
}
