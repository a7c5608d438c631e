/*
 * Stateless singleton that reads, from string resources, the action and package that
 * StatisticSenderTest expects on every service Intent sent.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.R;

/** The settings that ship with the app, in res/values. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getServiceAction(Context context) {
        return context.getString(R.string.statistic_service_action);
    }

    public String getServicePackage(Context context) {
        return context.getString(R.string.statistic_service_package);
    }
}
