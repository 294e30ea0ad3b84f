package call;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fast-video invites' channels that can no longer be taken, as their IM notices tell them.
 */
public class CallManager {
    private static final CallManager instance = new CallManager();
    private final Set<String> closedChannels = ConcurrentHashMap.newKeySet();

    public static CallManager getInstance() {
        return instance;
    }

    public void closeChannel(String channelId) {
        closedChannels.add(channelId);
    }

    public boolean isChannelClosed(String channelId) {
        return closedChannels.contains(channelId);
    }
}
