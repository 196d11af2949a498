/*
 * Gathers the expert screening option groups, one ProductExpertScreenBean per field, and
 * ScreenResult carries it as its payload. Each group is filled on its own, so a group missing from
 * the response stays null.
 */
package com.garlaren.taxiu.bean;

public class ProductExpertScreenResultBean {
    /**
     * BRAND_DATA
     */
    public ProductExpertScreenBean BRAND_DATA;
    /**
     * COUNTRY_DATA and NET_DATA use the same bean type as the other groups, so all nine groups can
     * be handled through one type.
     */
    public ProductExpertScreenBean COUNTRY_DATA;
    public ProductExpertScreenBean NET_DATA;
    /**
     * THING_DATA
     */
    public ProductExpertScreenBean THING_DATA;
    /**
     * APPLY_DATA
     */
    public ProductExpertScreenBean APPLY_DATA;
    /**
     * PRICE_DATA
     */
    public ProductExpertScreenBean PRICE_DATA;
    /**
     * SIZE_DATA
     */
    public ProductExpertScreenBean SIZE_DATA;
    /**
     * TASTE_DATA
     */
    public ProductExpertScreenBean TASTE_DATA;
    /**
     * TYPE_DATA
     */
    public ProductExpertScreenBean TYPE_DATA;
}
