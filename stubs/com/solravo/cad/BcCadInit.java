package com.solravo.cad;

/**
 * Stand-in for the CAD engine's start-up (the engine is not rebuilt): it only remembers the work
 * folder it is given; the engine counts as started once it has one.
 */
public class BcCadInit {
    private static String workFolderPath = null;

    public static boolean isInit() {
        return workFolderPath != null;
    }

    public static void setWorkFolderPath(String path) {
        workFolderPath = path;
    }
}
