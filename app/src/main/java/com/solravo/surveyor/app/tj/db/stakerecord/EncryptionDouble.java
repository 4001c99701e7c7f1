/*
 * Wraps a double so Room can store it as text: on write the value's decimal string is UTF-8
 * encoded and then Base64 encoded, and on read the steps run in reverse. Null, empty or unparsable
 * stored text reads back as a value of -1.
 */
package com.solravo.surveyor.app.tj.db.stakerecord;

import android.util.Base64;

import androidx.room.TypeConverter;

import java.io.UnsupportedEncodingException;

public class EncryptionDouble {
    private double value = 0;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public static EncryptionDouble newInstance(double value) {
        EncryptionDouble instance = new EncryptionDouble();
        instance.value = value;
        return instance;
    }





    // ------------------------------------
    //   - RoomDB TypeConverter -
    // ------------------------------------
    @TypeConverter
    public static EncryptionDouble toEncryptionDouble(String string) {
        if (string == null || string.isEmpty()) {
            return EncryptionDouble.newInstance(-1);
        } else {
            // Base64.DEFAULT input may carry the line breaks that the DEFAULT encoder adds, and
            // decoding accepts them.
            byte[] array = Base64.decode(string, Base64.DEFAULT);
            try {
                String s = new String(array, "UTF-8");
                double d = Double.parseDouble(s);

                EncryptionDouble item = new EncryptionDouble();
                item.setValue(d);
                return item;
            } catch (UnsupportedEncodingException | NumberFormatException e) {
                e.printStackTrace();
                return EncryptionDouble.newInstance(-1);
            }
        }
    }


    @TypeConverter
    public static String fromEncryptionDouble(EncryptionDouble item) {
        // For example, 12.5 becomes "12.5" and then "MTIuNQ==" plus a trailing newline. NaN and
        // Infinity produce strings that Double.parseDouble reads back.
        String s = String.valueOf(item.value);
        try {
            byte[] bytes = s.getBytes("UTF-8");
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

}
