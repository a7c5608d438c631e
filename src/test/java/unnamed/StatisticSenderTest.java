/*
 * Checks that StatisticSender starts one service Intent per message, addressed by the action and
 * package from string resources. Each Intent carries the app's package, the message and a fixed
 * type. The test also checks that a SecurityException from startService never escapes sendMessage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticSenderTest {
    @Test
    public void startsTheConfiguredServiceForEachMessage() {
        Application application = RuntimeEnvironment.getApplication();
        StatisticSender sender = new StatisticSender();
        sender.sendMessage(application, "first");
        sender.sendMessage(application, "second");

        // Started services queue in call order, and each getNextStartedService call takes the
        // oldest, so the Intents come back as first then second.
        for (String message : new String[] {"first", "second"}) {
            Intent intent = shadowOf(application).getNextStartedService();
            assertEquals(application.getString(com.yao.guang.R.string.statistic_service_action), intent.getAction());
            assertEquals(application.getString(com.yao.guang.R.string.statistic_service_package), intent.getPackage());
            assertEquals(application.getPackageName(), intent.getStringExtra("appPackage"));
            assertEquals(message, intent.getStringExtra("messageID"));
            assertEquals(12312, intent.getIntExtra("type", 0));
        }

        // The wrapper throws before delegating, so no Intent reaches the application's shadow; the
        // test passes only if sendMessage returns normally.
        sender.sendMessage(new ContextWrapper(application) {
            @Override
            public ComponentName startService(Intent service) {
                throw new SecurityException("not allowed");
            }
        }, "third");
        assertNull(shadowOf(application).getNextStartedService());
    }
}
