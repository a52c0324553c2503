import com.alibaba.android.arouter.facade.annotation.RestRoute;

/**
 * Example input of RestRouteProcessor: a class and two methods under two authorities.
 */
@RestRoute(authority = "live", path = "/room", desc = "Opens a live room", eg = "demo://live/room?sid=1", minVer = "7.16.0")
public class RestApi {

    @RestRoute(authority = "live", path = "/gift", desc = "Sends a gift")
    public void sendGift() {
    }

    @RestRoute(authority = "user", path = "/profile", desc = "Shows a profile", eg = "demo://user/profile?uid=1")
    public void profile() {
    }
}
