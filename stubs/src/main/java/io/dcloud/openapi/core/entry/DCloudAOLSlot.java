package io.dcloud.openapi.core.entry;

/** Stand-in for the host ad core's slot: what the host asks one loader for. */
public class DCloudAOLSlot {
    private final int type;
    private final String adpid;
    private final boolean bidding;
    private final String userId;
    private final String extra;

    public DCloudAOLSlot(int type, String adpid, boolean bidding, String userId, String extra) {
        this.type = type;
        this.adpid = adpid;
        this.bidding = bidding;
        this.userId = userId;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public String getAdpid() {
        return adpid;
    }

    public boolean isBidding() {
        return bidding;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }
}
