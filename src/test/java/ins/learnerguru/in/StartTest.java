package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import ins.learnerguru.in.activity.LoginActivity_;

public class StartTest extends AppTest {

    @Test
    public void j01_launcherLooksUpInstituteAndReachesLogin() {
        LoginActivity_ login = launchToLogin();
        assertNotNull(login);
    }

    @Test
    public void j02_emptyFieldsShowPleaseFillAllDetails() {
        login("", "");
        assertEquals("Please Fill All Details", lastToast());
    }
}
