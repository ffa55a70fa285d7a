package com.selneVia;

/**
 * The application's settings, read from the MIDlet's attributes at start.
 */
public class ConfigValue {

    /**
     * These stay null, and SmIdint stays 0, until assigned; nothing in this class sets them.
     */
    public static String AppVer;
    public static String VendorName;
    public static String AppName;
    public static String SmId;
    public static String OnOffPath;
    public static String isOFi;
    public static String Zid;
    public static String innerID;
    public static String WwwPath;
    public static int SmIdint;
}
