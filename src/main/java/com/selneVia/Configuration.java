/*
 * Keeps string settings in a MIDP record store, one record per setting, written as "#name#value".
 * Get returns the text after the marker, and Set rewrites matching records or appends a new one
 * through Add. Each method opens the store itself, creating it if absent, and closes it again, so
 * callers need no setup; rs holds the handle only during a call.
 */
package com.selneVia;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

    static String rsName ="loveSMS_11";
    private static RecordStore rs;

    private Configuration()
    {
    }

    public static String Get(String param)
    {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            
            // Record IDs are walked from 1 to the record count, and a later match overwrites an
            // earlier one. For param "vol" and record "#vol#5", the marker "#vol#" is found at
            // index 0, so the value starts at index 5 and is "5".
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }
            
            rs.closeRecordStore();
            return valueRecord;
        } catch (RecordStoreException ex) {
            // A store failure gives null, while a missing key gives an empty string.
            return null;
        }

    }

    public static String Set(String param, String val)
    {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    // Every record holding the marker is replaced with the whole "#param#val"
                    // text.
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }

            rs.closeRecordStore();
            // valueRecord is still the initial empty literal only when nothing matched; Add runs
            // after the close because it reopens the store.
            if (valueRecord == "") {
                Add(param, val);
            }
            return "";
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }

    public static String Add(String param, String val){
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }
}
