/*
 * One selectable function: a fixed id, name string resource and drawable resource, plus a mutable
 * optional name; the two-argument constructor sets the icon to -1.
 */
package com.solravo.ui.functionconfig;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class FunctionItem {
    /**
     * Built from the full class name plus a suffix.
     */
    public static final String EMPTY_STRING = FunctionItem.class.getName()+ "_empty_string";
    public final int id;
    @StringRes
    public final int name;
    @DrawableRes
    public final int icon;

    @Nullable
    public String optionName;


    public FunctionItem(int id, @StringRes int name) {
        this(id, name, -1);
    }

    public FunctionItem(int id, @StringRes int name, @DrawableRes int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
