/*
 * Shared lookup from channel number to open request, letting incoming chunks find their relay.
 */
import java.util.HashMap;

public class ChannelRegistry {
    // Open screenshot requests by channel number
    public static HashMap<Integer, ScreenshotRequest> channels = new HashMap<>();
}
