/*
 * Checks that starting the token refresh service sends the device's current push token to the
 * server for the logged-in user. The test polls the server's printed output until it names that
 * user together with the token FirebaseInstanceId reports.
 */
package no.midatix.ateacommunity.notification;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import no.midatix.ateacommunity.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RefreshTokenServiceTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        // This number logs in a different user from the other tests, and the printed line must
        // name that user.
        standIn.login("+4792345678", "e1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void newPushTokenReachesTheServer() throws Exception {
        // Delivers a single start with flags 0 and start id 1. Registration happens
        // asynchronously, hence the poll below.
        Robolectric.buildService(RefreshTokenService.class).create().startCommand(0, 1);
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return standIn.printed().contains("Device of Ola Hansen registered for push: "
                        + FirebaseInstanceId.getInstance().getToken());
            }
        });
    }
}
