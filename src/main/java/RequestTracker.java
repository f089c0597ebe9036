/*
 * Plain static, unsynchronized map; the tests wait for a joined player's entry to vanish before
 * going on.
 */
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class RequestTracker {
    // Players whose process scan is not confirmed yet, with the time the scan was sent
    public static HashMap<UUID, Date> pendingRequests = new HashMap<>();
}
