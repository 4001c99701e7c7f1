package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

public class TunnelEmbeddedPartArray {
    private final ArrayList<TunnelEmbeddedPart> list = new ArrayList<>();

    public TunnelEmbeddedPart get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    public void add(String name, double k, String remarks, boolean remind, boolean kw, boolean cz, boolean ec) {
        list.add(new TunnelEmbeddedPart(name, k, remarks, remind, kw, cz, ec));
    }

    public void set(int position, String name, double k, String remarks, boolean remind, boolean kw, boolean cz, boolean ec) {
        list.set(position, new TunnelEmbeddedPart(name, k, remarks, remind, kw, cz, ec));
    }
}
