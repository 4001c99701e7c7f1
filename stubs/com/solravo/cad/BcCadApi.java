package com.solravo.cad;

import com.solravo.cad.db.block.BcDbPolyline;

/**
 * Stand-in for the CAD engine's entry points (the engine is not rebuilt here): only the
 * polyline that the tunnel-section area needs.
 */
public class BcCadApi {
    public interface EntityCallback {
        void onEntity(Object entity);
    }

    /** Creates an empty polyline in the database and hands it to the callback to fill. */
    public static void createPolyline(BcCadDatabase database, EntityCallback callback) {
        callback.onEntity(new BcDbPolyline());
    }
}
