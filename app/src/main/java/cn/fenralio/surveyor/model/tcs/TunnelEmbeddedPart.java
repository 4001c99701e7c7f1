package cn.fenralio.surveyor.model.tcs;

/**
 * A part embedded in the tunnel lining at continuous chainage k, with the lining stages it
 * belongs to (excavation, first support, second lining) and whether to remind the user of it.
 */
public class TunnelEmbeddedPart {
    private final String name;
    private final double k;
    private final String remarks;
    private final boolean remind;
    private final boolean kaiwa;
    private final boolean chuzhi;
    private final boolean erchen;

    public TunnelEmbeddedPart(String name, double k, String remarks, boolean remind, boolean kaiwa, boolean chuzhi, boolean erchen) {
        this.name = name;
        this.k = k;
        this.remarks = remarks;
        this.remind = remind;
        this.kaiwa = kaiwa;
        this.chuzhi = chuzhi;
        this.erchen = erchen;
    }

    public String getName() { return name; }
    public double getK() { return k; }
    public String getRemarks() { return remarks; }
    public boolean isRemind() { return remind; }
    public boolean isBelongToKaiwa() { return kaiwa; }
    public boolean isBelongToChuzhi() { return chuzhi; }
    public boolean isBelongToErchen() { return erchen; }
}
