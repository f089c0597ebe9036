/*
 * A plain static, unsynchronized map with no behavior, read and changed directly by other classes.
 */
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class LoginChecker {
    // Players whose jar size is not confirmed yet, with the time the check was sent
    public static HashMap<UUID, Date> lastSeen = new HashMap<>();
}
