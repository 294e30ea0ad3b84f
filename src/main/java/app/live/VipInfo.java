package app.live;

/**
 * The user's VIP state; status 1 is an active VIP.
 */
public class VipInfo {

    /**
     * Any value other than 1, the default 0 included, means the user is not an active VIP.
     */
    public int status;

    public int getStatus() {
        return status;
    }
}
