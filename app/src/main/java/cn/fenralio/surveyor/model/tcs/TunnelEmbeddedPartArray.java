/*
 * Parts are immutable. add appends a newly built part, and set edits by putting a newly built one
 * at that position.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

public class TunnelEmbeddedPartArray extends ModelArray<TunnelEmbeddedPart> {
    public void add(String name, double k, String remarks, boolean remind, boolean kw, boolean cz, boolean ec) {
        list.add(new TunnelEmbeddedPart(name, k, remarks, remind, kw, cz, ec));
    }

    public void set(int position, String name, double k, String remarks, boolean remind, boolean kw, boolean cz, boolean ec) {
        list.set(position, new TunnelEmbeddedPart(name, k, remarks, remind, kw, cz, ec));
    }
}
