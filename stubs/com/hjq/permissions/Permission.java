package com.hjq.permissions;

/** Stand-in for XXPermissions' permission names (see XXPermissions). */
public final class Permission {
  public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
